/*
 * Data-binding implementation for a user-detail layout whose root is a MineRootLayout. It maps
 * nine views that have ids into a bindings array and passes them to the parent binding's
 * constructor as typed views. Its only variable is a UserBean under id 22, which is stored but
 * never written into views, because executeBindings only clears the dirty flags. invalidateAll and
 * executeBindings therefore just switch hasPendingBindings between true and false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.yixia.know.R;
import com.yixia.know.page.mine.widget.MineRootLayout;
import com.yixia.know.widgets.UserDetailHeadWidget;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragmentBinding extends FragmentUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its slot in the bindings array; slots 1 to 9 are filled this
     * way and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_avatar_bg, 2);
        sViewsWithIds.put(R.id.widget_head, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.top_navigation, 5);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.tv_nike_name, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.view_meng, 9);
    }
    // views
    @NonNull
    private final MineRootLayout rootLayout;

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example, the tab
        // layout from slot 7 comes before the toolbar from slot 4.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (MagicIndicator) bindings[7]
            , (Toolbar) bindings[4]
            , (TopNavigationLayout) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (ViewPager2) bindings[8]
            , (UserDetailHeadWidget) bindings[3]
            );
        // Throws ClassCastException if the root view is not a MineRootLayout; its tag is cleared
        // and setRootTag then stores this binding on the root.
        this.rootLayout = (MineRootLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Id 22 is the only recognised variable; any other id leaves variableSet false.
        if (22 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        // Only the field is updated: no dirty bit is set and no rebind is requested.
        this.user = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
