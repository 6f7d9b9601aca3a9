/*
 * Binds one answer object to a card made of an avatar-and-title widget, a cover image, a title
 * text and a play-info text. setAnswer and invalidateAll only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock. If the answer
 * bit or the invalidate bit is set, it walks answer, media, then media info, user, cover and
 * stats, treating any missing level as null or zero, and writes the results to the views. The
 * play-info text depends on whether the formatted play count is exactly "0".
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.UserBean;

import app.helper.TimeFormatUtils;
import app.share.links.ImageLoader;
import app.util.NumberFormatUtils;

public class AnswerItemBinding extends BannerHeadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are reached only by id and land in binding slots 5 and 6, while slots 0 to 4
        // hold the views that the bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_rec, 5);
        sViewsWithIds.put(R.id.constrain_bottom, 6);
    }

    public AnswerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped from the root view, and the private constructor then casts each
        // slot to the view type in the order the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.yixia.know.widgets.CardLittleAvatarTitleWidget) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the five views written by bindings, while the id-only views in slots
        // 5 and 6 are left as they are.
        this.cardLittleAvatar.setTag(null);
        this.bannerCardBody.setTag(null);
        this.simpleImage.setTag(null);
        this.detailText.setTag(null);
        this.playNumText.setTag(null);
        setRootTag(root);
        // Queues a first bind so the views are filled even before an answer is set; with a null
        // answer, the title, nickname and both URLs passed on are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, so a pending answer bit is dropped,
                // but bit 0x2 alone sends executeBindings down the same full recompute path.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the answer, and any other id leaves state unchanged and returns false.
        if (1 == variableId) {
            setAnswer((AnswerBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAnswer(@Nullable AnswerBean AskBean) {
        // Only stores and flags the answer, and the views change later in executeBindings, not
        // here.
        this.mAnswer = AskBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so bits set after this point
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerBean answer = mAnswer;
        MediaInfoBean answerMediaInfo = null;
        String answerCoverUrl = null;
        boolean answerMediaTypeIs3 = false;
        String playCountText = null;
        String answerUserAvatarUrl = null;
        boolean playTimesEquals0 = false;
        String answerMediaTitle = null;
        String answerUserNickname = null;
        String durationText = null;
        String playAndDurationText = null;
        String playInfoText = null;

        // 0x3 covers both the answer bit and the invalidate bit, and either one recomputes every
        // value below from the current answer.
        if ((dirtyFlags & 0x3L) != 0) {
                ContentMediaBean answerContent = null;
                if (answer != null) {
                    answerContent = answer.getMedia();
                }

                UserBean answerUser = null;
                CoverBean answerCover = null;
                MediaStatsBean answerStats = null;
                if (answerContent != null) {
                    answerMediaInfo = answerContent.getMediaInfo();
                    answerUser = answerContent.getUser();
                    answerCover = answerContent.getCover();
                    answerStats = answerContent.getStats();
                }

                int answerMediaType = 0;
                if (answerMediaInfo != null) {
                    answerMediaType = answerMediaInfo.getPublicStatus();
                    answerMediaTitle = answerMediaInfo.getTitle();
                }

                CoverBean answerUserAvatar = null;
                if (answerUser != null) {
                    answerUserNickname = answerUser.getNickName();
                    answerUserAvatar = answerUser.getAvatar();
                }

                answerCoverUrl = (answerCover != null) ? answerCover.getUrl() : null;
                // Missing stats count as 0 plays rather than leaving the count unset.
                long answerPlayCount = (answerStats != null) ? answerStats.getPlayNum() : 0L;
                // Public status 3 becomes the flag passed to the avatar widget, and without media
                // info the status stays 0, so the flag is false.
                answerMediaTypeIs3 = answerMediaType == 3;
                playCountText = NumberFormatUtils.formatCount(answerPlayCount);
                answerUserAvatarUrl = (answerUserAvatar != null) ? answerUserAvatar.getBestSmallUrl() : null;

                // Compares the formatted text rather than the raw count, so the case follows what
                // formatCount returns, and a null text counts as not "0".
                playTimesEquals0 = (playCountText != null) ? playCountText.equals("0") : false;
            // Records the chosen case as a bit kept only in the local copy: 0x8 when the text is
            // "0", 0x4 otherwise, and neither bit reaches mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(playTimesEquals0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc is 0x4 | 0x8, and one of them is set whenever the block above ran, so the duration
        // is formatted on every recompute, with missing media info giving a duration of 0.
        if ((dirtyFlags & 0xcL) != 0) {
                durationText = TimeFormatUtils.formatDuration((answerMediaInfo != null) ? answerMediaInfo.getDuration() : 0L);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // For a count text "12" and a duration text D, the result is "12", a space, the
                // fixed label, " | " and then D.
                playAndDurationText = playCountText + " \u64ad\u653e | " + durationText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // a play count of "0" shows the duration alone
                playInfoText = (playTimesEquals0) ? (durationText) : (playAndDurationText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together on each pass, so a null answer still reaches
            // these calls with null values instead of being skipped.
            ImageLoader.loadAvatarTitle(this.cardLittleAvatar, answerUserNickname, answerUserAvatarUrl, answerMediaTypeIs3);
            ImageLoader.loadImage(this.simpleImage, answerCoverUrl);
            TextViewBindingAdapter.setText(this.detailText, answerMediaTitle);
            TextViewBindingAdapter.setText(this.playNumText, playInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
        flag 2 (0x4L): formatted play count is not "0"
        flag 3 (0x8L): formatted play count is "0"
    flag mapping end*/
}
