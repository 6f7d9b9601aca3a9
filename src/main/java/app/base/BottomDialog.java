/*
 * Base bottom dialog that stretches to the screen width and sits at the bottom centre of its
 * window. The constructor runs initData, then the window layout, then initListeners; initViews
 * runs later in onCreate, so views are not ready in the first two hooks. show does nothing unless
 * the context is an Activity that is neither finishing nor destroyed.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public io.reactivex.rxjava3.disposables.CompositeDisposable dialogData = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The abstract hooks run from this constructor, before any subclass constructor body or
        // field initialiser has run.
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        //初始化数据
        initData();
        //初始化window
        applyWindowLayout();
        initListeners();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //此处可以设置dialog显示的位置
            params.y = dpToPx(context, 0f);
            //设置dialog的宽度为当前手机屏幕的宽度
            params.width = getScreenWidth(context);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setAttributes(params);
        }

    }


    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }


    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        // Any context that is not an Activity makes show return without displaying the dialog.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }else {
            return;
        }
        if(((Activity) context).isDestroyed()){
            return;
        }
        super.show();
    }
}
