/*
 * Abstract data binding for a list item that shows a user with a remove button; it holds the
 * item's five views and one bindable user variable. Instances come either from inflating the item
 * layout or from binding a view that is already inflated. Every convenience overload ends in the
 * data binding library's bind or inflateInternal call with the same layout id. A concrete subclass
 * implements setUser, while getUser just reads the public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.CenterButton;

public abstract class BlackListItemBinding extends ViewDataBinding {

    @NonNull
    public final CenterButton btRemoveBlack;

    @NonNull
    public final SimpleDraweeView imageUserHead;

    @NonNull
    public final ConstraintLayout itemCl;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUserName;

    /**
     * Starts as null; getUser returns whatever is stored here, unchanged.
     */
    @Bindable
    public UserBean user;

    public BlackListItemBinding(Object bindingComponent, View root, int localFieldCount, CenterButton btRemoveBlack,
            SimpleDraweeView imageUserHead, ConstraintLayout itemCl, TextView tvUserDesc, TextView tvUserName
    ) {
        // localFieldCount tells the base class how many observable fields it watches for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.btRemoveBlack = btRemoveBlack;
        this.imageUserHead = imageUserHead;
        this.itemCl = itemCl;
        this.tvUserDesc = tvUserDesc;
        this.tvUserName = tvUserName;
    }

    public static BlackListItemBinding bind(@NonNull View view) {
        // The default component is null unless one was registered through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlackListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for the given layout id, so the view must come from that
        // layout for this cast to hold.
        return (BlackListItemBinding) bind(component, view, R.layout.item_black_list_layout);
    }

    @NonNull

    public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull

    public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // item is also added to root.
        return (BlackListItemBinding)inflateInternal(inflater, R.layout.item_black_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the item's root gets no layout parameters from a container and
        // stays detached.
        return (BlackListItemBinding)inflateInternal(inflater, R.layout.item_black_list_layout, null, false, component);
    }

    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        return user;
    }
}
