/*
 * Concrete binding for FragmentSearchResultBinding that finds the search result views by id and
 * passes them, with the root ConstraintLayout, to the superclass. Those views are an indicator,
 * its line, a ViewPager, and a filter row with three text views. It declares no variables and only
 * tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class SearchResultBinding extends FragmentSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    private long dirtyFlags = -1;


    static {
        viewsWithIds.put(R.id.indicator_search_result, 1);
        viewsWithIds.put(R.id.tv_filter, 2);
        viewsWithIds.put(R.id.indicator_line, 3);
        viewsWithIds.put(R.id.view_search_result, 4);
        viewsWithIds.put(R.id.ll_filter, 5);
        viewsWithIds.put(R.id.tv_default, 6);
        viewsWithIds.put(R.id.tv_time, 7);
    }

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root ConstraintLayout, and slots 1 through 7 for the ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 here, so hasPendingBindings returns true until the rebind this requests
            // runs executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // Arguments follow the superclass's parameter order. For example, bindings[3], the
        // indicator_line view, is passed second, right after the root in slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // body is a superclass field and its tag is cleared here. setRootTag then stores this
        // binding on root for DataBindingUtil.getBinding.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and nothing is rebound from here.
        return false;
    }

}
