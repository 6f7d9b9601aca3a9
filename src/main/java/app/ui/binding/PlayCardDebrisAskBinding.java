/*
 * Binds a card with a question header and an embedded video block. The AskBean fills the header:
 * author avatar and nickname, a subtitle built from the creation time, and the question title. The
 * ContentMediaVideoBean feeds counts, uploader details and subtitle presence into the included
 * PlayCardDebrisAskNormalBinding. setAskBean sets bit 0x2, setMediaVideoBean 0x4, invalidateAll
 * 0x8, and a whole-object change of the included binding 0x1. executeBindings takes those bits
 * under the lock, refreshes the header for 0x2 or 0x8, pushes media values for 0x4 or 0x8, and
 * always runs the included binding's own bindings last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.CardAvatarTitleWidget;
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
import question.route.TimeFormatter;

public class PlayCardDebrisAskBinding extends ItemFollowAskNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Five slots in total. Slot 0, the root, contains one include of
        // play_card_debris_ask_normal, whose binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"play_card_debris_ask_normal"}, new int[]{3}, new int[]{R.layout.play_card_debris_ask_normal});
        viewIdMap = new SparseIntArray();
        // view_line is located by its id and stored in slot 4.
        viewIdMap.put(R.id.view_line, 4);
    }
    // 0x1: included card changed, 0x2: askBean, 0x4: mediaVideoBean, 0x8: invalidate all
    private long dirtyFlags = -1;

    public PlayCardDebrisAskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private PlayCardDebrisAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 and 2 hold the avatar-title and title
        // widgets, slot 3 the included binding and slot 4 the line view. The one observable slot
        // is treated by onFieldChange as the included binding.
        super(bindingComponent, root, 1
                , (CardAvatarTitleWidget) bindings[1]
                , (PlayCardDebrisAskNormalBinding) bindings[3]
                , (AskTitleView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
        );
        this.cardAvatarTitle.setTag(null);
        // Makes this binding the container of the included one, whose bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.cardDebrisAskNormal);
        this.cardTitleConstr.setTag(null);
        this.constrItemVideoBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        cardDebrisAskNormal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the ask variable and 13 the media variable; any other id returns false.
        if (2 == variableId) {
            setAskBean((AskBean) variable);
        }
        else if (13 == variableId) {
            setMediaVideoBean((ContentMediaVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAskBean(@Nullable AskBean AskInfoBean) {
        // The bean is not registered as observable, so only calling this setter again refreshes
        // the header; changes made inside the bean are not seen.
        this.mAskBean = AskInfoBean;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMediaVideoBean(@Nullable ContentMediaVideoBean Media) {
        this.mMediaVideoBean = Media;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it too.
        if (cardDebrisAskNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets this binding's bits to 0x8 and invalidates the included binding as well,
                // so both redraw fully.
                dirtyFlags = 0x8L;
        }
        cardDebrisAskNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardDebrisChanged((PlayCardDebrisAskNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCardDebrisChanged(PlayCardDebrisAskNormalBinding CardDebrisAskNormal, int fieldId) {
        // Only whole-object changes (fieldId 0) of the included binding set 0x1. No branch in
        // executeBindings tests 0x1 alone; the included binding's own pass runs at the end either
        // way.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AskBean askInfoBean = this.mAskBean;
        ContentMediaVideoBean mediaVideoBean = this.mMediaVideoBean;
        String emptyUrl = null;
        List<SubtitleBean> subtitles = null;
        String askTitle;
        String subTitle;
        boolean askStatusIsThree;
        String headImgAddress;
        String nickname;

        // 0xa means the ask bean changed or everything was invalidated. For example, after only
        // setMediaVideoBean the flags are 0x4, 0x4 & 0xa = 0, and the header is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            long createTime;
            UserBean contentUser;
            int status;
            if (askInfoBean != null) {
                createTime = askInfoBean.getCreateTime();
                contentUser = askInfoBean.getUser();
                status = askInfoBean.getStatus();
                askTitle = askInfoBean.getTitle();
            } else {
                // With a null bean, status is 0 and there is no user, so avatar and nickname
                // become null and the time is formatted from 0.
                createTime = 0;
                askTitle = null;
                contentUser = null;
                status = 0;
            }
            String createTimeDisplay = TimeFormatter.INSTANCE.formatTime(createTime);
            // A status of 3 is passed as the last argument of loadAvatarTitle.
            askStatusIsThree = status == 3;
            CoverBean avatar;
            if (contentUser != null) {
                avatar = contentUser.getAvatar();
                nickname = contentUser.getNickName();
            } else {
                avatar = null;
                nickname = null;
            }
            // Appends a fixed suffix to the formatted time. If formatTime returned null, Java
            // string concatenation would put the text null before the suffix.
            subTitle = createTimeDisplay + "·发布了问题";
            if (avatar != null) {
                headImgAddress = avatar.getUrl();
            } else {
                headImgAddress = null;
            }
        } else {
            askTitle = null;
            nickname = null;
            headImgAddress = null;
            subTitle = null;
            askStatusIsThree = false;
        }
        // 0xc means the media bean changed or everything was invalidated.
        long mediaDirtyFlags = dirtyFlags & 0xcL;
        boolean mediaStatusIsThree;
        boolean subtitlesMissing;
        String mediaAvatarUrl;
        String commentCountText;
        String likeCountText;
        String mediaNickname;
        if (mediaDirtyFlags != 0) {
            MediaInfoBean info;
            MediaVideoBean video;
            MediaStatsBean stats;
            UserBean user;
            if (mediaVideoBean != null) {
                info = mediaVideoBean.getMediaInfo();
                video = mediaVideoBean.getMediaVideo();
                stats = mediaVideoBean.getStats();
                user = mediaVideoBean.getUser();
            } else {
                user = null;
                info = null;
                video = null;
                stats = null;
            }
            // Missing info reads as status 0, so mediaStatusIsThree is false.
            int infoStatus = info != null ? info.getPublicStatus() : 0;
            if (video != null) {
                subtitles = video.getSubtitles();
            } else {
                subtitles = null;
            }
            long commentCount;
            long likeCount;
            if (stats != null) {
                commentCount = stats.getCommentNum();
                likeCount = stats.getLikeNum();
            } else {
                // Missing stats are formatted as counts of 0.
                commentCount = 0;
                likeCount = 0;
            }
            CoverBean userAvatar;
            if (user != null) {
                mediaNickname = user.getNickName();
                userAvatar = user.getAvatar();
            } else {
                userAvatar = null;
                mediaNickname = null;
            }
            mediaStatusIsThree = infoStatus == 3;
            subtitlesMissing = subtitles == null;
            commentCountText = NumberFormatUtils.formatCount(commentCount);
            likeCountText = NumberFormatUtils.formatCount(likeCount);
            // Bits 0x20 (no list) and 0x10 (list present) exist only in this local copy; 0x10 lets
            // the size test below run.
            if (mediaDirtyFlags != 0) {
                if (subtitlesMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // emptyUrl is null, so a user with no avatar yields a null URL.
            mediaAvatarUrl = userAvatar != null ? userAvatar.getUrl() : emptyUrl;
        } else {
            mediaAvatarUrl = null;
            mediaNickname = null;
            likeCountText = null;
            commentCountText = null;
            mediaStatusIsThree = false;
            subtitlesMissing = false;
        }
        // Example: 3 subtitles set 0x10 and give size 3 > 0, so true. An empty list gives false,
        // and a null list never sets 0x10, so also false.
        boolean showSubtitle = (dirtyFlags & 0x10L) != 0 && (subtitles != null ? subtitles.size() : 0) > 0;
        long bindMediaFlags = 0xcL & dirtyFlags;
        // Forced to false when the media part was not rebuilt; it is only applied when it was.
        if (bindMediaFlags == 0 || subtitlesMissing) {
            showSubtitle = false;
        }
        // Header writes happen only for 0xa, so a media-only change leaves the avatar, subtitle
        // and title untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageLoader.loadAvatarTitle(this.cardAvatarTitle, nickname, headImgAddress, subTitle, true, askStatusIsThree);
            ImageLoader.setTitle(this.cardTitleConstr, askTitle);
        }
        if (bindMediaFlags != 0) {
            // Passes subtitle presence to setEndorsed, like-count text to setDetail and
            // comment-count text to setAvatarUrl. Status 3 goes to setShowDetail, the uploader's
            // avatar URL to setVideoUrl and the nickname to setNickname.
            this.cardDebrisAskNormal.setEndorsed(showSubtitle);
            this.cardDebrisAskNormal.setDetail(likeCountText);
            this.cardDebrisAskNormal.setAvatarUrl(commentCountText);
            this.cardDebrisAskNormal.setShowDetail(mediaStatusIsThree);
            this.cardDebrisAskNormal.setVideoUrl(mediaAvatarUrl);
            this.cardDebrisAskNormal.setNickname(mediaNickname);
        }
        // Runs unconditionally, so the values set above and any pending changes of the included
        // binding are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.cardDebrisAskNormal);
    }
}
