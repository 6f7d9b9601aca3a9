/*
 * Abstract data binding for a recently browsed list item, with two bindable variables. It holds
 * eight views: a selection button, cover and avatar images, a delete button and several text
 * views. Factory overloads without a component pass the default one, and all of them end in the
 * library's bind or inflateInternal call with the same item layout id. A concrete subclass
 * implements the two setters, while the getters just return the public fields.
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
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.ImageButton;

public abstract class RecentlyBrowseItemBinding extends ViewDataBinding {

    @NonNull
    public final Button cbSelectItem;

    @NonNull
    public final SimpleDraweeView imageAskCover;

    @NonNull
    public final ImageButton imageDelete;

    @NonNull
    public final SimpleDraweeView imageUserHead;

    @NonNull
    public final TextView tvAskDesc;

    @NonNull
    public final AskTitleView tvAskTitle;

    @NonNull
    public final TextView tvPhraseCommentNumber;

    @NonNull
    public final TextView tvUserName;

    /**
     * Starts as null, and getAsk returns it exactly as stored.
     */
    @Bindable
    public AskBean ask;

    /**
     * Kept apart from ask and also null at first, so each value can be set or cleared on its own.
     */
    @Bindable
    public ContentMediaBean contentMedia;

    public RecentlyBrowseItemBinding(Object bindingComponent, View root, int localFieldCount, Button cbSelectItem,
            SimpleDraweeView imageAskCover, ImageButton imageDelete, SimpleDraweeView imageUserHead,
            TextView tvAskDesc, AskTitleView tvAskTitle, TextView tvPhraseCommentNumber, TextView tvUserName
    ) {
        // localFieldCount, supplied by the subclass, sets how many observable fields the base
        // class watches.
        super(bindingComponent, root, localFieldCount);
        this.cbSelectItem = cbSelectItem;
        this.imageAskCover = imageAskCover;
        this.imageDelete = imageDelete;
        this.imageUserHead = imageUserHead;
        this.tvAskDesc = tvAskDesc;
        this.tvAskTitle = tvAskTitle;
        this.tvPhraseCommentNumber = tvPhraseCommentNumber;
        this.tvUserName = tvUserName;
    }

    public static RecentlyBrowseItemBinding bind(@NonNull View view) {
        // The default component is null unless one was registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentlyBrowseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the item layout for the library's binding to cast to this type.
        return (RecentlyBrowseItemBinding) bind(component, view, R.layout.item_recently_browse_layout);
    }

    @NonNull

    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Follows the same attach rules as the full overload, with the default component filled
        // in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull

    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // attachToRoot true adds the item to root; false keeps it detached, while root still
        // supplies layout parameters.
        return (RecentlyBrowseItemBinding)inflateInternal(inflater, R.layout.item_recently_browse_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached with no parent, so no container applies the item root's layout_ attributes.
        return (RecentlyBrowseItemBinding)inflateInternal(inflater, R.layout.item_recently_browse_layout, null, false,
                component);
    }

    /**
     * The subclass decides how a new ask reaches the views; until it is set, the field is null.
     */
    public abstract void setAsk(@Nullable AskBean ask);

    @Nullable
    public AskBean getAsk() {
        return ask;
    }

    /**
     * Implemented by the subclass like setAsk; nothing here enforces an order between the two
     * setters.
     */
    public abstract void setContentMedia(@Nullable ContentMediaBean contentMedia);

    @Nullable
    public ContentMediaBean getContentMedia() {
        return contentMedia;
    }
}
