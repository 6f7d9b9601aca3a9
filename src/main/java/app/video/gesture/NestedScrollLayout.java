/*
 * FrameLayout that acts only as a nested-scrolling child, handing vertical scroll distances and
 * flings to a nested-scrolling parent instead of scrolling its own content. nestedScrollBy sends
 * one touch-type delta, and fling drives an OverScroller that computeScroll reads frame by frame
 * as non-touch nested scroll. All NestedScrollingChild3 calls are forwarded to a
 * NestedScrollingChildHelper.
 */
package app.video.gesture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class NestedScrollLayout extends FrameLayout implements NestedScrollingChild3 {

  private final OverScroller scroller;
  private final NestedScrollingChildHelper nestedHelper;

  public NestedScrollLayout(@NonNull Context context) {
    this(context, null);
  }

  public NestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NestedScrollLayout(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Only tracks fling positions; its values are turned into deltas and are never applied to this
    // view's own scroll.
    scroller = new OverScroller(context);
    nestedHelper = new NestedScrollingChildHelper(this);
    // The helper's start calls return false while nested scrolling is disabled, so without this no
    // delta would ever reach a parent.
    nestedHelper.setNestedScrollingEnabled(true);
    setNestedScrollingEnabled(true);
  }

  /**
   * Reused buffers for nestedScrollBy, so a call allocates no new arrays for these two.
   */
  private final int[] scrollConsumed = new int[2];
  private final int[] nestedOffset = new int[2];

  public void nestedScrollBy(int dy){
    int[] ret = new int[2];
    // Returns at once when no ancestor accepts a vertical nested scroll, so the delta is dropped.
    if (!startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)) {
      return;
    }
    boolean preScroll = dispatchNestedPreScroll(0,dy,nestedOffset,scrollConsumed);
    int unusedY = dy;
    if (preScroll) {
      unusedY -= nestedOffset[1];
    }
    dispatchNestedScroll(0,0,0,unusedY,ret);
  }

  /**
   * nestedConsumed is reused on every fling frame, and lastScrollY holds the scroller position
   * from the previous frame so each frame sends only the new distance.
   */
  private final int[] nestedConsumed = new int[2];
  private int lastScrollY;

  public void fling(int velocityY){
    // Starts at 0 with no Y bounds (Integer.MIN_VALUE to Integer.MAX_VALUE), so the scroller never
    // clamps and the fling runs until it slows down or computeScroll aborts it.
    scroller.fling(0,0,0, velocityY, 0, 0, Integer.MIN_VALUE,Integer.MAX_VALUE,0,0);
    beginFling();
  }

  private void beginFling(){
    // Non-touch type keeps the fling's nested scroll apart from any touch scroll the parent is
    // handling.
    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
    lastScrollY = getScrollY();
    // Asks for a frame, and drawing that frame calls computeScroll, which starts the fling loop.
    ViewCompat.postInvalidateOnAnimation(this);
  }

  @Override
  public void computeScroll() {
    // Runs once per frame while the fling lasts; once the scroller is finished nothing is
    // dispatched.
    if (!scroller.isFinished()){
      scroller.computeScrollOffset();
      int currY = scroller.getCurrY();
      int lastY = lastScrollY;
      // Distance moved since the last frame, for example a current Y of 120 after 80 gives 40.
      int deltaY = currY - lastY;
      lastScrollY = currY;

      // do pre scroll
      nestedConsumed[1] = 0;
      boolean preScroll =
          dispatchNestedPreScroll(
              0,
              deltaY,
              nestedConsumed,
              /* offsetInWindow */ null,
              ViewCompat.TYPE_NON_TOUCH);
      // Whatever the parent did not take beforehand, for example 40 with 30 consumed leaves 10 for
      // the dispatchNestedScroll pass.
      int unusedY = deltaY;
      if (preScroll) {
        unusedY -= nestedConsumed[1];
      }
      // This local array shadows the field of the same name; it collects what the parent takes in
      // this second pass.
      int[] scrollConsumed = new int[2];
      dispatchNestedScroll(
          0, 0, 0, unusedY, /* offsetInWindow */ null, ViewCompat.TYPE_NON_TOUCH, scrollConsumed);

      if (unusedY != 0) {
        // Distance was left but neither pass took any of it, so the parent chain can move no
        // further and the fling ends now instead of running on.
        if (nestedConsumed[1] == 0 && scrollConsumed[1] == 0) {
          scroller.abortAnimation();
        }
      }
      if (!scroller.isFinished()){
        ViewCompat.postInvalidateOnAnimation(this);
      }else{
        // Pairs with the non-touch start in beginFling, so the parent sees the fling end.
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
      }
    }
  }

  /**
   * The NestedScrollingChild3 methods from here on forward to nestedHelper, which finds the parent
   * and keeps separate parents for touch and non-touch scrolling.
   */
  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  @Override
  public boolean dispatchNestedPreScroll(
      int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
    return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedPreScroll(
      int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
    return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
  }

  @Override
  public boolean dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      @Nullable int[] offsetInWindow) {
    return nestedHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  @Override
  public void dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      @Nullable int[] offsetInWindow,
      int type,
      @NonNull int[] consumed) {
    nestedHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
  }

  @Override
  public boolean dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      @Nullable int[] offsetInWindow,
      int type) {
    return nestedHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return nestedHelper.hasNestedScrollingParent();
  }

  @Override
  public boolean hasNestedScrollingParent(int type) {
    return nestedHelper.hasNestedScrollingParent(type);
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return nestedHelper.isNestedScrollingEnabled();
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    nestedHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean startNestedScroll(int axes) {
    return nestedHelper.startNestedScroll(axes);
  }

  @Override
  public boolean startNestedScroll(int axes, int type) {
    return nestedHelper.startNestedScroll(axes, type);
  }

  @Override
  public void stopNestedScroll() {
    nestedHelper.stopNestedScroll();
  }

  @Override
  public void stopNestedScroll(int type) {
    nestedHelper.stopNestedScroll(type);
  }
}
