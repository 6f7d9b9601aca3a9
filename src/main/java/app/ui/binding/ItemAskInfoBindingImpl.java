/*
 * Binds an item layout whose root contains the included card_debris_ask_answer layout, reached as
 * the nested binding askAnswerCard, plus a title view and a time text view. It stores an ask bean
 * and a click listener set through setVariable or the typed setters. It forwards invalidation,
 * lifecycle owner, pending checks and execution to the nested binding, so both bindings rebind
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAskInfoBindingImpl extends ItemCardNoAskAnswerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The root (index 0) holds the include named card_debris_ask_answer,
        // whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"card_debris_ask_answer"},
            new int[] {1},
            new int[] {com.yixia.know.R.layout.card_debris_ask_answer});
        // card_title_constr goes to slot 2 and txt_time_count to slot 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yixia.know.R.id.card_title_constr, 2);
        sViewsWithIds.put(com.yixia.know.R.id.txt_time_count, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for askAnswerCard, which onFieldChange
        // routes to onChangeAskAnswerCard.
        super(bindingComponent, root, 1
            , (CardDebrisAskAnswerBinding) bindings[1]
            , (com.yixia.know.widgets.AskTitleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, so the nested binding is
        // treated as part of this binding.
        setContainedBinding(this.askAnswerCard);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L (flag 3) marks a full rebind; askAnswerCard is invalidated as well, so both
                // bindings redo their work on the next pass.
                mDirtyFlags = 0x8L;
        }
        askAnswerCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding too.
        if (askAnswerCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to setAsk and 15 to setOnClickListener. Any other id returns false,
        // so the caller knows the value was not taken.
        if (2 == variableId) {
            setAsk((com.yixia.know.library.bean.AskBean) variable);
        }
        else if (15 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAsk(@Nullable com.yixia.know.library.bean.AskBean ask) {
        // Only stores the bean; no dirty flag is set and no rebind is requested.
        this.mAsk = ask;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle as this binding.
        askAnswerCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAskAnswerCard((CardDebrisAskAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAskAnswerCard(CardDebrisAskAnswerBinding AskAnswerCard, int fieldId) {
        // Field id 0 means the included binding as a whole changed. Flag 0x1L is set and true is
        // returned, telling the library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the same lock the setters and change handlers use, so a flag
            // set while this runs is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(askAnswerCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): askAnswerCard
        flag 3 (0x8L): null
    flag mapping end*/
}
