/*
 * Fills a message-list row from an AnswerInfo and a separate text string: title, icon, count
 * badge, formatted time and body text. Each setter stores its value in a parent field, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose inputs changed. Bit 0x1 stands for the data, 0x2 for the text and 0x4 for a
 * full invalidate. Bits 0x8 to 0x40 are set inside executeBindings to record which branch of the
 * count tests was taken.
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

import app.message.model.AnswerInfo;
import app.message.model.AuthorInfo;
import app.share.links.ImageLoader;
import question.route.TimeFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public class ItemAnswerStatsBinding extends ItemMsgGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the spacer is mapped by id, to slot 6. Slots 1 to 5 hold the bound views and slot 0
        // the root, seven slots in all.
        sViewsWithIds.put(R.id.space2, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemAnswerStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 14 goes to the data setter and id 3 to the text setter. Any other id returns false,
        // so the caller knows the variable was not handled.
        boolean variableSet = true;
        if (14 == variableId) {
            setMessageData((AnswerInfo) variable);
        } else if (3 == variableId) {
            setMessageText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageText(@Nullable String MessageText) {
        this.mMessageText = MessageText;
        synchronized (this) {
            // Sets only the text bit, so executeBindings refreshes the content view alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMessageData(@Nullable AnswerInfo MessageData) {
        this.mMessageData = MessageData;
        synchronized (this) {
            // Sets only the data bit, which drives the icon, count, time and title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidate refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageDataGetName = null;
        String messageNumberText = null;
        int messageNumberVisibility = 0;
        boolean messageDataGetCountGtInt0 = false;
        AnswerInfo messageData = this.mMessageData;
        String messageText = this.mMessageText;
        AuthorInfo messageDataGetAuthor = null;
        boolean intGttInt9900 = false;
        String messageTime = null;
        long messageDataGetAddTime = 0L;
        String stringValueOfMessageDataGetCount = null;
        String messageDataGetIcon = null;
        int messageDataGetCount = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With null data every value keeps its default: no name or icon, a count of 0 and
                // an add time of 0.
                if (messageData != null) {
                    // read messageData.name
                    messageDataGetName = messageData.getName();
                    // read messageData.count
                    messageDataGetCount = messageData.getCount();
                    // read messageData.author
                    messageDataGetAuthor = messageData.getAuthor();
                    // read messageData.icon
                    messageDataGetIcon = messageData.getIcon();
                }


                // read messageData.count > 99
                intGttInt9900 = (messageDataGetCount) > (99);
                // read messageData.count > 0
                messageDataGetCountGtInt0 = (messageDataGetCount) > (0);
            // A count of 120 sets 0x40 and skips the string conversion below. A count of 7 sets
            // 0x20, so the number text is built.
            if((dirtyFlags & 0x5L) != 0) {
                if(intGttInt9900) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(messageDataGetCountGtInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A missing author leaves the add time at 0, which is still passed to the
                // formatter.
                if (messageDataGetAuthor != null) {
                    // read messageData.author.addTime
                    messageDataGetAddTime = messageDataGetAuthor.getAddTime();
                }
            // read messageData.count > 0 ? View.VISIBLE : View.INVISIBLE
            messageNumberVisibility = (messageDataGetCountGtInt0) ? (View.VISIBLE) : (View.INVISIBLE);
            messageTime = TimeFormatter.format(messageDataGetAddTime);
        }
        // Only reached on the 0x20 branch, that is, when the count is 99 or less.
        if ((dirtyFlags & 0x20L) != 0) {
            // read "" + messageData.count
            stringValueOfMessageDataGetCount = "" + messageDataGetCount;
        }
        // For example, a count of 7 gives "7", a count of 120 gives "99+", and null data gives
        // "0".
        if ((dirtyFlags & 0x5L) != 0) {
            // read messageData.count > 99 ? "99+" : "" + messageData.count
            messageNumberText = (intGttInt9900) ? ("99+") : (stringValueOfMessageDataGetCount);
        }
        // Updates the views fed by the data. A count of 0 hides the badge with INVISIBLE, which
        // keeps its space in the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.messageIcon, messageDataGetIcon);
            TextViewBindingAdapter.setText(this.messageNumber, messageNumberText);
            this.messageNumber.setVisibility(messageNumberVisibility);
            TextViewBindingAdapter.setText(this.messageTime, messageTime);
            TextViewBindingAdapter.setText(this.messageTitle, messageDataGetName);
        }
        // The body text changes on a text update or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageContent, messageText);
        }
    }

    private ItemAnswerStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        // Clears each bound view's tag now that mapBindings has read it.
        this.messageIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContent.setTag(null);
        this.messageNumber.setTag(null);
        this.messageTime.setTag(null);
        this.messageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
