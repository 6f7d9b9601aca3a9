/*
 * Binds a comment screen whose FrameLayout root holds a refresh layout, a recycler view, a load
 * view, a comment button and an input text view, and passes all five to the parent binding class.
 * The public constructor maps the root into six slots using the id table, and the private
 * constructor casts each slot to its view type. The binding has no variables, so executeBindings
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

public class RecyclerCommentBinding extends FragmentVideoDiscussBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.smart_ref, 1);
        // The recycler view's id comes from a different R class than its siblings' ids.
        sViewsWithIds.put(com.yixia.knowvideos.R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.view_load, 3);
        sViewsWithIds.put(R.id.btn_comment, 4);
        sViewsWithIds.put(R.id.tv_input, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long dirtyFlags = -1;

    public RecyclerCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private RecyclerCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the button in slot 4
        // comes first.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[3]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
