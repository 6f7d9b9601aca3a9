/*
 * Binds a ContentMediaVideoBean onto an included card_debris_ask_normal layout inside a card whose
 * other views come from the superclass. Construction maps six view slots, registers the included
 * binding and calls invalidateAll. After that, setters and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * walks the bean's nested objects with null checks to derive text, URLs and booleans. It pushes
 * these into the included binding only when the media changed or everything was invalidated, and
 * it always ends by flushing the included binding's own pending work.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yixia.know.R;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.common.bean.UserBean;

import java.util.List;

import app.util.NumberFormatUtils;
import app.helper.TimeFormatUtils;

public class AskVideoCardBinding extends ItemCardNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose include puts card_debris_ask_normal in slot 1, and slots 2 to
        // 5 hold the id-bearing views below: six slots in all, matching the 6 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"card_debris_ask_normal"},
            new int[] {1},
            new int[] {R.layout.card_debris_ask_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_title_constr, 2);
        sViewsWithIds.put(R.id.txt_time, 3);
        sViewsWithIds.put(R.id.txt_rec, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    public AskVideoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AskVideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and its only one is the included binding,
        // reported to onFieldChange as local field 0; each cast takes the slot that the static
        // tables assigned.
        super(bindingComponent, root, 1
            , (CardDebrisAskNormalBinding) bindings[1]
            , (com.yixia.know.widgets.AskTitleView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Registers the included binding so that its changes and rebinds are tied to this one.
        setContainedBinding(this.cardDebris);
        this.askBody.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so only flag 3 remains; through mask 0xc,
                // executeBindings treats it like a media change.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
        cardDebris.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts when this binding has any dirty bit or the included binding
            // reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardDebris.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 13 are the only ones accepted; any other id returns false, telling
        // the caller that this layout has no such variable.
        if (2 == variableId) {
            setAsk((com.yixia.know.library.bean.AskBean) variable);
        }
        else if (13 == variableId) {
            setContentMedia((com.yixia.module.common.bean.ContentMediaVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAsk(@Nullable com.yixia.know.library.bean.AskBean Ask) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mAsk = Ask;
    }

    @Override
    public void setContentMedia(@Nullable com.yixia.module.common.bean.ContentMediaVideoBean ContentMedia) {
        this.mContentMedia = ContentMedia;
        synchronized(this) {
            // Flag 2 (0x4) is one of the two bits in mask 0xc, so the next executeBindings
            // recomputes every derived value.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property 13, the same id that setVariable maps to this setter, before
        // scheduling the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle.
        cardDebris.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeDebrisAskNormal(CardDebrisAskNormalBinding DebrisAskNormal, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and reports a change; any other field id returns false
        // and nothing is marked.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentMediaVideoBean contentMedia = mContentMedia;
        List<SubtitleBean> contentMediaMediaVideoSubtitles = null;
        boolean contentMediaMediaInfoPublicStatusIsThree = false;
        boolean contentMediaMediaVideoSubtitlesIsNull = false;
        String contentMediaCoverBestLargeUrl = null;
        String contentMediaStatsPlayNumText = null;
        String contentMediaMediaInfoDurationText = null;
        String contentMediaUserNickName = null;
        String contentMediaUserAvatarBestMediumUrl = null;
        String contentMediaMediaInfoTitle = null;
        String contentMediaStatsUpNumText = null;
        String contentMediaStatsCommentNumText = null;

        // Mask 0xc is flag 2 (media set) or flag 3 (invalidate all); a pass with only flag 0 skips
        // both the derivation and the push below.
        if ((dirtyFlags & 0xcL) != 0) {
            MediaInfoBean contentMediaMediaInfo = null;
            MediaVideoBean contentMediaMediaVideo = null;
            MediaStatsBean contentMediaStats = null;
            CoverBean contentMediaCover = null;
            UserBean contentMediaUser = null;
            CoverBean contentMediaUserAvatar = null;
            long contentMediaMediaInfoDuration = 0;
            int contentMediaMediaInfoPublicStatus = 0;
            long contentMediaStatsPlayNum = 0;
            long contentMediaStatsCommentNum = 0;
            long contentMediaStatsUpNum = 0;

            // Each level is read only if the level above is non-null, so a null bean leaves
            // duration, counts and status at 0 and every string null.
            if (contentMedia != null) {
                contentMediaMediaInfo = contentMedia.getMediaInfo();
                contentMediaMediaVideo = contentMedia.getMediaVideo();
                contentMediaStats = contentMedia.getStats();
                contentMediaCover = contentMedia.getCover();
                contentMediaUser = contentMedia.getUser();
            }
            if (contentMediaMediaInfo != null) {
                contentMediaMediaInfoTitle = contentMediaMediaInfo.getTitle();
                contentMediaMediaInfoPublicStatus = contentMediaMediaInfo.getPublicStatus();
                contentMediaMediaInfoDuration = contentMediaMediaInfo.getDuration();
            }
            if (contentMediaMediaVideo != null) {
                contentMediaMediaVideoSubtitles = contentMediaMediaVideo.getSubtitles();
            }
            if (contentMediaStats != null) {
                contentMediaStatsPlayNum = contentMediaStats.getPlayNum();
                contentMediaStatsCommentNum = contentMediaStats.getCommentNum();
                contentMediaStatsUpNum = contentMediaStats.getUpNum();
            }
            if (contentMediaCover != null) {
                contentMediaCoverBestLargeUrl = contentMediaCover.getBestLargeUrl();
            }
            if (contentMediaUser != null) {
                contentMediaUserNickName = contentMediaUser.getNickName();
                contentMediaUserAvatar = contentMediaUser.getAvatar();
            }

            // Example: a public status of 3 gives true, and any other value gives false, including
            // the 0 left by a null media info.
            contentMediaMediaInfoPublicStatusIsThree = contentMediaMediaInfoPublicStatus == 3;
            // The formatters run even when the bean is null, and then receive 0 for the duration
            // and the counts.
            contentMediaMediaInfoDurationText = TimeFormatUtils.formatDuration(contentMediaMediaInfoDuration);
            contentMediaMediaVideoSubtitlesIsNull = contentMediaMediaVideoSubtitles == null;
            contentMediaStatsPlayNumText = NumberFormatUtils.formatCount(contentMediaStatsPlayNum);
            contentMediaStatsCommentNumText = NumberFormatUtils.formatCount(contentMediaStatsCommentNum);
            contentMediaStatsUpNumText = NumberFormatUtils.formatCount(contentMediaStatsUpNum);

            // records which branch of the subtitle check is needed below
            if (contentMediaMediaVideoSubtitlesIsNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                // A non-null subtitle list, which may still be empty.
                dirtyFlags |= 0x10L;
            }

            if (contentMediaUserAvatar != null) {
                contentMediaUserAvatarBestMediumUrl = contentMediaUserAvatar.getBestMediumUrl();
            }
        }

        // True only when flag 4 was set above and the list has at least one entry; the null guard
        // keeps size() from running on a null list.
        boolean contentMediaMediaVideoSubtitlesNotEmpty = (dirtyFlags & 0x10L) != 0
                && (contentMediaMediaVideoSubtitles != null ? contentMediaMediaVideoSubtitles.size() : 0) > 0;
        // Parsed as (changed && list non-null) ? notEmpty : false, so a two-item list gives true,
        // an empty list false and a null list false.
        boolean contentEndorsed = (dirtyFlags & 0xcL) != 0 && !contentMediaMediaVideoSubtitlesIsNull
                ? contentMediaMediaVideoSubtitlesNotEmpty : false;

        if ((dirtyFlags & 0xcL) != 0) {
                // Values reach the included binding only on a media change or a full invalidate,
                // so a pass with only flag 0 leaves its inputs as they were.
                this.cardDebris.setFollowing(contentMediaMediaInfoPublicStatusIsThree);
                this.cardDebris.setContent(contentMediaCoverBestLargeUrl);
                this.cardDebris.setLikeCount(contentMediaStatsPlayNumText);
                this.cardDebris.setCommentCount(contentMediaMediaInfoDurationText);
                this.cardDebris.setEndorsed(contentEndorsed);
                this.cardDebris.setTitle(contentMediaUserNickName);
                this.cardDebris.setSubtitle(contentMediaUserAvatarBestMediumUrl);
                this.cardDebris.setSource(contentMediaMediaInfoTitle);
                this.cardDebris.setAuthor(contentMediaStatsUpNumText);
                this.cardDebris.setTime(contentMediaStatsCommentNumText);
        }
        // Runs on every pass, so changes recorded by the included binding are applied even when
        // this binding had nothing to recompute.
        executeBindingsOn(cardDebris);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included card binding registered in the constructor, and no other
        // local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeDebrisAskNormal((CardDebrisAskNormalBinding) object, fieldId);
            default:
                return false;
       }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardDebris
        flag 2 (0x4L): ContentMedia
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): subtitles of contentMedia.mediaVideo != null
        flag 5 (0x20L): subtitles of contentMedia.mediaVideo == null
    flag mapping end*/
}
