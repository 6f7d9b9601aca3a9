/*
 * Data-binding implementation for a list screen with a top navigation bar, a loading view and a
 * RecyclerView under a ConstraintLayout root. mapBindings fills four slots, the root at 0 and the
 * three views by id at 1 to 3, and the constructor hands them to the superclass. There are no
 * variables or observed fields, so running the bindings only clears the dirty flag.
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

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

public class NavigationListBinding extends IssueFragmentBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.top_navigation, 1);

        sViewsWithIds.put(R.id.loading_view, 2);

        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 3);

    }

    @NonNull

    private final ConstraintLayout rootLayout;

    // -1 marks every binding as dirty until the first execution
    private long dirtyFlags = -1L;

    public NavigationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private NavigationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are passed in the superclass's parameter order, which is loading view, list, then
        // navigation, not in slot order.
        super(bindingComponent, root, 0

            , (View) bindings[2]

            , (RecyclerView) bindings[3]

            , (TopNavigationLayout) bindings[1]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapping has read it; invalidateAll then leaves 0x1 pending
        // until executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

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
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;

    }


    @Override

    public void executeBindings() {

        // No expressions exist, so clearing the flags is all it takes for hasPendingBindings to
        // return false.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

    }
}
