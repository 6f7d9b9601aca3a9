/*
 * Binds a user list screen whose ConstraintLayout root holds a top line view, a refresh layout, a
 * recycler view and a load view, and passes these four to the parent binding class. The public
 * constructor maps the root into five slots through the id table, and the private constructor
 * casts each slot. No variables are held, so invalidateAll and executeBindings only set and clear
 * the dirty flag.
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

public class UserTopLineRecyclerBinding extends FragmentFollowUserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the order the views are listed here. Slot 0 is the root, hence five
        // slots.
        sViewsWithIds.put(R.id.user_top_line, 1);
        sViewsWithIds.put(R.id.smart_ref, 2);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_load, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1;

    public UserTopLineRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private UserTopLineRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: recycler view (slot 3), refresh layout (slot
        // 2), top line (slot 1), then load view (slot 4).
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (View) bindings[1]
                , (View) bindings[4]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so a later rebind runs executeBindings and clears the flag.
        invalidateAll();
    }
}
