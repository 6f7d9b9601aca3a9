/*
 * Binds a layout rooted at a LinearLayout and passes that root and eight mapped child views to the
 * QuestionAnswerCheckBinding superclass. It holds no bound variables, so a binding pass does
 * nothing but clear mDirtyFlags. The constructor invalidates once, which keeps hasPendingBindings
 * true until that first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class EndorseChangeBinding extends QuestionAnswerCheckBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers are positions in the array that mapBindings returns; slot 0 is the root, so
    // eight ids plus the root give the size 9 below.
    sViewsWithIds.put(R.id.frame_endorse, 1);
    sViewsWithIds.put(R.id.txt_endorse, 2);
    sViewsWithIds.put(R.id.frame_un_endorse, 3);
    sViewsWithIds.put(R.id.iv_un_endorse, 4);
    sViewsWithIds.put(R.id.linear_chang, 5);
    sViewsWithIds.put(R.id.iv_left, 6);
    sViewsWithIds.put(R.id.txt_chang_title, 7);
    sViewsWithIds.put(R.id.iv_right, 8);
  }

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings; invalidateAll
   * sets it to 1.
   */
  private long mDirtyFlags = -1L;
  public EndorseChangeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
      sIncludes, sViewsWithIds));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private  EndorseChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 6 (iv_left) is passed
    // fourth, for example, and slot 2 (txt_endorse) is passed last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag on the superclass field bodyLayout, then setRootTag records this binding on
    // the root view.
    this.bodyLayout.setTag(null);
    setRootTag(root);
    // initialize
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
