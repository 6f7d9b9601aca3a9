/*
 * Binds a user info item's views by building on AvatarCardTitleWidgetBinding. The public
 * constructor collects the root's views into a four-slot array using viewIdMap and hands it to the
 * private constructor. The private constructor passes slots 1 to 3 to the superclass and keeps
 * slot 0 as the root layout. No variables are bound. dirtyFlags only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public class UserInfoItemBinding2 extends AvatarCardTitleWidgetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * -1 sets every bit, so the binding starts out with bindings pending.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  // Child view ids mapped to their slots in the bindings array.
  static {
    viewIdMap.put(R.id.simple_user_constra, 1);
    viewIdMap.put(R.id.txt_user_name, 2);
    viewIdMap.put(R.id.txt_time, 3);
  }

  public UserInfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: slot 0 receives the root, and slots 1 to 3 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private UserInfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 1, 3, 2, so txt_time's view goes ahead of txt_user_name's.
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // dirtyFlags is read and written only under this lock, so a rebind request from another
      // thread is not lost halfway through.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets one flag, so hasPendingBindings becomes true until executeBindings next runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every variable id as set; this class keeps no variables, so nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a field change never requests a rebind.
    return false;
  }
}
