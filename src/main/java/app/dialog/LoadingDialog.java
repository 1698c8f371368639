/*
 * Plain Dialog that shows a progress layout with a message and is not cancelled by touches outside
 * it; setMessage can update the text after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.core.LayoutRes;
import app.core.Styles;
import app.core.ViewIds;

/**
 * 加载进度条对话框
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context, Styles.MyDialogActivityStyle);
        setContentView(LayoutRes.fastkotlindev_dialog_progress);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    /**
     * The message view is looked up once and cached; if the layout lacks that id, the text is
     * silently dropped.
     */
    public void setMessage(String message) {
        if (messageView == null)
            messageView = findViewById(ViewIds.msg);
        if (messageView != null)
            messageView.setText(message);
    }
}
