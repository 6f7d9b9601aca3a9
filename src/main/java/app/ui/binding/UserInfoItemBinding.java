/*
 * Binds a praise-message row from a single Message model. setPraise registers the model for change
 * callbacks and marks it dirty, and onFieldChange routes whole-object notifications from that
 * model back into the same bit. executeBindings later reads the sender, content, cover and
 * creation time and writes them to five views. mDirtyFlags is the shared state, with bit 0x1 for a
 * model change and 0x2 for a full invalidation, and every access to it is wrapped in
 * synchronized(this).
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

import app.message.model.AuthorInfo;
import app.message.model.Message;
import question.route.TimeFormatter;
import app.share.links.ImageLoader;

public class UserInfoItemBinding extends ItemMsgListPraiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass; the constructor then
     * replaces it with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: index 0 is the root ConstraintLayout and indexes 1 through
        // 5 are the views passed to the superclass. The 1 given to super declares a single
        // observed field, slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.contentText.setTag(null);
        this.videoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed; 0x2 alone still satisfies the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setPraise((Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPraise(@Nullable Message Model) {
        // updateRegistration moves the change listener in slot 0 from the previous model to this
        // one, so later property changes on the new model reach onFieldChange.
        updateRegistration(0, Model);
        this.mPraise = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((Message) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(Message Model, int fieldId) {
        // Field id 0 is the data-binding id for a change to all properties; notifications about
        // any single property are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Message praise = this.mPraise;
        long modelDirty = dirtyFlags & 0x3L;
        AuthorInfo senderUserInfo;
        String content;
        String cover;
        String createTimeText;
        boolean hasSenderUserInfo;
        if (modelDirty != 0L) {
            long createTime;
            if (praise != null) {
                senderUserInfo = praise.getSenderUserInfo();
                content = praise.getContent();
                createTime = praise.getCreateTime();
                cover = praise.getCover();
            } else {
                // A null model still produces output: create time 0 is formatted, content and
                // cover become null, and the name and avatar fall back to empty strings below.
                createTime = 0L;
                cover = null;
                senderUserInfo = null;
                content = null;
            }
            hasSenderUserInfo = senderUserInfo != null;
            String formattedTime = TimeFormatter.format(createTime);
            if (modelDirty != 0L) {
                if (hasSenderUserInfo) {
                    // These bits only gate which sender fields are read below, with 0x20 for the
                    // nickname and 0x8 for the avatar; with no sender, neither is read and both
                    // stay null.
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            createTimeText = " \u00b7 " + formattedTime;
        } else {
            cover = null;
            createTimeText = null;
            senderUserInfo = null;
            content = null;
            hasSenderUserInfo = false;
        }
        String nickname = (0x20L & dirtyFlags) != 0L && senderUserInfo != null ? senderUserInfo.getNickname() : null;
        String avatarUrl = (0x8L & dirtyFlags) != 0L && senderUserInfo != null ? senderUserInfo.getAvatar() : null;
        long bindDirty = dirtyFlags & 0x3L;
        String nicknameText;
        String avatarImageUrl;
        if (bindDirty != 0L) {
            // Without a sender, empty strings are bound instead of null; for example, a message
            // whose getSenderUserInfo() returns null shows a blank name and loads an empty avatar
            // URL.
            nicknameText = hasSenderUserInfo ? nickname : "";
            avatarImageUrl = hasSenderUserInfo ? avatarUrl : "";
        } else {
            avatarImageUrl = null;
            nicknameText = null;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.contentText, content);
            ImageLoader.loadImage(this.videoImage, cover);
            TextViewBindingAdapter.setText(this.nameText, nicknameText);
            TextViewBindingAdapter.setText(this.timeText, createTimeText);
            ImageLoader.loadImage(this.avatarImage, avatarImageUrl);
        }
    }
}
