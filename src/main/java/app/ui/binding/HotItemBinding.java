/*
 * Shows one hot entry as a title text and a description text, with a third text reached only by
 * id. setHotItem stores the entry and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, when either bit was set, copies the entry's
 * title and content into the two texts. A null entry writes null to both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yixia.know.R;

public class HotItemBinding extends HotSearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with tv_serial_number is reached by id, at slot 3, while slots 1 and 2 are
        // the bound texts and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_serial_number, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, so onFieldChange never
        // has a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the two bound texts, but not on the id-only view in
        // slot 3.
        this.rootLayout.setTag(null);
        this.hotDescText.setTag(null);
        this.hotTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone is enough for executeBindings to
                // rebind both texts from the current entry.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 7 is the hot entry, and other ids leave state unchanged and return false.
        if (7 == variableId) {
            setHotItem((data.content.HotBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHotItem(@Nullable data.content.HotBean HotBean) {
        this.mHotItem = HotBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 7 are notified before the rebind is requested, and the texts only
        // change when executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setHotItem after this point
        // leaves its bit set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hotItemTitle = null;
        data.content.HotBean hotItem = mHotItem;
        java.lang.String hotItemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both values stay null when no entry is set, so the texts are written with null
                // rather than keeping old content.
                if (hotItem != null) {
                    hotItemTitle = hotItem.getTitle();
                    hotItemContent = hotItem.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.hotDescText, hotItemContent);
            TextViewBindingAdapter.setText(this.hotTitleText, hotItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotItem
        flag 1 (0x2L): null
    flag mapping end*/
}
