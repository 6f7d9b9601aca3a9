/*
 * Concrete binding for FragmentHomeRecBinding that locates a refresh layout, a banner widget, a
 * RecyclerView and a loading view by id and hands them to the superclass. It declares no
 * variables, so its rebind cycle only toggles a dirty flag. Construction calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings clears it.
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

public class RefreshRecBannerBinding extends FragmentHomeRecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed here
     * and is read back as the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    /**
     * Starts at -1, with every bit set, so the binding reports pending work before its first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;


    static {
        viewsWithIds.put(R.id.smart_ref, 1);
        viewsWithIds.put(R.id.rec_head_banner_widget, 2);
        viewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 3);
        viewsWithIds.put(R.id.view_load, 4);
    }

    public RefreshRecBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root slot plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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
        return true;
    }

    private RefreshRecBannerBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. For
        // example, bindings[1], the smart_ref view, is passed third.
        super(bindingComponent, root, 0
            , (com.yixia.know.widgets.RecHeadBannerWidget) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

}
