package com.soltebex.szgjyydj.fee.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.BasePopupWindow;

/**
 * Popup that asks whether to save an image. createContentView wires a save and a cancel button.
 * Their listeners read the package-private listener field when clicked.
 */
public class SaveConfirmDialog extends BasePopupWindow<String> {

    SaveConfirmDialogListener listener;

    public SaveConfirmDialog(Context context) {
        // The data argument is an empty string; createContentView does not use it.
        super(context, "");
    }

    /**
     * Save does not close the popup itself, but cancel does after notifying, so only onSave is
     * handed the dialog.
     */
    @Override
    protected View createContentView(String msg) {
        View view = View.inflate(context, R.layout.poppupwindow_image_save, null);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_save.setOnClickListener(new SaveClickListener(this));
        tv_cancel.setOnClickListener(new CancelClickListener(this));
        return view;
    }

    public void setListener(SaveConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface SaveConfirmDialogListener {
        void onSave(SaveConfirmDialog dialog);

        void onCancel();
    }
}
