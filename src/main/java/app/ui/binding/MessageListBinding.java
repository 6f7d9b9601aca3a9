/*
 * Concrete data binding for a message list layout with no variables and no observed fields, so its
 * only work is mapping views and tracking a dirty flag. The public constructor asks the library to
 * collect the root plus four views that have ids into a five-slot array. The private constructor
 * casts those slots into the parent binding's fields. invalidateAll marks the binding dirty and
 * requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether the
 * flag is set.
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
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public class MessageListBinding extends UserMsgBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view with an id in the bindings array
    static {
        sViewsWithIds.put(R.id.msg_top_bar, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_load, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding reports pending work until executeBindings runs;
     * invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public MessageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Slot 0 holds the root and slots 1 to 4 hold the views listed in sViewsWithIds, so the
        // count 5 must cover the highest index used there.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, so index 3 goes before index 2;
        // localFieldCount 0 means no observable fields are registered.
        super(bindingComponent, root, 0, (TopNavigationWidgets) bindings[1], (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2], (View) bindings[4]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root, which mapBindings has already read.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so the library can return it later for that view.
        setRootTag(root);

        // Forces an initial pass: the flags become 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to react to.
        return false;
    }

}
