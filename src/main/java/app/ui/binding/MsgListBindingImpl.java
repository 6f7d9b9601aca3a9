/*
 * Concrete data binding for the message list layout, which has no bindable variables. The static
 * table maps four view ids to slots 1 to 4 of the array filled by mapBindings, and slot 0 is the
 * root ConstraintLayout. The views are cast from those slots and passed to the superclass. Its
 * dirty-flag cycle therefore has nothing to compute: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class MsgListBindingImpl extends MsgListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array has 5 slots: index 0 is the root and indices 1 to 4 come from the ids put
        // here; changing an index means changing the casts below to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_top_bar, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_load, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 passed to mapBindings must stay one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.yixia.module.common.ui.widgets.TopNavigationWidgets) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping, and setRootTag then marks the root as owned
        // by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the same lock as the writes, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions in the layout, executing bindings only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
