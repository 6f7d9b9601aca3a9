/*
 * Binds a message item layout whose one String variable, text, is shown in the like TextView, with
 * null shown as an empty string. setText stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under a lock and writes the text only when the
 * text bit or the full-rebind bit is set. The other views are found by id and passed to the
 * CardDebrisAskInteractionBinding superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class ItemConsentMessageBindingImpl extends CardDebrisAskInteractionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_message, txt_share and consent_widget fill slots 2, 3 and 4. Slots 0 and 1 are not
        // in this id map, so mapBindings finds them by tag instead.
        sViewsWithIds.put(R.id.txt_message, 2);
        sViewsWithIds.put(R.id.txt_share, 3);
        sViewsWithIds.put(R.id.consent_widget, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConsentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the bound like view and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemConsentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.yixia.know.widgets.ConsentCheckWidget) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // like's tag is cleared as well because it is the view that receives bound text.
        this.like.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L (flag 1) is the full-rebind bit; together with the text bit 0x1L it forms
                // the 0x3L mask checked in executeBindings.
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
        // Only variable id 12 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (12 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        // The order is store, mark dirty, notify observers of property 12, then schedule a rebind,
        // so the scheduled pass sees the new value and flag.
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setText that arrives during this pass
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.String textJavaLangObjectNull = null;
        boolean textNotNull = false;

        // Runs when text changed (0x1L) or everything was invalidated (0x2L). After construction
        // the flags are 0x2L, and 0x2L & 0x3L = 2, so the first pass computes the text. If mText
        // is still null, it yields "".
        if ((dirtyFlags & 0x3L) != 0) {

                textNotNull = text != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(textNotNull) {
                        // 0x8L or 0x4L records which branch of the null check was taken; neither
                        // bit is read later in this method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // a missing text is shown as an empty string
                textJavaLangObjectNull = ((textNotNull) ? (text) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The library adapter leaves the view alone when the new text equals what is already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, textJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
        flag 2 (0x4L): text != null ? text : ""
        flag 3 (0x8L): text != null ? text : ""
    flag mapping end*/
}
