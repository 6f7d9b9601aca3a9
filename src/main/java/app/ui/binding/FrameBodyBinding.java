/*
 * Binds a layout whose ConstraintLayout root holds a single FrameLayout, and passes that frame to
 * the parent binding class. No variables are stored, and executeBindings only clears the dirty
 * flag, so after construction the binding does nothing further.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class FrameBodyBinding extends ActivityRecentlyBrowseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The frame takes slot 1 and the root takes slot 0, giving the two slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.frame_body, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * A value of -1 marks everything pending until the first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public FrameBodyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private FrameBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which schedules a later executeBindings
        // pass.
        invalidateAll();
    }
}
