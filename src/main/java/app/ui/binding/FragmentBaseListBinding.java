/*
 * Abstract data-binding base for the base list layout, holding its list, refresh layout and load
 * view; the generated subclass supplies the binding logic. The static bind and inflate overloads
 * all resolve to ViewDataBinding.bind or inflateInternal for that layout, and fill in the default
 * binding component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

public abstract class FragmentBaseListBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View loadView;

    public FragmentBaseListBinding( Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView recyclerView,
            SmartRefreshLayout smartRef,
            View viewLoad )
    {
        super( _bindingComponent, _root, _localFieldCount );
        this.list = recyclerView;
        this.refreshLayout = smartRef;
        this.loadView = viewLoad;
    }

    /**
     * Binds a view that is already inflated; the view must come from the base list layout for the
     * cast in the two-argument form to succeed.
     */
    public static FragmentBaseListBinding bind( @NonNull View view )
    {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static FragmentBaseListBinding bind( @NonNull View view,
            @Nullable Object component )
    {
        // The cast relies on the layout's generated binding class extending this one.
        return ( FragmentBaseListBinding )ViewDataBinding.bind( component, view, R.layout.fragment_base_list_layout );
    }

    @NonNull
    public static FragmentBaseListBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static FragmentBaseListBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot )
    {
        // The new view is added to root only when attachToRoot is true; a non-null root still
        // supplies the layout parameters.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static FragmentBaseListBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component )
    {
        return ( FragmentBaseListBinding )ViewDataBinding.inflateInternal( inflater, R.layout.fragment_base_list_layout,
                root, attachToRoot, component );
    }

    @Deprecated
    @NonNull
    public static FragmentBaseListBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable Object component )
    {
        // Inflates with no parent and no attachment, as the single-argument inflate does through
        // the default component.
        return ( FragmentBaseListBinding )ViewDataBinding.inflateInternal( inflater, R.layout.fragment_base_list_layout,
                null, false, component );
    }
}
