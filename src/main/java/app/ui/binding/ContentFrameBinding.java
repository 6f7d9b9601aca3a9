/*
 * Concrete binding for a layout with a ConstraintLayout root and one FrameLayout child,
 * content_frame, which is handed to the ActivitySearchBinding superclass. It has no variables or
 * observed fields, so its dirty flag only records whether the empty binding pass has run:
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class ContentFrameBinding extends ActivitySearchBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // This puts content_frame in slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.content_frame, 1);
    }

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ContentFrameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 2 is the array size: the root plus the one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on root so it can be found from the view again.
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
