/*
 * Handles the update-check response. It compares the installed version code with the server's and,
 * if the server's is newer, shows a dialog with the new version and its description. That dialog's
 * buttons either dismiss it or start the download. When no update exists, it shows a toast unless
 * the check ran from MainActivity. Failures are ignored.
 */
package com.soltebex.szgjyydj.update;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.net.request.ApiResponse;
import app.net.request.ApiClient;

import lib.frame.core.util.AppUtils;
import app.common.core.util.InflaterUtil;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.main.model.AppInfo;

final class UpdateChecker implements ApiClient.ResponseListener {

    final Context context;

    UpdateChecker(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A response without an "app" object shows nothing at all.
        AppInfo appInfo = response.getObject("app", AppInfo.class);
        if (appInfo != null) {
            // The comparison is strict, so equal version codes count as up to date.
            if (AppUtils.getVersionCode(context) < appInfo.getVersion_code()) {
                View view = InflaterUtil.getInflater(context).inflate(R.layout.update_dialog_view, null, false);
                ((TextView) view.findViewById(R.id.version)).setText("最新版本 " + appInfo.getVersion());
                ((TextView) view.findViewById(R.id.descr_content)).setText("更新内容：\n" + appInfo.getDesc());
                new AlertDialog.Builder(context)
                        .setView(view)
                        .setPositiveButton(R.string.cancel, new CancelClickListener(this))
                        .setNegativeButton("确认", new UpdateConfirmListener(this, appInfo))
                        .create().show();
            } else {
                // A check started from MainActivity stays silent when nothing is new.
                if (!(context instanceof MainActivity)) {
                    ToastUtil.show(context, "已是最新版本");
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {

    }

}
