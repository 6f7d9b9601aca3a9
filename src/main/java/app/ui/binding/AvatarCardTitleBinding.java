/*
 * Exposes the avatar image and user-name text of a small card title layout, plus static factories
 * that either inflate that layout or attach to an existing view. Every factory ends in the
 * library's inflateInternal or bind with the same layout resource, using the default binding
 * component when none is given, and the result is cast to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public abstract class AvatarCardTitleBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView userName;

    /**
     * Stores the two views as given, so callers must pass the image first and the name text
     * second.
     */
    public AvatarCardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView simpleUserConstra, TextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = simpleUserConstra;
        this.userName = txtUserName;
    }

    @NonNull
    public static AvatarCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, through the deprecated overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AvatarCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvatarCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AvatarCardTitleBinding>inflateInternal(inflater, R.layout.avatar_little_card_title_widget, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AvatarCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so no layout params from a parent are applied
        // to the root.
        return ViewDataBinding.<AvatarCardTitleBinding>inflateInternal(inflater, R.layout.avatar_little_card_title_widget, null, false, component);
    }

    public static AvatarCardTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvatarCardTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the card title layout.
        return (AvatarCardTitleBinding)bind(component, view, R.layout.avatar_little_card_title_widget);
    }
}
