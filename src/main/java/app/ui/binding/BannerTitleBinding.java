package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.links.ImageLoader;
import com.yixia.know.R;

public class BannerTitleBinding extends CardBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the banner is mapped by id. Slot 1 (titleView) and slot 0 (rootLayout) are not in
        // this table, and both have their tags cleared below.
        sViewsWithIds.put(R.id.banner, 2);
    }

    public BannerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.yixia.know.view.RecyclerViewAtViewPager2) bindings[2]
            , (com.yixia.know.widgets.AskTitleView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.cardTitle.setTag(null);
        this.askBody.setTag(null);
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
        synchronized(this) {
                // 0x2 is the rebind-everything bit, so the first executeBindings() call applies the
                // title even if setTitle was never called.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setTitle that runs after this sets
            // its bit again for a later pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleValue = this.title;
        // The 0x3 mask covers both bits. Flags of 0x1 after setTitle or 0x2 after invalidateAll
        // both reach setTitle, while 0 skips it. The title may be null here.
        if ((flags & 0x3L) != 0) {
            ImageLoader.setTitle(this.cardTitle, titleValue);
        }
    }
        
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the only id accepted. It goes to setTitle, and any other id returns
        // false.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is stored before the bit is set under the lock, so an executeBindings() call
        // that sees the bit also reads the new title.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1L title changed, 0x2L rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
