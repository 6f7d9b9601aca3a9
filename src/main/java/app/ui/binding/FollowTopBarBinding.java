/*
 * Concrete data binding for a layout with a top navigation widget, a tab indicator and a view
 * pager, built on ActivityFollowBinding. The constructor maps the root's views into a four-slot
 * array, hands slots 1 to 3 to the parent class and keeps slot 0 as the root. No variables or
 * observed fields exist, so the dirty flag only records whether a rebind is pending. invalidateAll
 * sets one bit and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FollowTopBarBinding extends ActivityFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follow_top_bar, 1);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.indicator_follow, 2);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.viewpager_follow, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FollowTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0
            , (TopNavigationWidgets) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the data binding library can find it again from the
        // view.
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
            // Reports every variable id as accepted without storing the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
