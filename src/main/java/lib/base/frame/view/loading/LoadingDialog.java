package lib.base.frame.view.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain loading dialog: a spinner with "加载中...".
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
