/*
 * Concrete binding for FragmentIssueTagListBinding that finds a SmartRefreshLayout and a
 * RecyclerView by id and passes them to the superclass, keeping the root ConstraintLayout for
 * itself. It declares no variables and tracks only a dirty flag, which invalidateAll sets during
 * construction and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class RefreshRecyclerBinding2 extends FragmentIssueTagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;


    static {
        viewsWithIds.put(R.id.smart_refresh, 1);
        viewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 2);
    }

    public RefreshRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 for the root, and slots 1 and 2 for
        // smart_refresh and recycler_view as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the binding's monitor because invalidateAll and executeBindings write the
        // flag under the same lock.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since no variables are declared.
        return true;
    }

    private RefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The superclass expects the RecyclerView before the refresh layout, so slot 2 is passed
        // ahead of slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
