/*
 * Binds the banner header layout. The constructor maps the inflated tree into a three-slot array:
 * slot 0 is the root ConstraintLayout, and slots 1 and 2 are the banner and indicator views listed
 * in sViewsWithIds. It passes those two views to RecHeadLayoutBinding. With no variables or
 * observed fields, the dirty flag is the only state: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class BannerIndicatorBinding extends RecHeadLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indiactorView, 2);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BannerIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the slot count: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[1]
            , (com.to.aboomy.pager2banner.IndicatorView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled from construction.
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
        // No observable fields are registered (0 local fields in the constructor), so a change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; this pass only clears the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
