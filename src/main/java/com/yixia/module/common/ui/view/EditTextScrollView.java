/*
 * Watches the window's visible display frame on every global layout pass and treats a height drop
 * of more than 200 pixels as the keyboard opening and a rise of more than 200 as it closing. On
 * opening it scrolls so the focused descendant's bottom sits offset pixels above the visible
 * frame's bottom, then notifies the optional listener. scrollToFocusedChild runs the same scroll
 * when focus moves to another child while the keyboard is up. A tap with no vertical movement
 * hides the keyboard. On API 20 and above, window insets become bottom padding.
 */
package com.yixia.module.common.ui.view;

import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.core.widget.NestedScrollView;

import app.helper.DensityUtils;
import app.helper.KeyboardUtils;

/**
 * 输入窗口 ScrollView 滚动处理
 */
public class EditTextScrollView extends NestedScrollView {

  /**
   * Extra gap in pixels kept below the focused view when scrolling; read by scrollToFocus on every
   * scroll.
   */
  private int offset;
  /**
   * Child last handled by scrollToFocusedChild, so a repeat call for the same child does nothing;
   * cleared when the keyboard hides.
   */
  private View lastFocusedView;
  /**
   * Created on the first tap that hides the keyboard, then reused.
   */
  private KeyboardUtils tapHelper;

  /**
   * Optional; while null, keyboard changes are detected but nobody is told.
   */
  private EditTextScrollView.OnKeyboardChangedListener keyboardListener;

  public EditTextScrollView(Context context) {
    super(context);
    initView(context);
  }

  public EditTextScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public EditTextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // The default gap is 8 passed through DensityUtils.dpToPx. setOffset replaces it with a raw
    // pixel value.
    offset = DensityUtils.dpToPx(context, 8);
    // onAttachedToWindow removes and re-adds this same listener, so it stays registered once per
    // observer.
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  /**
   * lastHeight is the baseline visible height; 0 means no baseline yet, so the first pass only
   * records it. Changes of 200 pixels or less leave the baseline untouched. Example: baseline
   * 1900, then 1100 is a drop of 800 and counts as shown; back to 1900 is a rise of 800 and counts
   * as hidden.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    public int lastHeight;

    @Override public void onGlobalLayout() {
      Rect rect = new Rect();
      getWindowVisibleDisplayFrame(rect);
      int height = rect.height();
      if (lastHeight == 0) {
        lastHeight = height;
        return;
      }
      if (lastHeight == height) return;

      if (lastHeight - height > 200) {
        scrollToFocus(rect);
        lastHeight = height;
        if (keyboardListener != null) {
          keyboardListener.onKeyboardShown();
        }
        return;
      }
      if (height - lastHeight > 200) {
        onKeyboardClosed(rect);
        lastHeight = height;
        // Clearing this lets scrollToFocusedChild scroll again for the same child after the
        // keyboard reopens.
        lastFocusedView = null;
        if (keyboardListener != null) {
          keyboardListener.onKeyboardHidden();
        }
      }
    }
  };

  private void onKeyboardClosed(Rect rect) {
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewTreeObserver observer = getViewTreeObserver();
    // Removing first keeps a single registration, since initView has already added the listener.
    observer.removeGlobalOnLayoutListener(layoutListener);
    observer.addOnGlobalLayoutListener(layoutListener);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregistered before detaching so a detached view gets no more window layout callbacks.
    getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
    super.onDetachedFromWindow();
  }

  /**
   * 滚动改变 View，使其底部贴合到键盘顶部
   */
  private void scrollToFocus(Rect rect) {
    // findFocus returns this view or the descendant holding focus; with nothing focused there is
    // no scroll.
    View view = this.findFocus();
    if (view == null) return;
    int[] location = new int[2];
    view.getLocationInWindow(location);
    // Target scroll Y that puts the view's bottom offset pixels above the frame's bottom. Example:
    // view top 1500, height 100, frame top 0 and height 1100, offset 24, scrollY 0 gives
    // 1500+100-0-1100+24 = 524. A result of 0 or less leaves the scroll unchanged.
    int temp = location[1] + view.getHeight() - rect.top - rect.height() + offset + getScrollY();
    if (temp > 0) {
      scrollTo(0, temp);
    }
  }

  public void scrollToFocusedChild(View child) {
    // Scrolls only for a new child that really holds focus.
    if (child != null && child != lastFocusedView && child.isFocused()) {
      Rect rect = new Rect();
      getWindowVisibleDisplayFrame(rect);
      scrollToFocus(rect);
      lastFocusedView = child;
    }
  }

  // Below API 20 the top inset is cleared
  @Override
  public boolean fitSystemWindows(Rect insets) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) insets.top = 0;
    return super.fitSystemWindows(insets);
  }

  // API 20 and above: pad the bottom by the system window inset
  @RequiresApi(api = 20)
  @Override public WindowInsets onApplyWindowInsets(WindowInsets insets) {
    // Overwrites left, top and right padding with 0. Consuming the insets stops them from being
    // applied again further down the tree.
    setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
    return insets.consumeSystemWindowInsets();
  }

  private float touchDownY;

  @Override public boolean onTouchEvent(MotionEvent ev) {
    // A tap is an ACTION_UP at exactly the Y of the last ACTION_DOWN; even one pixel of movement
    // counts as a drag. The event still reaches NestedScrollView either way.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      touchDownY = ev.getY();
    }
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      if (ev.getY() - touchDownY == 0) {
        if(tapHelper == null) tapHelper = new KeyboardUtils();
        tapHelper.hideKeyboard(this);
      }
    }
    return super.onTouchEvent(ev);
  }

  /**
   * Takes effect on the next scroll; no dp conversion is done here.
   */
  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setOnKeyboardChangedListener(EditTextScrollView.OnKeyboardChangedListener listener) {
    keyboardListener = listener;
  }

  /**
   * Both callbacks come from the global layout listener, once per detected change of more than 200
   * pixels.
   */
  public interface OnKeyboardChangedListener {
    void onKeyboardShown();

    void onKeyboardHidden();
  }
}
