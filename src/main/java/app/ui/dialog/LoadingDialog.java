/*
 * Shows a ProgressDialog whose only content is a CircleLoadingWidget, sized to wrap that content.
 * The widget is created in onCreate, and show starts it only after the dialog's own show, so it
 * exists by then. The dialog ignores back presses and outside touches.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.widgets.CircleLoadingWidget;

public class LoadingDialog extends ProgressDialog {
    private CircleLoadingWidget loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    private void initView(Context context) {
        // Neither the back key nor an outside touch closes it, so the owner must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.loadingView = new CircleLoadingWidget(context);
        setContentView(this.loadingView);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, used for both width and height.
        attributes.width = -2;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show runs onCreate, which creates loadingView, so this call
        // must follow super.show.
        loadingView.show();
    }

    /**
     * Uses the caller's theme in place of R.style.LoadingDialog.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

}
