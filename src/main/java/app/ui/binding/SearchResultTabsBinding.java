/*
 * Data binding for the search result widget that binds no variables. It only resolves the
 * indicator, filter text, indicator line and ViewPager and hands them to the superclass. Views are
 * found by id through viewIdMap, with slot 0 the root. setVariable accepts any id without storing
 * anything, and executeBindings only clears the dirty flags, so a rebind's sole effect is that
 * hasPendingBindings turns false.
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
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultTabsBinding extends WidgetSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These ids map to slots 1 to 4, matching the casts in the private constructor;
        // mapBindings gets 5 slots with the root in slot 0.
        viewIdMap.put(R.id.indicator_search_result, 1);
        viewIdMap.put(R.id.tv_filter, 2);
        viewIdMap.put(R.id.indicator_line, 3);
        viewIdMap.put(R.id.view_search_result, 4);
    }
    /**
     * Stays nonzero until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchResultTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private SearchResultTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, and onFieldChange returns false for every
        // notification.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (MagicIndicator) bindings[1]
                , (TextView) bindings[2]
                , (ViewPager) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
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
                // 0x1 is the only bit used; invalidateAll just marks the binding pending and
                // requests a rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written; clearing the flags under the lock is all a bind does.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
