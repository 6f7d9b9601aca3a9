/*
 * Abstract data-binding base for the search fragment layout. It exposes the cancel button, body
 * layout, content frame, auto-clearing search field, results list, top bar and divider line as
 * final fields. Every bind and inflate overload funnels into ViewDataBinding.bind or
 * inflateInternal with the fragment_search layout, falls back to DataBindingUtil's default
 * component when none is given, and casts the library-created subclass to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.view.AutoClearEditText;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    @NonNull

    public final Button cancelButton;

    @NonNull

    public final ConstraintLayout bodyLayout;

    @NonNull

    public final FrameLayout contentFrame;

    @NonNull

    public final AutoClearEditText searchEdit;

    @NonNull

    public final RecyclerView searchList;

    @NonNull

    public final TopNavigationWidgets searchTopBar;

    @NonNull

    public final View searchTopLine;

    public SearchFragmentBinding(Object bindingComponent, View root, int localFieldCount

        , Button btSearchCancel

        , ConstraintLayout constrainBody

        , FrameLayout contentFrame

        , AutoClearEditText editTextSearch

        , RecyclerView listSearchBlurry

        , TopNavigationWidgets searchTopBar

        , View searchTopLine

    ) {

        // The superclass is built first. The views are then stored under names that differ from
        // the parameters; for example, editTextSearch becomes searchEdit and listSearchBlurry
        // becomes searchList.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = btSearchCancel;
        this.bodyLayout = constrainBody;
        this.contentFrame = contentFrame;
        this.searchEdit = editTextSearch;
        this.searchList = listSearchBlurry;
        this.searchTopBar = searchTopBar;
        this.searchTopLine = searchTopLine;
    }


    public static SearchFragmentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search);
    }

    @NonNull

    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so the attach choice reaches inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal adds the view to root only when attachToRoot is true and root is
        // non-null.
        return (SearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }


    @NonNull

    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing root null and attachToRoot false.
        return (SearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }


}
