/*
 * Attaches to a layout with a navigation bar (back button and title) above two sections. Each
 * section has a header row with title and message texts and a list, and the first also has an edit
 * text. There are no variables or expressions, so the dirty flag only marks the one initial pass
 * and executeBindings clears it. Other code drives the views through the fields of the parent
 * class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class NavRecyclerBinding extends MenuLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen views are reached by id into slots 1 to 13, and slot 0 is the root, hence the
        // fourteen slots mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_part, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.layout_wrapper, 4);
        sViewsWithIds.put(R.id.layout_title_1, 5);
        sViewsWithIds.put(R.id.tv_title_1, 6);
        sViewsWithIds.put(R.id.tv_msg_1, 7);
        sViewsWithIds.put(R.id.tv_btn_edit, 8);
        sViewsWithIds.put(R.id.recycler_view_1, 9);
        sViewsWithIds.put(R.id.layout_title_2, 10);
        sViewsWithIds.put(R.id.tv_title_2, 11);
        sViewsWithIds.put(R.id.tv_msg_2, 12);
        sViewsWithIds.put(R.id.recycler_view_2, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NavRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NavRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order, with slot 2 first and slot 11 last, so
        // each cast must follow its parameter; the text slots all share one type, so the compiler
        // cannot catch a swap among them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.yixia.module.common.ui.widgets.TopNavigationLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The root comes from slot 0 and must be a RelativeLayout, and it is the only view whose
        // tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the binding does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
