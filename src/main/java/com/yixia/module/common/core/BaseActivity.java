/*
 * Base activity that styles a transparent status bar and adds itself to the shared ActivityStack
 * before the superclass onCreate runs, then removes itself in onDestroy. Its initView inflates the
 * layout given by getLayoutId. A touch outside the focused EditText hides the soft keyboard.
 * Login, permission and kid-mode password checks are answered through the shared managers.
 * Subclasses can override shouldHideKeyboard to keep the keyboard open and setTransparentStatusBar
 * to change how the bars look.
 */
package com.yixia.module.common.core;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.ui.BasicActivity;

import app.lifecycle.ActivityStack;
import app.helper.KeyboardUtils;
import app.base.AccessChecker;
import app.manager.Managers;

/**
 * 基本 activity 类
 */
public abstract class BaseActivity extends BasicActivity implements AccessChecker {

    /**
     * Both permission helpers use this same request code. A result handler therefore cannot tell
     * from the code alone which call raised the request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 17;
    /**
     * dispatchTouchEvent uses this only to ask whether the soft keyboard is currently shown.
     */
    private final KeyboardUtils inputHelper = new KeyboardUtils();

    @Override
    public boolean hasKidPassword() {
        // Nothing is cached here; each call asks the kid-mode manager again.
        return Managers.getKidModeManager().hasPassword();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void initView() {
        // The layout resource comes from the subclass through getLayoutId, and this is the only
        // place this class sets the content view.
        setContentView(getLayoutId());
    }

    @Override
    public boolean checkPermission(String permission, boolean request) {
        // Below API 23 permissions are granted at install, so true is returned without asking. On
        // newer versions, when request is true, false is returned while the request dialog is still
        // open, and the caller learns the outcome only from the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission && request) {
                requestPermissions(new String[]{permission}, REQUEST_CODE_PERMISSIONS);
            }
            return hasPermission;
        }
        return true;
    }

    public void unregisterEventBus() {
        // Removes this activity from the shared ActivityStack. No event bus is involved in this
        // call.
        ActivityStack.getInstance().removeActivity(this);
    }

    public void registerEventBus() {
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * 修改状态栏为全透明
     *
     */
    public void setTransparentStatusBar() {
        // 设置状态栏透明
        final Window window = getWindow();
        // The translucent flag must be cleared, because setStatusBarColor has no effect while
        // FLAG_TRANSLUCENT_STATUS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 设置状态栏全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 both the status bar and navigation bar icons are made dark so they stay
            // visible on light content. LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content
            // draw beneath the status bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN    // 布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 to 25 has the light status bar flag, but the light navigation bar flag only
            // exists from API 26.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Below API 23 there is no light-bar flag, so the icons keep their default light
            // color.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window only applies the status bar color when it draws the system bar backgrounds,
        // so this flag is set before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 软键盘隐藏逻辑
        if (shouldHideKeyboard()) {
            View view = getCurrentFocus();
            if (view instanceof EditText && inputHelper.isKeyboardShown(this)) {
                // ints receives the field's top-left corner in window coordinates. Example: a
                // field at (100, 400) sized 300x80. A tap at (150, 450) lies inside and keeps the
                // keyboard. Taps at (50, 450) or (150, 500) fall outside and hide it.
                int[] ints = new int[2];
                view.getLocationInWindow(ints);
                // The comparisons are strict, so a touch exactly on an edge counts as outside and
                // hides the keyboard.
                if (!(event.getX() > ints[0]) || !(event.getX() < ints[0] + view.getWidth())
                        || !(event.getY() > ints[1])
                        || !(event.getY() < ints[1] + view.getHeight())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always passed on. Hiding the keyboard never consumes the touch, so the view
        // under it still receives it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 软键盘是否收起
     *
     * @return 是否收起
     */
    public boolean shouldHideKeyboard() {
        // Returning true turns hiding on for every subclass. An override that returns false skips
        // the focus and bounds check entirely.
        return true;
    }

    @Override
    public boolean checkLogin(boolean showLoginView) {
        boolean isLogged = Managers.getMemberManager().isLoggedIn();
        // When not logged in and showLoginView is true, this opens the login route but still
        // returns false. The caller has to check again once login finishes.
        if (!isLogged && showLoginView) {
            ARouter.getInstance()
                    .build("/user/login")
                    .navigation(this);
        }
        return isLogged;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both steps run before super.onCreate. A subclass override of setTransparentStatusBar
        // therefore runs before that subclass's own onCreate body.
        setTransparentStatusBar();
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean checkPermissions(String... permissions) {
        // Unlike checkPermission, this requests whenever any permission is missing, and it asks
        // for the whole list, including permissions already granted. The scan stops at the first
        // one not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = true;
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }
            if (!hasPermission) {
                requestPermissions(permissions, REQUEST_CODE_PERMISSIONS);
            }
            return hasPermission;
        }
        return true;
    }
}
