/*
 * Data binding for an ask card that shows a question title, a text line and an included video
 * card. Three variables arrive through setAskBean, setVideoBean and setAskText, or through
 * setVariable by id. Each setter stores its value, sets its dirty bit under the object's lock and
 * requests a rebind. executeBindings snapshots and clears those bits and derives display values
 * only for the dirty groups. It then pushes the video-derived values into the included card, sets
 * the title and text views, and runs the included binding so its updates land in the same pass.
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
import androidx.lifecycle.LifecycleOwner;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.common.bean.UserBean;

import java.util.List;

import app.util.NumberFormatUtils;
import app.share.links.ImageLoader;

public class PlayCardDebrisAskBinding2 extends ItemAskCardVideoBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the two tagged views at 1 and 2, the include at 3, and the two
        // id-only views at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"play_card_debris_ask_normal"}
                , new int[]{3}
                , new int[]{R.layout.play_card_debris_ask_normal});
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id rather than by binding tag get slots 4 and 5.
        sViewsWithIds.put(R.id.txt_rec, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    /* dirty flags
        0x1L: cardDebris
        0x2L: askBean
        0x4L: askText
        0x8L: video
        0x10L: invalidateAll
        0x20L: subtitle list present
        0x40L: subtitle list missing
    */
    private long mDirtyFlags = -1L;

    public PlayCardDebrisAskBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayCardDebrisAskBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable local field, the included card binding; the casts rely on the
        // slot layout declared in the static block.
        super(bindingComponent, root, 1
                , (PlayCardDebrisAskNormalBinding) bindings[3]
                , (AskTitleView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        // Links the included binding as a child so that its changes reach onFieldChange.
        setContainedBinding(this.cardDebris);
        // Clears the binding tags that mapping left on these views.
        this.titleView.setTag(null);
        this.bodyLayout.setTag(null);
        this.answerCountText.setTag(null);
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
        // Pending work in the included card also counts, so this returns false only when both
        // levels are settled.
        if (cardDebris.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the invalidate bit; every mask in executeBindings includes it, so a full
            // invalidation recomputes every group.
            mDirtyFlags = 16;
        }
        cardDebris.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout does not take it.
        if (2 == variableId) {
            setAskBean((AskBean) variable);
        } else if (13 == variableId) {
            setVideoBean((ContentMediaVideoBean) variable);
        } else if (20 == variableId) {
            setAskText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDebris((PlayCardDebrisAskNormalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDebris(PlayCardDebrisAskNormalBinding Debris, int fieldId) {
        // Only field id 0, the included binding as a whole, counts; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardDebris.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAskBean(@Nullable AskBean AskBean) {
        // The field is written before its dirty bit is set, so the rebind this triggers reads the
        // new value.
        this.askBean = AskBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under id 2, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVideoBean(@Nullable ContentMediaVideoBean ContentMediaVideoBean) {
        // Same sequence as setAskBean, using bit 0x8 and id 13.
        this.videoBean = ContentMediaVideoBean;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAskText(@Nullable String AskText) {
        // Same sequence, using bit 0x4 and id 20.
        this.askText = AskText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskBean askBean = this.askBean;
        String askText = this.askText;
        ContentMediaVideoBean video = this.videoBean;
        // These defaults stand when a group is not dirty or its data is missing; for example, a
        // null video leaves the titles and user fields null and builds both counts from 0.
        String askBeanTitle = null;
        String cardDebrisTitle = null;
        String upCount = null;
        String commentCount = null;
        String userAvatarUrl = null;
        String userNickName = null;
        List<SubtitleBean> subtitles = null;
        boolean subtitlesNull = false;
        boolean cardDebrisShowDetail = false;
        boolean hasSubtitleItems = false;
        boolean cardDebrisEndorsed = false;

        // 0x12 is the askBean bit (0x2) or the invalidate bit (0x10).
        if ((dirtyFlags & 0x12L) != 0 && askBean != null) {
            askBeanTitle = askBean.getTitle();
        }
        // 0x18 is the video bit (0x8) or the invalidate bit; after only setAskText, the flags are
        // 0x4, 0x4 & 0x18 is 0, and this whole block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            MediaInfoBean videoMediaInfo = null;
            MediaVideoBean videoMediaVideo = null;
            MediaStatsBean videoStats = null;
            UserBean user = null;
            // Each nested bean is read only when its parent is non-null, so a video with no stats
            // still yields counts built from 0.
            if (video != null) {
                videoMediaInfo = video.getMediaInfo();
                videoMediaVideo = video.getMediaVideo();
                videoStats = video.getStats();
                user = video.getUser();
            }

            int publicStatus = 0;
            if (videoMediaInfo != null) {
                cardDebrisTitle = videoMediaInfo.getTitle();
                publicStatus = videoMediaInfo.getPublicStatus();
            }
            if (videoMediaVideo != null) {
                subtitles = videoMediaVideo.getSubtitles();
            }
            long commentNum = 0;
            long upNum = 0;
            if (videoStats != null) {
                commentNum = videoStats.getCommentNum();
                upNum = videoStats.getUpNum();
            }
            CoverBean userAvatar = null;
            if (user != null) {
                userNickName = user.getNickName();
                userAvatar = user.getAvatar();
            }

            // The detail flag is true only when the public status equals 3; missing media info
            // leaves the status at 0 and the flag false.
            cardDebrisShowDetail = publicStatus == 3;
            subtitlesNull = subtitles == null;
            commentCount = NumberFormatUtils.formatCount(commentNum);
            upCount = NumberFormatUtils.formatCount(upNum);
            // The subtitle result is recorded as extra bits in the local copy only, 0x40 for a
            // null list and 0x20 otherwise; these bits never reach mDirtyFlags.
            if ((dirtyFlags & 0x18L) != 0) {
                if (subtitlesNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (userAvatar != null) {
                userAvatarUrl = userAvatar.getBestMediumUrl();
            }
        }
        // With bit 0x20 set, a list of two subtitles gives a size of 2, which is greater than 0,
        // so items count as present; an empty list leaves this false.
        if ((dirtyFlags & 0x20L) != 0 && (subtitles != null ? subtitles.size() : 0) > 0) {
            hasSubtitleItems = true;
        }
        // Endorsement copies the item check only when the list exists; a null list keeps it false.
        if ((dirtyFlags & 0x18L) != 0 && !subtitlesNull) {
            cardDebrisEndorsed = hasSubtitleItems;
        }

        // All seven card setters run together whenever the video or invalidate bit is set, so each
        // receives null, false or a count formatted from 0 when its source is missing.
        if ((dirtyFlags & 0x18L) != 0) {
            this.cardDebris.setTitle(cardDebrisTitle);
            this.cardDebris.setDetail(upCount);
            this.cardDebris.setAvatarUrl(commentCount);
            this.cardDebris.setEndorsed(cardDebrisEndorsed);
            this.cardDebris.setShowDetail(cardDebrisShowDetail);
            this.cardDebris.setVideoUrl(userAvatarUrl);
            this.cardDebris.setNickname(userNickName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full invalidation, and always to TRUE, so later video changes leave it
            // untouched.
            this.cardDebris.setShowVideo(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 means the title is refreshed when the askBean changes or on a full
            // invalidation, and it is applied through ImageLoader.setTitle.
            ImageLoader.setTitle(this.titleView, askBeanTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is the askText bit (0x4) or the invalidate bit; the text is passed on
            // unchanged, including when it is null.
            TextViewBindingAdapter.setText(this.answerCountText, askText);
        }
        // Runs the included binding after its setters, so the values set above are applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(cardDebris);
    }
}
