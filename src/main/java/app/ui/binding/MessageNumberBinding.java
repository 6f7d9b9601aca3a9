/*
 * Data-binding implementation for a message list item that observes one Message and copies its
 * cover, content, title and formatted creation time into the views. setItem or an observed change
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes a copy of the bits and clears
 * them under a lock, then refreshes all four views when either bit is set. The message is
 * registered in local field slot 0, which is how onFieldChange routes its changes back here.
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

import app.message.model.Message;
import app.share.links.ImageLoader;
import question.route.TimeFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public class MessageNumberBinding extends MessageQuestionItemBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slots 5 and 6 are assigned by id. Slot 0 is the root, and slots 1 to 4 are the other
        // views mapBindings finds, seven slots in all.
        sViewsWithIds.put(R.id.tv_message_number, 5);

        sViewsWithIds.put(R.id.space2, 6);

    }

    @NonNull

    private final ConstraintLayout rootLayout;

    // bit 0x1: the message changed, bit 0x2: everything invalidated
    private long dirtyFlags = -1L;

    public MessageNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private MessageNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local field slot, the one setItem fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1

            , (SimpleDraweeView) bindings[1]

            , (View) bindings[6]

            , (TextView) bindings[3]

            , (TextView) bindings[5]

            , (TextView) bindings[4]

            , (TextView) bindings[2]

        );
        // Clears the tags on the views that carry expressions, now that mapBindings has read them.
        this.ivMessageIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContent.setTag(null);
        this.messageTime.setTag(null);
        this.messageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();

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
            dirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field and holds the current Message.
        switch (localFieldId) {

            case 0 :

                return onModelFieldChange((Message) object, fieldId);

        }
        return false;

    }

    private boolean onModelFieldChange(Message Model, int fieldId) {

        switch (fieldId) {

            // any property of the message changed
            case 0: {

                synchronized (this) {

                    // Only the catch-all field id is handled; a change reported for a single named
                    // property falls through, returns false and requests no rebind.
                    dirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

            // Id 14 is the only variable accepted, the same id setItem passes to
            // notifyPropertyChanged. Any other id returns false and is ignored.
            if (14 == variableId) {

                setItem((Message) variable);

            }

            else {

                variableSet = false;

            }

            return variableSet;

    }

    @Override
    public void setItem(@Nullable Message Item) {

        // Registration happens first, so the binding listens to the new Message and stops tracking
        // the previous one before the field and dirty bit change; passing null leaves the slot
        // empty.
        updateRegistration(0, Item);

        this.item = Item;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(14);

        super.requestRebind();

    }


    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and resetting the flags together under the lock means a change that arrives
            // during execution sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        Message _model = item;

        java.lang.String _strContent = null;

        long __model_CreateTime = 0;

        java.lang.String _strTime = null;

        java.lang.String _tiTitle = null;

        java.lang.String _tiContent = null;

        // Either bit qualifies. setItem gives 0x1 & 0x3 = 1 and invalidateAll gives 0x2 & 0x3 = 2,
        // both nonzero. With a null item, every string stays null and the time is formatted from
        // 0.
        if (( dirtyFlags & 0x3L) != 0) {
            // read Message.content
            if (_model != null) {

                _strContent = _model.getContent();

            }
            // read Message.title
            if (_model != null) {

                _tiTitle = _model.getTitle();

            }
            // read Message.CreateTime
            if (_model != null) {

                __model_CreateTime = _model.getCreateTime();

            }
            if (_model != null) {

                _tiContent = _model.getCover();

            }

            _strTime = TimeFormatter.format(__model_CreateTime);

        }

        if (( dirtyFlags & 0x3L) != 0) {

            // The cover read into _tiContent feeds the icon image, while content, formatted time
            // and title go to the three text views.
            ImageLoader.loadImage(this.ivMessageIcon, _tiContent);

            TextViewBindingAdapter.setText(this.messageContent, _strContent);

            TextViewBindingAdapter.setText(this.messageTime, _strTime);

            TextViewBindingAdapter.setText(this.messageTitle, _tiTitle);

        }

    }
}
