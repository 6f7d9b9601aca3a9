/*
 * Binds the issue card layout, whose FrameLayout root wraps a card body, a recycler view and two
 * image views, to the fields declared by IssueRecBinding. mapBindings fills a 5-slot array: slot 0
 * is the root and slots 1 to 4 are found by id. The layout has no variables or observed fields.
 * invalidateAll and executeBindings therefore only set and clear the single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.view.IssueCardView;

public class IssueCardBinding extends IssueRecBinding {

  /**
   * Null because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_body, 1);
    sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.iv_collect, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public IssueCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The 0 is the local field count, which is why onFieldChange always returns false. Slots go to
   * the parent in the order its constructor takes them: slot 4 (iv_close) comes before slot 3
   * (iv_collect).
   */
  private IssueCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IssueCardView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the binding tag that mapBindings read from the root, leaving the view's tag free for
    // other use.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound here; clearing the flag only ends the pending state reported by
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // bit 0 (0x1L): full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
