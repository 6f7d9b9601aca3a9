/*
 * Binds a layout rooted at a NestedScrollView that holds a SearchHistoryWidget and a
 * RecommendSearchWidget, and binds no variables. mapBindings fills a three-slot array from the id
 * table, with slot 0 for the root. The private constructor passes slots 2 and 1, in that order, to
 * the superclass. A one-bit dirty flag is set by invalidateAll, which also requests a rebind, and
 * cleared by executeBindings, which updates no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.RecommendSearchWidget;
import com.yixia.know.widgets.SearchHistoryWidget;

public class SearchLayoutBindingImpl extends FragmentSearchIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.search_history_widget, 1);
        viewIds.put(R.id.recommend_search_widget, 2);
    }

    // nonzero while bindings are pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public SearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 3 covers slot 0 for the root plus slots 1 and 2 from the table, so adding an id
        // with a higher slot needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecommendSearchWidget first, so slot 2 goes before slot 1.
        // Swapping them would make the casts throw a ClassCastException.
        super(bindingComponent, root, 0
                , (RecommendSearchWidget) bindings[2]
                , (SearchHistoryWidget) bindings[1]

        );
        // Clears the root's tag after mapping and then stores this binding on root, so the binding
        // can be looked up from the view.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the pending bit. The initial -1 already made hasPendingBindings report pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * True while dirtyFlags is nonzero. Reading it under the lock matches the writes in
     * invalidateAll and executeBindings.
     */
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
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
