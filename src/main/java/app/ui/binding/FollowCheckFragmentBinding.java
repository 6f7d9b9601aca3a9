/*
 * Abstract data binding for a fragment layout whose only named view is a FrameLayout body; it has
 * no bindable variables. The static factories either bind an existing view or inflate the layout.
 * Each overload that omits a component passes the default one before delegating to the library
 * with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public abstract class FollowCheckFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameBody;

    public FollowCheckFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout frameBody
    ) {
        super(bindingComponent, root, localFieldCount);
        // Passed in by the subclass constructor and fixed for the binding's whole life.
        this.frameBody = frameBody;
    }

    public static FollowCheckFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowCheckFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this fragment layout for the cast to succeed.
        return (FollowCheckFragmentBinding) bind(component, view, R.layout.fragment_follow_check_layout);
    }

    @NonNull

    public static FollowCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static FollowCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull

    public static FollowCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // attachToRoot true adds the inflated tree to root; false leaves it detached, and root
        // only supplies layout parameters.
        return (FollowCheckFragmentBinding)inflateInternal(inflater, R.layout.fragment_follow_check_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FollowCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates detached with no parent, so the layout_ attributes on the file's root element
        // are ignored.
        return (FollowCheckFragmentBinding)inflateInternal(inflater, R.layout.fragment_follow_check_layout, null, false,
                component);
    }
}
