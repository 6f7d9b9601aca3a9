/*
 * Data-binding implementation for a layout whose only mapped view is its root FrameLayout, which
 * is handed to the superclass as layoutContainer. It has no variables or observed fields, so
 * running the bindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContentBinding extends UserDetailBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds = null;

    // -1 marks every binding as dirty until the first execution
    private long dirtyFlags = -1L;

    public FrameContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // One slot, and index 0 is the layout root, which is passed on as layoutContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    private FrameContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0

            , (FrameLayout) bindings[0]

        );
        // Clears the container's tag now that mapBindings has read it.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

        // Resetting the flag is the only work; with no expressions, an executed pass leaves every
        // view unchanged.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

    }
}
