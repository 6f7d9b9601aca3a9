/*
 * Binds ten string and boolean inputs of an endorsement card to its views. Five inputs are
 * forwarded to the included card binding. Title, subtitle and the following flag go to the avatar
 * title widget through ImageLoader. Author and time become two count labels with a separator
 * between them. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind; executeBindings later takes and clears those bits and updates only the
 * views whose mask overlaps them, while lifecycle owner, invalidation and pending checks are
 * forwarded to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.yixia.know.R;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;

import app.share.links.ImageLoader;
import app.share.links.RequestUtils;

public class CardEndorseBinding extends CardDebrisAskNormalBinding {

    /**
     * Describes the single included layout: the root slot 0 contains it, and it is stored at
     * bindings index 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps linear_endorse_body, which has an id but no binding expression, to bindings index 6 so
     * mapBindings can still find it.
     */
    @Nullable
    private static final SparseIntArray VIEWS;
    static {
        // Seven slots match the seven-entry bindings array the constructor reads, indexes 0
        // through 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        String[] INCLUDES_0 = new String[]{"card_debris_ask_img_center_mormal"};
        int[] INCLUDES_1 = new int[]{5};
        int[] INCLUDES_2 = new int[]{R.layout.card_debris_ask_img_center_mormal};
        INCLUDES.setIncludes(0, INCLUDES_0, INCLUDES_1, INCLUDES_2);
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.linear_endorse_body, 6);
    }
    // invalidate flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView endorseText;
    @NonNull
    private final TextView separatorText;
    @NonNull
    private final TextView commentText;

    /**
     * mapBindings walks root once and fills seven entries: 0 the root layout, 1 to 3 the three
     * text views, 4 the avatar widget, 5 the included binding and 6 the body layout.
     */
    public CardEndorseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }
    private CardEndorseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is tracked, and onFieldChange accepts only index 0.
        super(bindingComponent, root, 1
                , (CardDebrisAskImgCenterBinding) bindings[5]
                , (CardLittleAvatarTitleWidget) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[6]
        );
        // Links the included binding to this one as its container before any bindings run.
        this.setContainedBinding(cardDebris);
        // Clears the layout tags that mapBindings matched on; from here on the views are reached
        // through fields.
        this.avatarTitle.setTag(null);
        this.bodyLayout.setTag(null);
        this.endorseText = (TextView) bindings[1];
        this.endorseText.setTag(null);
        this.separatorText = (TextView) bindings[2];
        this.separatorText.setTag(null);
        this.commentText = (TextView) bindings[3];
        this.commentText.setTag(null);
        // Stores this binding on the root view so a later lookup of the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * A fieldId of 0 from the included binding sets bit 0x1. No mask in executeBindings tests that
     * bit; it only keeps mDirtyFlags non-zero so hasPendingBindings reports true until the next
     * pass clears it.
     */
    private boolean observe0(CardDebrisAskImgCenterBinding CardDebris, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for unknown ids. Each
     * setter notifies with the same id it is dispatched on, so the two must stay in step. A value
     * of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setSubtitle((String) variable);
        }
        else if (5 == variableId) {
            setAuthor((String) variable);
        }
        else if (8 == variableId) {
            setContent((String) variable);
        }
        else if (25 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setSource((String) variable);
        }
        else if (17 == variableId) {
            setLikeCount((String) variable);
        }
        else if (18 == variableId) {
            setCommentCount((String) variable);
        }
        else if (9 == variableId) {
            setEndorsed((Boolean) variable);
        }
        else if (11 == variableId) {
            setFollowing((Boolean) variable);
        }
        else if (6 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardDebris.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * All ten setters follow this pattern: store the field, set the input's own bit (0x20 here)
     * under the lock that executeBindings also takes, notify the variable id, then schedule a
     * rebind. Setting the same value again still marks it dirty.
     */
    @Override
    public void setSource(@Nullable String Desc) {
        this.source = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the endorse label and also the separator.
     */
    @Override
    public void setAuthor(@Nullable String EndorseNum) {
        this.author = EndorseNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds the comment label and also the separator.
     */
    @Override
    public void setTime(@Nullable String FollowNum) {
        this.time = FollowNum;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included binding has its own pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cardDebris.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 ends up in cardDebris.setTitle.
     */
    @Override
    public void setContent(@Nullable String ImageUrl) {
        this.content = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100 ends up in cardDebris.setFollowed.
     */
    @Override
    public void setEndorsed(@Nullable Boolean IsHaveZm) {
        this.endorsed = IsHaveZm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds the avatar widget through the unboxed flag.
     */
    @Override
    public void setFollowing(@Nullable Boolean IsUnknown) {
        this.following = IsUnknown;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, because 0x800 is part of every mask that guards a view update, so
     * the individual bits add nothing once it is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        this.cardDebris.invalidateAll();
        requestRebind();
    }

    /**
     * Bit 0x40 ends up in cardDebris.setDetail.
     */
    @Override
    public void setLikeCount(@Nullable String PlayNum) {
        this.likeCount = PlayNum;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x80 ends up in cardDebris.setPlayCount.
     */
    @Override
    public void setCommentCount(@Nullable String PlayTime) {
        this.commentCount = PlayTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is one of the three avatar widget inputs.
     */
    @Override
    public void setSubtitle(@Nullable String UserImgUrl) {
        this.subtitle = UserImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is one of the three avatar widget inputs.
     */
    @Override
    public void setTitle(@Nullable String UserName) {
        this.title = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Takes and clears the bits in one locked step, so a setter running during the pass sets a
     * fresh bit and causes another pass. Bits 0x1 to 0x800 come from setters and invalidateAll.
     * Bits from 0x1000 upward are set only on the local copy as bookkeeping and are never stored
     * back.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String author = this.author;
        String content = this.content;
        String title = this.title;
        String source = this.source;
        String likeCount = this.likeCount;
        String commentCount = this.commentCount;
        Boolean endorsed = this.endorsed;
        Boolean following = this.following;
        String time = this.time;

        // safeUnbox turns a null following value into false.
        boolean followingBoolean = (dirtyFlags & 0xa12L) != 0 ? ViewDataBinding.safeUnbox(following) : false;
        boolean separatorHidden = true;
        boolean authorInvalid;
        boolean authorNotNull;
        int endorseVisibility;
        // Runs when author, time or a full refresh is dirty, since the separator needs the author
        // result even when only time changed.
        if ((dirtyFlags & 0xc04L) != 0) {
            boolean authorValid = RequestUtils.isNonZeroNumber(author);
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags |= authorValid ? 0x2000L : 0x1000L;
            }
            // With only time dirty the computed VISIBLE is never applied, because the endorse text
            // update is guarded by 0x804.
            if ((dirtyFlags & 0x804L) != 0 && !authorValid) {
                endorseVisibility = View.GONE;
            } else {
                endorseVisibility = View.VISIBLE;
            }
            authorInvalid = !authorValid;
            if ((dirtyFlags & 0xc04L) != 0) {
                if (authorInvalid) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x804L) != 0) {
                // The null check lets the label use an empty string in place of a missing author.
                authorNotNull = author != null;
                dirtyFlags |= authorNotNull ? 0x200000L : 0x100000L;
            } else {
                authorNotNull = false;
            }
        } else {
            authorInvalid = false;
            authorNotNull = false;
            endorseVisibility = View.VISIBLE;
        }

        boolean timeNotNull;
        int commentVisibility;
        // commentVisibility is GONE when time fails RequestUtils.isNonZeroNumber.
        if ((dirtyFlags & 0xc00L) != 0) {
            timeNotNull = time != null;
            boolean timeValid = RequestUtils.isNonZeroNumber(time);
            dirtyFlags |= timeNotNull ? 0x8000L : 0x4000L;
            if (timeValid) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            commentVisibility = timeValid ? View.VISIBLE : View.GONE;
        } else {
            timeNotNull = false;
            commentVisibility = View.VISIBLE;
        }

        boolean timeInvalid;
        // Bit 0x40000 is set above only when author passed its check, so time is checked here only
        // in that case. Otherwise timeInvalid stays false and the separator keeps its hidden
        // default.
        if ((dirtyFlags & 0x48000L) != 0 && (dirtyFlags & 0x40000L) != 0) {
            boolean timeValid = RequestUtils.isNonZeroNumber(time);
            if ((dirtyFlags & 0xc00L) != 0) {
                if (timeValid) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            timeInvalid = !timeValid;
        } else {
            timeInvalid = false;
        }

        // Example: author "12" gives "12" followed by a space and the fixed suffix. A null author
        // gives the space and suffix alone.
        String endorseLabel = (dirtyFlags & 0x804L) != 0 ? (authorNotNull ? author : "") + " 赞同" : null;
        // Built like the endorse label, with time and a different suffix. It stays null when time
        // is not dirty, but then it is not applied.
        String commentLabel = (dirtyFlags & 0xc00L) != 0 ? (timeNotNull ? time : "") + " 评论" : null;

        // the separator is hidden when either count is not valid
        int separatorVisibility;
        // Trace: if author passes and time fails, separatorHidden becomes timeInvalid, which is
        // true, so the separator is GONE. If author fails, separatorHidden keeps its initial true.
        if ((dirtyFlags & 0xc04L) != 0) {
            if (!authorInvalid) {
                separatorHidden = timeInvalid;
            }
            dirtyFlags |= separatorHidden ? 0x800000L : 0x400000L;
            separatorVisibility = separatorHidden ? View.GONE : View.VISIBLE;
        } else {
            separatorVisibility = View.VISIBLE;
        }

        // Each forwarded input goes over only when its own bit or a full refresh is dirty. The
        // target setter names differ: source goes to setSubtitle and content to setTitle.
        if ((dirtyFlags & 0x820L) != 0) {
            this.cardDebris.setSubtitle(source);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.cardDebris.setTitle(content);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.cardDebris.setFollowed(endorsed);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.cardDebris.setDetail(likeCount);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.cardDebris.setPlayCount(commentCount);
        }

        if ((dirtyFlags & 0xa12L) != 0) {
            // The widget gets all three values together, so a change to any one of them reloads
            // all three.
            ImageLoader.loadAvatarTitle(this.avatarTitle, title, subtitle, followingBoolean);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.endorseText, endorseLabel);
            this.endorseText.setVisibility(endorseVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.separatorText.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, commentLabel);
            this.commentText.setVisibility(commentVisibility);
        }
        // Runs the included binding's pending work now, after the setters above, so both layouts
        // update in the same pass.
        ViewDataBinding.executeBindingsOn(cardDebris);
    }

    /**
     * Only the included binding, local field 0, is observed; other field indexes are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return observe0((CardDebrisAskImgCenterBinding) object, fieldId);
    }
}
