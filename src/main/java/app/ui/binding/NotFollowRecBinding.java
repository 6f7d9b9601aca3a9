/*
 * Holds the avatar image, follow button and two text views of the item_not_follow_rec_layout
 * layout, plus a bindable user variable. The variable lives in the public user field. getUser
 * reads it, and setUser is abstract, so storing a new user and scheduling a rebind is left to the
 * concrete subclass. Every inflate and bind overload goes through the data binding base class with
 * the same layout id, using the default binding component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.CenterButton;

public abstract class NotFollowRecBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final CenterButton followButton;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView nameText;

    /**
     * Returns whatever is in the user field, which is null until something assigns it.
     */
    @Nullable
    public UserBean getUser() {
        return user;
    }

    public abstract void setUser(@Nullable UserBean user);

    /**
     * The Bindable mark gives user a property id in the data binding library, which setVariable
     * implementations can match.
     */
    @Bindable
    public UserBean user;

    /**
     * Parameters are stored by position: simpleImg becomes avatarImage, submitFollow becomes
     * followButton, txtFollowNumOrPinkNum becomes followCountText and txtName becomes nameText.
     */
    public NotFollowRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView simpleImg, CenterButton submitFollow, TextView txtFollowNumOrPinkNum,
            TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = simpleImg;
        this.followButton = submitFollow;
        this.followCountText = txtFollowNumOrPinkNum;
        this.nameText = txtName;
    }

    @NonNull
    public static NotFollowRecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotFollowRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotFollowRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<NotFollowRecBinding>inflateInternal(inflater, R.layout.item_not_follow_rec_layout, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static NotFollowRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, layout parameters from a parent are not applied to the inflated root.
        return ViewDataBinding.<NotFollowRecBinding>inflateInternal(inflater, R.layout.item_not_follow_rec_layout, null, false, component);
    }

    public static NotFollowRecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotFollowRecBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast to this
        // class.
        return (NotFollowRecBinding)bind(component, view, R.layout.item_not_follow_rec_layout);
    }
}
