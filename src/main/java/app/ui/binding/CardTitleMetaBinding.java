/*
 * Binds one Message to a list card: title, content, formatted creation time, a cover image and a
 * status text view. setSysMessage, and whole-object change notices from the registered model, set
 * bit 0x1 and request a rebind; invalidateAll sets 0x2. executeBindings later takes and clears
 * those bits under the instance lock, reads the model and writes every view. The cover and the
 * status view are VISIBLE only when the cover URL and the jump URL are non-null and non-empty, and
 * GONE otherwise.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.share.links.ImageLoader;
import app.message.model.Message;
import question.route.TimeFormatter;

public class CardTitleMetaBinding extends ItemMsgListSysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No include table and no id table are passed to mapBindings, so all six slots are filled
        // from the views' binding tags. Slot 0 is the root and slot 5 is the status text.
        includedLayouts = null;
        viewIdMap = null;
    }
    // 0x1: model changed, 0x2: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView statusText;

    public CardTitleMetaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private CardTitleMetaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which setSysMessage fills with the model.
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Each mapped view has its tag cleared once it is held in a field.
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the Message variable. Any other id returns false, so the caller knows
        // the value was not applied.
        if (14 == variableId) {
            setSysMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSysMessage(@Nullable Message model) {
        // Registering in slot 0 makes change notices from this model arrive in onFieldChange with
        // localFieldId 0. Passing another model or null replaces the earlier registration.
        updateRegistration(0, model);
        this.mSysMessage = model;
        synchronized(this) {
            // executeBindings takes and clears the flags under this same lock, so a change racing
            // a bind is either seen by it or left for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already drives every write in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((Message) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(Message Model, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the model dirty. A notice for a single
        // property returns false and causes no rebind.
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
        // Copies and clears the flags in one locked step; bits set while the views are being
        // written stay for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message model = this.mSysMessage;
        String coverUrl = null;
        String content;
        String createTimeDisplay;
        String title;
        String jumpUrl;
        boolean coverUrlNotNull;
        boolean jumpUrlNotNull;

        // 0x3 means the model was set, changed as a whole, or everything was invalidated. For
        // example, 0x1 & 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
            long createTime;
            if (model != null) {
                createTime = model.getCreateTime();
                content = model.getContent();
                title = model.getTitle();
                coverUrl = model.getCover();
                jumpUrl = model.getJumpUrl();
            } else {
                createTime = 0;
                jumpUrl = null;
                content = null;
                title = null;
            }
            createTimeDisplay = TimeFormatter.INSTANCE.formatTime(createTime);
            coverUrlNotNull = coverUrl != null;
            jumpUrlNotNull = jumpUrl != null;
            // Bits 0x4 to 0x80 live only in the local copy and record which URLs are non-null; the
            // empty-string tests below run only for those.
            if (coverUrlNotNull) {
                    dirtyFlags |= 0x80L;
            } else {
                    dirtyFlags |= 0x40L;
            }
            if (jumpUrlNotNull) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
        } else {
            jumpUrl = null;
            createTimeDisplay = null;
            content = null;
            title = null;
            coverUrlNotNull = false;
            jumpUrlNotNull = false;
        }

        boolean coverUrlNotEmpty;
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: a cover of "" gives equals true, so coverUrlNotEmpty is false and the cover
            // becomes GONE; "a.jpg" gives true and VISIBLE.
            coverUrlNotEmpty = !(coverUrl != null ? coverUrl.equals("") : false);
        } else {
            coverUrlNotEmpty = false;
        }
        boolean jumpUrlNotEmpty;
        if ((dirtyFlags & 0x8L) != 0) {
            jumpUrlNotEmpty = !(jumpUrl != null ? jumpUrl.equals("") : false);
        } else {
            jumpUrlNotEmpty = false;
        }
        int statusVisibility;
        int coverVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Null URLs are forced to false here, so null and "" both end up GONE.
            if (!jumpUrlNotNull) {
                jumpUrlNotEmpty = false;
            }
            if (!coverUrlNotNull) {
                coverUrlNotEmpty = false;
            }
            dirtyFlags |= jumpUrlNotEmpty ? 0x200L : 0x100L;
            dirtyFlags |= coverUrlNotEmpty ? 0x20L : 0x10L;
            statusVisibility = jumpUrlNotEmpty ? View.VISIBLE : View.GONE;
            coverVisibility = coverUrlNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            // These are placeholders only; nothing is written to the views unless the same 0x3
            // test passes below.
            coverVisibility = 0;
            statusVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image load runs even for a null or empty URL; the visibility set next is what
            // hides the cover.
            ImageLoader.loadImage(this.ivCover, coverUrl);
            this.ivCover.setVisibility(coverVisibility);
            this.statusText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.tvContent, content);
            TextViewBindingAdapter.setText(this.tvTime, createTimeDisplay);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
