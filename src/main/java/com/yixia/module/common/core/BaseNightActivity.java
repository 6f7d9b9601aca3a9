/*
 * Night-mode version of BaseActivity. It keeps the transparent, edge-to-edge status bar but never
 * sets the light-bar flags, so the status and navigation bar icons keep their default light color
 * over dark content. BaseActivity.onCreate calls setTransparentStatusBar, so this override applies
 * to every subclass when it is created.
 */
package com.yixia.module.common.core;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 夜间模式基类
 */
public abstract class BaseNightActivity extends BaseActivity {
    @Override
    public void setTransparentStatusBar() {
        // 设置状态栏透明
        final Window window = getWindow();
        // This flag is cleared so that the transparent color set at the end takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 设置状态栏全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN    // 布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
