/*
 * Binds a layout whose ConstraintLayout root holds a refresh layout with a recycler view, and
 * hands both to the parent binding class. Construction maps the root into three slots from the id
 * table and casts them. With no variables, setVariable ignores its input and executeBindings only
 * resets the dirty flag to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

public class RecyclerRefreshBinding2 extends FragmentNotFollowRecBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smart_ref, 1);
        // The recycler view's id comes from a different R class. The recycler view fills slot 2
        // and the refresh layout slot 1.
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set until the first executeBindings, so hasPendingBindings reports work right
     * after construction.
     */
    private long dirtyFlags = -1;

    public RecyclerRefreshBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private RecyclerRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view is passed before the refresh layout, following the parent's parameter
        // order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
