/*
 * Data binding for a card whose root ConstraintLayout includes item_card_no_ask_answer_layout and
 * holds an avatar-title widget. The constructor maps the view tree into a three-slot array, passes
 * the included binding and the widget to the superclass, and registers the included binding as the
 * only observed field. Dirty flags are guarded by this object's lock. Invalidating, or a change
 * reported by the included binding, marks the card dirty. executeBindings only clears the flags
 * and runs the included binding's pending work, because this level binds no expressions of its
 * own.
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
import com.yixia.know.widgets.CardAvatarTitleWidget;

public class NoAskAnswerCardBinding extends ItemFollowNoAskAnswerBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 3 equals the number of slots mapBindings fills: the root at 0, the include at
        // 1 and the widget at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view in slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(
                0
                , new String[]{"item_card_no_ask_answer_layout"}
                , new int[]{1}
                , new int[]{R.layout.item_card_no_ask_answer_layout});
        sViewsWithIds = new SparseIntArray();
        // This view is found by id rather than by binding tag and is placed in slot 2.
        sViewsWithIds.put(R.id.card_avatar_title, 2);
    }


    @NonNull
    private final ConstraintLayout mboundView0;

    /* dirty flags
        0x1L: noAskAnswerBody
        0x2L: invalidateAll
    */
    private long mDirtyFlags = -1L;

    public NoAskAnswerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoAskAnswerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; local field 0 is the included binding,
        // which onFieldChange matches.
        super(bindingComponent, root, 1
                , (CardAvatarTitleWidget) bindings[2]
                , (ItemCardNoAskAnswerLayoutBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding marker left on the root view by mapBindings.
        this.mboundView0.setTag(null);
        // Links the included binding as a child so that its changes are routed to onFieldChange.
        setContainedBinding(this.noAskAnswerBody);
        setRootTag(root);
        // Setting the invalidate bit here makes the first rebind run even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers that wait for a
        // settled state also wait for the child.
        if (noAskAnswerBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits are replaced by the single
            // invalidate bit 0x2.
            mDirtyFlags = 2;
        }
        noAskAnswerBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoAskAnswerBody((ItemCardNoAskAnswerLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoAskAnswerBody(ItemCardNoAskAnswerLayoutBinding NoAskAnswerBody, int fieldId) {
        // Field id 0 stands for the included binding as a whole; only that case sets bit 0x1 and
        // reports that a rebind is needed.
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
        // Forwards the owner so the included layout observes with the same lifecycle as this card.
        this.noAskAnswerBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is read from the flags before they are cleared; the only remaining work is
            // running the included binding.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noAskAnswerBody);
    }
}
