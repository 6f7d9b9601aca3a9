/*
 * Abstract data-binding base for the user detail layout: it holds nine views and a bindable user,
 * and leaves setUser to the generated subclass that maps the user onto those views. The static
 * bind and inflate overloads all go through ViewDataBinding.bind or inflateInternal for the user
 * detail layout, using the default binding component when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.yixia.know.R;
import com.yixia.know.widgets.UserDetailHeadWidget;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserDetailBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SimpleDraweeView avatarBgImage;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TopNavigationLayout topNavigation;

    @NonNull
    public final TextView nikeNameText;

    @NonNull
    public final View mengView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final UserDetailHeadWidget headWidget;

    @Bindable
    public UserBean user;

    /**
     * The parameters are stored under different field names: ivAvatarBg in avatarBgImage,
     * tabLayout in tabIndicator, tvNikeName in nikeNameText, viewMeng in mengView and widgetHead
     * in headWidget.
     */
    public FragmentUserDetailBinding( Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            SimpleDraweeView ivAvatarBg,
            MagicIndicator tabLayout,
            Toolbar toolbar,
            TopNavigationLayout topNavigation,
            TextView tvNikeName,
            View viewMeng,
            ViewPager2 viewPager,
            UserDetailHeadWidget widgetHead )
    {
        super( _bindingComponent, _root, _localFieldCount );
        this.appBar = appBar;
        this.avatarBgImage = ivAvatarBg;
        this.tabIndicator = tabLayout;
        this.toolbar = toolbar;
        this.topNavigation = topNavigation;
        this.nikeNameText = tvNikeName;
        this.mengView = viewMeng;
        this.viewPager = viewPager;
        this.headWidget = widgetHead;
    }

    /**
     * The view must belong to the user detail layout for the cast in the two-argument bind to
     * succeed.
     */
    public static FragmentUserDetailBinding bind( @NonNull View view )
    {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static FragmentUserDetailBinding bind( @NonNull View view,
            @Nullable Object component )
    {
        // The cast relies on the layout's generated binding class extending this abstract class.
        return ( FragmentUserDetailBinding )ViewDataBinding.bind( component, view, R.layout.fragment_user_detail );
    }

    @NonNull
    public static FragmentUserDetailBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static FragmentUserDetailBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot )
    {
        // The new view is added to root only when attachToRoot is true; a non-null root still
        // supplies the layout parameters.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static FragmentUserDetailBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component )
    {
        return ( FragmentUserDetailBinding )ViewDataBinding.inflateInternal( inflater, R.layout.fragment_user_detail, root,
                attachToRoot, component );
    }

    @Deprecated
    @NonNull
    public static FragmentUserDetailBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable Object component )
    {
        // Same as the four-argument form, with no parent and no attachment.
        return ( FragmentUserDetailBinding )ViewDataBinding.inflateInternal( inflater, R.layout.fragment_user_detail,
                null, false, component );
    }

    /**
     * The subclass decides how the value is stored and whether a rebind is requested; this class
     * only declares the setter and supplies the getter.
     */
    public abstract void setUser( @Nullable UserBean userBean );

    @Nullable
    public UserBean getUser()
    {
        // Returns whatever was last stored, or null before any user has been set.
        return user;
    }
}
