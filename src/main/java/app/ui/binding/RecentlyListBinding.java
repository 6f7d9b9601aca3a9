/*
 * Binds a nine-slot view tree for FragmentRecentlyBrowseBinding. The constructor maps the root and
 * eight ids into the bindings array and passes the eight views to the superclass. With no
 * variables or observed fields, only the dirty flag changes: invalidateAll sets it,
 * executeBindings clears it without touching views, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class RecentlyListBinding extends FragmentRecentlyBrowseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recently_top_bar, 1);
        sViewsWithIds.put(R.id.bt_manage_list, 2);
        sViewsWithIds.put(R.id.smart_ref, 3);
        // recycler_view is the one id taken from com.yixia.knowvideos.R.
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.cl_bottom_delete, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.bt_delete, 7);
        sViewsWithIds.put(R.id.view_load, 8);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecentlyListBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecentlyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order.
        // bindings[7] (bt_delete) goes first as a SubmitButton, then bindings[2], [5], [1], [4],
        // [3], [6] and [8]. A cast fails if a view's type does not match.
        super(bindingComponent, root, 0
            , (com.yixia.module.common.ui.view.SubmitButton) bindings[7]
            , (com.yixia.module.common.ui.view.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.yixia.module.common.ui.widgets.TopNavigationWidgets) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
            // Every variable id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
