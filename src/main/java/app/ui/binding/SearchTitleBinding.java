/*
 * Fills the view slots of its ItemSearchHistoryBinding parent from the inflated layout and writes
 * the search keyword into the title TextView. The setters mark bits in dirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the same lock. dirtyFlags is
 * the state the setters and the binding pass share, and every access after construction is
 * synchronized on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class SearchTitleBinding      extends ItemSearchHistoryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so the first executeBindings() pass treats every field as changed.
     */
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
     public SearchTitleBinding
    (
        @androidx.annotation.Nullable 
        androidx.databinding.DataBindingComponent lBindingComponent
        , @androidx.annotation.NonNull 
        View root
    )
    {
        // mapBindings fills three slots from the root. Slot 2 comes from the image_delete entry in
        // viewsWithIds, and the root and the title TextView fill slots 0 and 1 through the
        // layout's binding tags.
        this(lBindingComponent, root, 
        ViewDataBinding.mapBindings(lBindingComponent, root, 3, includes, viewsWithIds));
    }
    
    private SearchTitleBinding
    (
        androidx.databinding.DataBindingComponent lBindingComponent,
        View root,
        Object[] bindings
    )
    {
        super(lBindingComponent, root, 0,
        
        (com.yixia.module.common.ui.view.ImageButton) bindings[2], 
        (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSearchTitle.setTag(null);
        
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the title is written on the first pass even if no
        // keyword is ever set.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable ID accepted. Any other ID returns false, so the caller can tell
        // the value was not applied, and a non-String value fails the cast.
        if (19 == variableId) {
            
            setSearchKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchKeyword(@androidx.annotation.Nullable String SearchKeyword) {
        this.mSearchKeyword = SearchKeyword;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with the same ID 19 once the dirty bit is set, then schedules
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces rather than ORs the flags, which is harmless because executeBindings()
            // checks both bits together.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
      
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String searchKeyword = null;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            searchKeyword = this.mSearchKeyword;

        // Either bit triggers the update, so invalidateAll alone also rewrites the title from the
        // current keyword.
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, setSearchKeyword("abc") leaves flags at 0x1, and 0x1 & 0x3 is
                // nonzero, so the TextView shows "abc" and hasPendingBindings then returns false.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchTitle, searchKeyword);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): searchKeyword
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false, because the constructor passes 0 as the local field count, so no
            // observed fields exist.
            return false;
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.image_delete, 2);
    }
}
