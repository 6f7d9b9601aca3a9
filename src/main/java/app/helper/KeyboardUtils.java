/*
 * Helpers that show or hide the soft keyboard, switch EditText focus, and judge from window sizes
 * whether the keyboard is open.
 */
package app.helper;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the given view, so any view attached to the target window
        // can be passed.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断键盘有没有打开
     */
    public boolean isKeyboardShown(@Nullable Activity activity) {
        if (activity == null || activity.getWindow() == null
                || activity.getWindow().getDecorView().getRootView() == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the visible frame is more than a third shorter than
        // the root view. For example, a 2400 px root with 1500 px visible leaves a 900 px gap,
        // which is above 800, so the result is true; a 120 px bar gap gives false.
        int heightDifference = screenHeight - (rect.bottom - rect.top);
        int ratio = screenHeight / 3;
        return heightDifference > ratio;
    }

    /**
     * 设置EditText是否获取焦点
     *
     * @param focusable 是否获取焦点
     */
    public void setEditTextFocusable(EditText editText, boolean focusable) {
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        // Focus is only requested when enabling; disabling does not clear focus the view already
        // holds.
        if (focusable) {
            editText.requestFocus();
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because showSoftInput acts on the view that currently holds
        // input focus.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }
}
