/*
 * Binds a layout whose root is a ConstraintLayout holding a content_frame FrameLayout, and hands
 * that frame to the UserMsgBinding superclass. It holds no bound variables, so its dirty flag only
 * tracks whether an empty binding pass is still due. The constructor marks it dirty and requests a
 * rebind, and executeBindings clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class ContentFrameBinding2 extends UserMsgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_frame, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

  /**
   * Nonzero means a binding pass is pending: it starts at -1, invalidateAll sets it to 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public ContentFrameBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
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

  private  ContentFrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.contentRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.contentRoot.setTag(null);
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
