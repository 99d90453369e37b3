/*
 * Shows pending department-transfer applications, one row per applicant with name, date and both
 * departments, and sends the approve or reject decision for a row to the server. Rows are bound in
 * bindItem, which wires the two action views to click listeners holding the row position.
 * submitApproval turns the row's pending-state text into the API action and posts it with the
 * session token. MigrateApproveCallback handles the reply and reloads the owning activity.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.net.request.ApiRequest;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.activity.ApplicationActivity;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.util.List;

public class ApplicationAdapter extends ViewHolderAdapter<ApplicationData> {
    /**
     * Package-private so that MigrateApproveCallback can call reload on it after a reply.
     */
    ApplicationActivity activity;

    public ApplicationAdapter(Context context, List<ApplicationData> list) {
        super(context, list);
        // The context must be an ApplicationActivity; any other context fails this cast at
        // construction.
        this.activity = (ApplicationActivity) context;
    }

    /* Maps the pending state to the API action and posts the decision. */
    final void submitApproval(String act, int id, String state) {
        // Only the two exact pending-state texts map to an action, "exit" for awaiting transfer
        // out and "enter" for awaiting transfer in; any other state falls to the empty action
        // below.
        if (act.equals("等待批准转出")) {
            act = "exit";
        } else if (act.equals("等待批准转入")) {
            act = "enter";
        } else {
            act = "";
        }
        // An unrecognised state shows an error toast and returns before any request is built, so
        // nothing is sent.
        if (TextUtils.isEmpty(act)) {
            ToastUtil.show(getContext(), "处理异常");
            return;
        }
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/migrate/approve");
        request.putParam("act", act);
        request.putParam("id", id);
        request.putParam("state", state);
        // The comment parameter is always sent empty.
        request.putParam("comment", "");
        request.putParam("token", UserSession.getToken(getContext()));
        new TokenHandler().send(getContext(), request, new MigrateApproveCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_application;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.mTextView_1.setText(this.items.get(position).getName());
        viewHolder.mTextView_2.setText(this.items.get(position).getDate());
        viewHolder.mTextView_3.setText("转出部门: " + this.items.get(position).getExit_name());
        viewHolder.mTextView_4.setText("转入部门: " + this.items.get(position).getEnter_name());
        // Each listener keeps the position from bind time, so a click acts on the item that was at
        // that index when the row was bound.
        viewHolder.mTextView_5.setOnClickListener(new ApproveClickListener(this, position));
        viewHolder.mTextView_6.setOnClickListener(new RejectClickListener(this, position));
    }
}
