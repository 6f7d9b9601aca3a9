/*
 * Concrete data binding for a card layout whose root ConstraintLayout holds an included
 * card_debris_ask_interaction layout plus nine views found by id. The constructor maps the view
 * tree into an 11-slot array, passes the slots to the superclass, registers the included binding
 * as contained and schedules a first bind. A single long of dirty flags, guarded by synchronizing
 * on this, records pending work. Invalidation, the pending check, execution and the lifecycle
 * owner are each forwarded to the included binding, and setVariable stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.ExpandableTextView;
import com.yixia.know.widgets.SimpleMutePlayWidget;
import com.yixia.module.common.ui.view.CenterButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class PlayCardDebrisAskInteractionBindingImpl extends CardVideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. setIncludes places the include inside the view at slot 0 and puts
        // its binding in slot 1, so the views mapped by id take slots 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"card_debris_ask_interaction"}, new int[]{1}, new int[]{R.layout.card_debris_ask_interaction});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_avatar_title, 2);
        sViewsWithIds.put(R.id.submit_follow, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.constrain_body, 5);
        sViewsWithIds.put(R.id.layout_video, 6);
        sViewsWithIds.put(R.id.card_video_widget, 7);
        sViewsWithIds.put(R.id.txt_answer, 8);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.lick_lottie_view, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }

    public PlayCardDebrisAskInteractionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 11 entries, indexed by the
        // numbers set in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayCardDebrisAskInteractionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the superclass; onFieldChange below handles only
        // local field 0.
        super(bindingComponent, root, 1
            , (CardAvatarTitleWidget) bindings[2]
            , (CardDebrisAskInteractionBinding) bindings[1]
            , (SimpleMutePlayWidget) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[6]
            , (LottieAnimationView) bindings[9]
            , (CenterButton) bindings[3]
            , (ExpandableTextView) bindings[4]
            , (TextView) bindings[8]
            , (View) bindings[10]
            );
        setContainedBinding(debrisAskInteraction);
        // The layout tag used to find the views is cleared, and setRootTag then ties the root view
        // to this binding.
        this.videoBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 (value 2) is the general invalidation bit. It replaces the starting all-ones
            // value, and the included binding is invalidated separately below.
            mDirtyFlags = 2L;
        }
        debrisAskInteraction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when none of its own flags is set, this binding reports pending work while the
        // included layout still has some.
        if (debrisAskInteraction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change that arrives during
            // execution sets a flag again and still shows as pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(debrisAskInteraction);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        debrisAskInteraction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardDebrisAskInteraction((CardDebrisAskInteractionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with flags at 0 after a bind, a change with fieldId 0 ORs in 0x1, so
     * hasPendingBindings returns true until the next executeBindings. Any other fieldId leaves the
     * flags alone and returns false.
     */
    private boolean onChangeCardDebrisAskInteraction(CardDebrisAskInteractionBinding CardDebrisAskInteraction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched or stored, and every call returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardDebrisAskInteraction
        flag 1 (0x2L): null
    flag mapping end*/
}
