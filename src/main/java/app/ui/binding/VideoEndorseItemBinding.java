/*
 * Binds a video card's count labels, detail text and avatar title from values passed to its
 * setters. Each setter stores its value in an inherited field, and all but setEndorsed OR one bit
 * into mDirtyFlags and request a rebind. executeBindings copies and clears the flags, then updates
 * only the views whose mask overlaps them; the 0x100 bit from invalidateAll covers every mask.
 * Several setters store into fields named differently from themselves, and executeBindings reads
 * each field by where it was stored. When the kid-mode manager reports a password, the two count
 * labels and the separator are hidden.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yixia.know.R;

import app.manager.Managers;
import app.share.links.ImageLoader;
import app.share.links.RequestUtils;

public class VideoEndorseItemBinding extends PlayCardDebrisAskNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views that have ids but no bound expressions; mapBindings places them at slots 6 to 9,
     * after the root at 0 and the five bound views at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView endorseText;
    @NonNull
    private final TextView separatorText;
    @NonNull
    private final TextView commentText;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_video, 6);
        sViewsWithIds.put(R.id.card_video_widget, 7);
        sViewsWithIds.put(R.id.txt_rec, 8);
        sViewsWithIds.put(R.id.linear_endorse_body, 9);
    }

    public VideoEndorseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoEndorseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to route; slots 6 to 9
        // come from sViewsWithIds and go only to the superclass.
        super(bindingComponent, root, 0
                , (com.yixia.know.widgets.CardLittleAvatarTitleWidget) bindings[5]
                , (com.yixia.know.widgets.SimpleMutePlayWidget) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.cardAvatarTitle.setTag(null);
        this.constrainBody.setTag(null);
        this.endorseText = (TextView) bindings[1];
        this.endorseText.setTag(null);
        this.separatorText = (TextView) bindings[2];
        this.separatorText.setTag(null);
        this.commentText = (TextView) bindings[3];
        this.commentText.setTag(null);
        this.txtDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 works as the all-views bit: every mask tested in executeBindings (0x101,
            // 0x110, 0x111, 0x12a, 0x144, 0x104) includes it, so a single invalidation rewrites
            // every view.
            mDirtyFlags = 256L;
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
        // Each recognised id is dispatched to its setter with an unchecked cast, so a value of the
        // wrong type throws ClassCastException; unknown ids return false.
        boolean variableSet = true;
        if (5 == variableId) {
            setDetail((java.lang.String) variable);
        } else if (25 == variableId) {
            setNickname((java.lang.String) variable);
        } else if (4 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (11 == variableId) {
            setShowDetail((java.lang.Boolean) variable);
        } else if (6 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        } else if (24 == variableId) {
            setVideoUrl((java.lang.String) variable);
        } else if (10 == variableId) {
            setShowVideo((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setEndorsed((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Desc) {
        // Held in mVideoUrl, which executeBindings reads as desc both for txtDetail's text (mask
        // 0x104) and for the emptiness check that sets its visibility.
        this.mVideoUrl = Desc;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable String EndorseNum) {
        // Held in mAvatarUrl and read back as the endorse count; bit 0x1 drives the endorse label,
        // its visibility and the separator.
        this.mAvatarUrl = EndorseNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAvatarUrl(@Nullable String FollowNum) {
        // Held in mNickname and read back as the follow count; bit 0x10 drives the comment label,
        // its visibility and the separator.
        this.mNickname = FollowNum;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEndorsed(@Nullable Boolean IsHaveZm) {
        this.mShowDetail = IsHaveZm;
    }

    @Override
    public void setShowVideo(@Nullable Boolean IsShowDesc) {
        // A null or false value hides txtDetail outright; only true lets the emptiness of the
        // detail text decide.
        this.mShowVideo = IsShowDesc;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowDetail(@Nullable Boolean IsUnknown) {
        // Held in mEndorsed and unboxed, with null becoming false, as the last argument to
        // loadAvatarTitle whenever mask 0x12a is dirty.
        this.mEndorsed = IsUnknown;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setVideoUrl(@Nullable String UserImgUrl) {
        // Held in mTitle and passed to loadAvatarTitle as the image URL.
        this.mTitle = UserImgUrl;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String UserName) {
        // Held in mDetail and passed to loadAvatarTitle as the user name under mask 0x12a.
        this.mDetail = UserName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock; the local copy then also collects branch-marker
            // bits above 0x100, which only record which values were computed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String endorseNum = this.mAvatarUrl;
        String userName = this.mDetail;
        String desc = this.mVideoUrl;
        Boolean isUnknown = this.mEndorsed;
        String followNum = this.mNickname;
        String userImgUrl = this.mTitle;
        Boolean isShowDesc = this.mShowVideo;
        // 8 is View.GONE and 0 is View.VISIBLE in every visibility below.
        int gone = 8;
        boolean hideSeparator = true;
        boolean noEndorseNum;
        int endorseVisibility;
        int hasEndorseNum;
        // Endorse validity feeds both the endorse label and the separator, so this block runs when
        // either count is dirty or after a full invalidation.
        if ((dirtyFlags & 0x111L) != 0L) {
            boolean validEndorseNum = RequestUtils.isNonZeroNumber(endorseNum);
            if ((dirtyFlags & 0x101L) != 0L) {
                dirtyFlags |= validEndorseNum ? 1073741824L : 536870912L;
            }
            noEndorseNum = !validEndorseNum;
            if ((dirtyFlags & 0x111L) != 0L) {
                if (noEndorseNum) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            long endorseDirty = dirtyFlags & 0x101L;
            if (endorseDirty != 0L) {
                int showEndorse;
                // The endorse label shows only when RequestUtils.isNonZeroNumber accepts the count
                // and the kid-mode manager reports no password; otherwise it is hidden.
                if (validEndorseNum && !Managers.getKidModeManager().hasPassword()) {
                    showEndorse = 1;
                } else {
                    showEndorse = 0;
                }
                if (endorseDirty != 0L) {
                    dirtyFlags |= showEndorse != 0 ? 4096L : 2048L;
                }
                if (showEndorse == 0) {
                    endorseVisibility = 8;
                } else {
                    endorseVisibility = 0;
                }
            } else {
                endorseVisibility = 0;
            }
            long endorseTextDirty = dirtyFlags & 0x101L;
            if (endorseTextDirty != 0L) {
                // Only null is replaced: a null count gives an empty prefix, so the label is a
                // space and the fixed suffix, while any non-null string is printed as it is.
                if (endorseNum != null) {
                    hasEndorseNum = 1;
                } else {
                    hasEndorseNum = 0;
                }
                if (endorseTextDirty != 0L) {
                    dirtyFlags |= hasEndorseNum != 0 ? 4194304L : 2097152L;
                }
            } else {
                hasEndorseNum = 0;
            }
        } else {
            endorseVisibility = 0;
            noEndorseNum = false;
            hasEndorseNum = 0;
        }
        boolean unknown = (dirtyFlags & 0x12aL) != 0L ? ViewDataBinding.safeUnbox(isUnknown) : false;
        long followDirty = dirtyFlags & 0x110L;
        int hasFollowNum;
        int commentVisibility;
        if (followDirty != 0L) {
            if (followNum != null) {
                hasFollowNum = 1;
            } else {
                hasFollowNum = 0;
            }
            boolean validFollowNum = RequestUtils.isNonZeroNumber(followNum);
            if (followDirty != 0L) {
                dirtyFlags |= hasFollowNum != 0 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                if (validFollowNum) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            int showComment;
            // Mirrors the endorse rule: the comment label shows only for an accepted follow count
            // when no kid-mode password is set.
            if (validFollowNum && !Managers.getKidModeManager().hasPassword()) {
                showComment = 1;
            } else {
                showComment = 0;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= showComment != 0 ? 16384L : 8192L;
            }
            commentVisibility = showComment != 0 ? 0 : 8;
        } else {
            hasFollowNum = 0;
            commentVisibility = 0;
        }
        long showDescDirty = dirtyFlags & 0x144L;
        boolean hideDesc;
        if (showDescDirty != 0L) {
            // safeUnbox turns a null show flag into false, so a flag that was never set hides the
            // detail.
            hideDesc = !ViewDataBinding.safeUnbox(isShowDesc);
            if (showDescDirty != 0L) {
                if (hideDesc) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            hideDesc = false;
        }
        long descDirty = dirtyFlags & 0x20000L;
        int descVisibility;
        // Bit 0x20000 is set above only when the detail is not hidden, so emptiness is tested only
        // for text that could show; text that RequestUtils.isEmptyOrNullString flags is then
        // hidden.
        if (descDirty != 0L) {
            boolean emptyDesc = RequestUtils.isEmptyOrNullString(desc);
            if (descDirty != 0L) {
                dirtyFlags |= emptyDesc ? 1024L : 512L;
            }
            if (emptyDesc) {
                descVisibility = 8;
            } else {
                descVisibility = 0;
            }
        } else {
            descVisibility = 0;
        }
        boolean missingCount;
        // 0x80000 marks a valid endorse count, so the follow count is rechecked only in that case;
        // with an invalid endorse count, missingCount is forced true below anyway.
        if ((dirtyFlags & 0x90000L) != 0L && (dirtyFlags & 0x80000L) != 0L) {
            boolean validFollowNum = RequestUtils.isNonZeroNumber(followNum);
            if ((dirtyFlags & 0x110L) != 0L) {
                if (validFollowNum) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            missingCount = !validFollowNum;
        } else {
            missingCount = false;
        }
        String endorseLabel = (dirtyFlags & 0x101L) != 0L ? (hasEndorseNum == 0 ? "" : endorseNum) + " \u8d5e\u540c" : null;
        String commentLabel = (dirtyFlags & 0x110L) != 0L ? (hasFollowNum == 0 ? "" : followNum) + " \u8bc4\u8bba" : null;
        // Example: a show flag of true with text that RequestUtils does not report as empty gives
        // 0, while a null show flag gives 8 without looking at the text.
        int detailVisibility = (dirtyFlags & 0x144L) != 0L ? hideDesc ? 8 : descVisibility : 0;
        long separatorDirty = dirtyFlags & 0x111L;
        int separatorVisibility;
        // The separator shows only when both counts are accepted and no kid-mode password is set;
        // for example, an accepted endorse count with a rejected follow count leaves missingCount
        // true, hideSeparator stays true and the visibility is 8.
        if (separatorDirty != 0L) {
            if (noEndorseNum) {
                missingCount = true;
            }
            if (separatorDirty != 0L) {
                dirtyFlags |= missingCount ? 268435456L : 134217728L;
            }
            if (!missingCount) {
                hideSeparator = Managers.getKidModeManager().hasPassword();
            }
            if ((dirtyFlags & 0x111L) != 0L) {
                dirtyFlags |= hideSeparator ? 67108864L : 33554432L;
            }
            separatorVisibility = !hideSeparator ? 0 : gone;
        } else {
            separatorVisibility = 0;
        }
        // Each view group below is written only when its own mask overlaps the dirty flags, so a
        // change to one input leaves unrelated views untouched.
        if ((dirtyFlags & 0x12aL) != 0L) {
            ImageLoader.loadAvatarTitle(this.cardAvatarTitle, userName, userImgUrl, unknown);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            TextViewBindingAdapter.setText(this.endorseText, endorseLabel);
            this.endorseText.setVisibility(endorseVisibility);
        }
        if ((0x111L & dirtyFlags) != 0L) {
            this.separatorText.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            TextViewBindingAdapter.setText(this.commentText, commentLabel);
            this.commentText.setVisibility(commentVisibility);
        }
        // Detail text and detail visibility use different masks: the text follows the detail value
        // (0x4), while the visibility also follows the show flag (0x40).
        if ((0x104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.txtDetail, desc);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            this.txtDetail.setVisibility(detailVisibility);
        }
    }

}
