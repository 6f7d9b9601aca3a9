/*
 * Binds one message row: an observable Message model drives a video cover image, the sender's
 * avatar and nickname, the message text and a formatted time. setComment, or setVariable with id
 * 14, registers the model for change callbacks and marks it dirty; a change the model reports also
 * marks it dirty, and invalidateAll marks everything dirty. executeBindings then takes and clears
 * the dirty bits under the lock, reads the model once and writes all five views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.share.links.ImageLoader;
import app.message.model.AuthorInfo;
import app.message.model.Message;
import question.route.TimeFormatter;

public class ItemVideoDetailsBinding extends ItemMsgListCommentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: model changed, 0x2: everything invalidated, 0x4-0x20: author info present or missing
    private long mDirtyFlags = -1L;

    public ItemVideoDetailsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 6 slots: the root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; local field 0 holds the Message model.
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                );
        // Each bound view's layout tag is cleared after mapping.
        this.ivVideo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.tvMsgContent.setTag(null);
        this.tvTypeTime.setTag(null);
        this.userAvatarIv.setTag(null);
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
            // 0x2 forces a full pass even when the model has not changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((Message) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(Message Model, int fieldId) {
        // field id 0 stands for any change of the observed model
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the model variable
        if (14 == variableId) {
            setComment((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@androidx.annotation.Nullable Message Model) {
        // This moves observer slot 0 to the new model, so changes to it reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.comment = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that variable 14 changed, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String likesCount = null;
        String commentTime = null;
        boolean attitudeCommentSelfInfoSenderUserInfoNotNull = false;
        String attitudeCommentSelfInfoSenderUserInfoNickname = null;
        String attitudeCommentSelfInfoSenderUserInfoAvatar = null;
        String attitudeCommentContent = null;
        AuthorInfo authorInfo = null;
        long createTime = 0L;

        synchronized (this) {
            // The flags are cleared before the views are read, so a change that arrives during
            // this pass sets them again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message Model = comment;
        // Only 0x1 or 0x2, meaning a changed model or a full invalidation, refreshes the views;
        // otherwise nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    authorInfo = Model.getSenderUserInfo();
                    attitudeCommentContent = Model.getContent();
                    createTime = Model.getCreateTime();
                    // likesCount holds the model's cover, which is later loaded into ivVideo.
                    likesCount = Model.getCover();
                }


                attitudeCommentSelfInfoSenderUserInfoNotNull = (authorInfo) != (null);
                // With a null model createTime stays 0, so the time view shows whatever
                // TimeFormatter returns for 0.
                commentTime = TimeFormatter.INSTANCE.format(createTime);
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: a model with a sender adds 0x8 and 0x20, so the lines below read the
                // nickname and avatar from the sender; with no sender, 0x4 and 0x10 are added
                // instead and both values resolve to null.
                if(attitudeCommentSelfInfoSenderUserInfoNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                attitudeCommentSelfInfoSenderUserInfoNickname = ((dirtyFlags & 0x20L) != 0) ? ((authorInfo) != (null) ? authorInfo.getNickname() : null) : null;
                attitudeCommentSelfInfoSenderUserInfoAvatar = ((dirtyFlags & 0x8L) != 0) ? ((authorInfo) != (null) ? authorInfo.getAvatar() : null) : null;
            if ((dirtyFlags & 0x3L) != 0) {
                // A missing sender is turned into empty strings rather than null, so nameTv shows
                // no text and the avatar loader is given an empty string.
                if(!attitudeCommentSelfInfoSenderUserInfoNotNull) {
                        attitudeCommentSelfInfoSenderUserInfoNickname = "";
                        attitudeCommentSelfInfoSenderUserInfoAvatar = "";
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.ivVideo, likesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, attitudeCommentSelfInfoSenderUserInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgContent, attitudeCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeTime, commentTime);
            ImageLoader.loadImage(this.userAvatarIv, attitudeCommentSelfInfoSenderUserInfoAvatar);
        }
    }
}
