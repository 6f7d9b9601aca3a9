/*
 * Concrete binding for the home fragment layout: a ConstraintLayout root and twelve id-mapped
 * children, among them a top navigation bar, a message badge, a search area with a ViewFlipper, a
 * MagicIndicator and a ViewPager. Construction maps the views once and passes them to
 * FragmentHomeBinding. There are no variables, so the binding pass does nothing except clear the
 * dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;
import com.yixia.know.widgets.HomeSearchIconWidget;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentBinding extends FragmentHomeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Each id maps to a fixed slot in the bindings array, and the constructor reads the views
        // back by these slot numbers, so changing a number here means changing the matching cast
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_navigation, 1);
        sViewsWithIds.put(R.id.iv_left_logo, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.txt_message_num, 4);
        sViewsWithIds.put(R.id.search_constraint, 5);
        sViewsWithIds.put(R.id.viewfliper, 6);
        sViewsWithIds.put(R.id.search_widget, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.magic_Indicator, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.viewpage, 11);
        sViewsWithIds.put(R.id.view_load, 12);
    }

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The flag starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 13 slots: slot 0 for the root plus slots 1 to 12 from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order: for
        // example, slot 2 (iv_left_logo) comes first and slot 1 (top_navigation) comes seventh.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (MagicIndicator) bindings[9]
                , (FrameLayout) bindings[5]
                , (HomeSearchIconWidget) bindings[7]
                , (TopNavigationLayout) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[10]
                , (View) bindings[12]
                , (ViewFlipper) bindings[6]
                , (ViewPager) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
