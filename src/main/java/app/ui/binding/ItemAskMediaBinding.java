/*
 * Fills an ask list row from two beans. A ContentMediaBean supplies the cover image, user avatar,
 * user nickname and media title, and an AskBean supplies the title shown in tvAskTitle. Each
 * setter stores its bean, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and updates only the views whose source bit, or
 * the full-rebind bit 0x4, is set. Views come from a nine-slot array built by mapBindings, with
 * slots 6 to 8 located by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.share.links.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.ImageButton;

public class ItemAskMediaBinding extends RecentlyBrowseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id rather than by layout tag and are passed to the
        // superclass; executeBindings never writes to them.
        sViewsWithIds.put(R.id.cb_select_item, 6);
        sViewsWithIds.put(R.id.tv_phrase_comment_number, 7);
        sViewsWithIds.put(R.id.image_delete, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemAskMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root ConstraintLayout, which this class keeps in its own
        // rootLayout field instead of passing it to the superclass, and indices 1 to 8 are the
        // row's other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAskMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (SimpleDraweeView) bindings[5]
            , (ImageButton) bindings[8]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[4]
            , (AskTitleView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.imageAskCover.setTag(null);
        this.imageUserHead.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAskDesc.setTag(null);
        this.tvAskTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the full-rebind bit, so the first
                // pass updates every bound view even while both beans are still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 goes to setContentMedia and id 2 goes to setAsk; any other id returns
        // false.
        if (13 == variableId) {
            setContentMedia((ContentMediaBean) variable);
        }
        else if (2 == variableId) {
            setAsk((AskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAsk(@Nullable AskBean AskInfoBean) {
        this.ask = AskInfoBean;
        synchronized(this) {
            // Bit 0x2 marks only the ask title as stale; the media-derived views stay untouched on
            // the next pass unless another bit is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContentMedia(@Nullable ContentMediaBean Media) {
        this.contentMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentMediaBean contentMedia = this.contentMedia;
        java.lang.String contentMediaCoverUrl = null;
        MediaInfoBean contentMediaMediaInfo = null;
        CoverBean contentMediaCover = null;
        java.lang.String contentMediaUserNickName = null;
        java.lang.String contentMediaUserAvatarBestLargeUrl = null;
        UserBean contentMediaUser = null;
        CoverBean contentMediaUserAvatar = null;
        java.lang.String contentMediaMediaInfoTitle = null;
        AskBean ask = this.ask;
        java.lang.String askTitle = null;

        // Mask 0x5 is the contentMedia bit plus the full-rebind bit. Every link of each chain is
        // null-checked, so a missing cover, user, avatar or mediaInfo leaves only the values read
        // through it null. For example, a bean whose user has no avatar still yields the nickname
        // and the title, while the avatar url stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (contentMedia != null) {
                    // read contentMedia.cover
                    contentMediaCover = contentMedia.getCover();
                    // read contentMedia.user
                    contentMediaUser = contentMedia.getUser();
                    // read contentMedia.mediaInfo
                    contentMediaMediaInfo = contentMedia.getMediaInfo();
                }


                if (contentMediaCover != null) {
                    // read contentMedia.cover.url
                    contentMediaCoverUrl = contentMediaCover.getUrl();
                }
                if (contentMediaUser != null) {
                    // read contentMedia.user.nickName
                    contentMediaUserNickName = contentMediaUser.getNickName();
                    // read contentMedia.user.avatar
                    contentMediaUserAvatar = contentMediaUser.getAvatar();
                }
                if (contentMediaMediaInfo != null) {
                    // read contentMedia.mediaInfo.title
                    contentMediaMediaInfoTitle = contentMediaMediaInfo.getTitle();
                }


                if (contentMediaUserAvatar != null) {
                    // read contentMedia.user.avatar.bestLargeUrl
                    contentMediaUserAvatarBestLargeUrl = contentMediaUserAvatar.getBestLargeUrl();
                }
        }
        // Mask 0x6 is the ask bit plus the full-rebind bit. After only setAsk, dirtyFlags is 0x2,
        // so 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, and just the title is read and written.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ask != null) {
                    // read ask.title
                    askTitle = ask.getTitle();
                }
        }
        // Nulls from the chains above are passed straight to ImageLoader and the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.imageAskCover, contentMediaCoverUrl);
            ImageLoader.loadImage(this.imageUserHead, contentMediaUserAvatarBestLargeUrl);
            TextViewBindingAdapter.setText(this.tvAskDesc, contentMediaMediaInfoTitle);
            TextViewBindingAdapter.setText(this.tvUserName, contentMediaUserNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title goes through ImageLoader.setTitle rather than the text adapter used for
            // the other text views.
            ImageLoader.setTitle(this.tvAskTitle, askTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentMedia
        flag 1 (0x2L): ask
        flag 2 (0x4L): null
    flag mapping end*/
}
