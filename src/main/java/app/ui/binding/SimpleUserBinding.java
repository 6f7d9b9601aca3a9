/*
 * Concrete data binding for a small user layout with no variables or observed fields; it only maps
 * views and tracks a dirty flag. The public constructor collects the root and two views that have
 * ids into a three-slot array. The private constructor casts slot 1 to SimpleDraweeView and slot 2
 * to TextView for the parent binding. invalidateAll sets the dirty flag, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public class SimpleUserBinding extends AvatarCardTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view with an id in the bindings array
    static {
        sViewsWithIds.put(R.id.simple_user_constra, 1);
        sViewsWithIds.put(R.id.txt_user_name, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings returns true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public SimpleUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 3 covers slot 0 for the root and indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private SimpleUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view mapped from simple_user_constra must be a SimpleDraweeView, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1] , (TextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.rootLayout.setTag(null);

        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);

        // Marks the binding dirty and schedules the first rebind.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
