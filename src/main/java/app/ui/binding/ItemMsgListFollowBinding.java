/*
 * Binds item_msg_list_follow to one observable Message. mapBindings fills six slots: 0 is the
 * root, 1 to 4 are the avatar and the three text views, and 5 is the follow button from
 * sViewsWithIds. setModel observes the message in local field 0, sets flag 0x1 and asks for a
 * rebind; onFieldChange sets the same flag when that message reports a whole-object change.
 * executeBindings then writes the sender's avatar and nickname, the formatted time and the
 * content, with null wherever the message or sender is missing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.CenterButton;

import app.message.model.AuthorInfo;
import app.message.model.Message;
import app.share.links.ImageLoader;

/**
 * Binds a follow message (item_msg_list_follow): the sender's avatar and name, the message time and
 * content. The follow button is found by id; its state is set by the adapter.
 */
public class ItemMsgListFollowBinding extends FollowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The follow button, slot 5, is the only view listed by id; the bindings here never set
        // its state.
        sViewsWithIds.put(R.id.bt_follow_status, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgListFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgListFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the Message, which setModel registers in field 0.
        super(bindingComponent, root, 1
                , (CenterButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userAvatarIv.setTag(null);
        this.nameTv.setTag(null);
        this.tvTypeTime.setTag(null);
        this.contentTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of the message counts, with field id 0, which data binding uses for a
        // change to the whole object; returning true asks for a rebind, while any other change
        // returns false and is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the model's variable id, the same id setModel notifies; any other id returns
        // false.
        if (14 == variableId) {
            setModel((Message) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Message Model) {
        // updateRegistration drops the observer from the previous message and adds it to this one,
        // so changes to a message no longer shown stop rebinding this row.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and zeroed under the lock, so a change arriving during the write sets a
        // new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message model = mModel;
        String avatar = null;
        String nickname = null;
        String time = null;
        String content = null;
        // Only bits 0x1 and 0x2 are ever set after construction, so every rebind pass writes all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {
            AuthorInfo sender = null;
            // A null model leaves all four strings null and clears the views; a message without a
            // sender still shows its time and content, with avatar and name cleared.
            if (model != null) {
                sender = model.getSenderUserInfo();
                time = model.getCreateTimeFormat();
                content = model.getContent();
            }
            if (sender != null) {
                avatar = sender.getAvatar();
                nickname = sender.getNickname();
            }
            // The avatar URL may be null; ImageLoader.loadImage passes it straight to setImageURI.
            ImageLoader.loadImage(this.userAvatarIv, avatar);
            TextViewBindingAdapter.setText(this.nameTv, nickname);
            TextViewBindingAdapter.setText(this.tvTypeTime, time);
            TextViewBindingAdapter.setText(this.contentTv, content);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
