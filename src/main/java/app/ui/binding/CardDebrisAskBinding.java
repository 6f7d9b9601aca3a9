/*
 * Binds the card_debris_ask layout, which contains the included card_debris_ask_interaction
 * layout, to the view fields declared by FollowCardVideoBinding. The public constructor has
 * mapBindings fill an 11-slot array: slot 0 is the root, slot 1 the included binding, and slots 2
 * to 10 the views found by id. The private constructor passes those slots to the parent
 * constructor. Pending work is tracked as bits in mDirtyFlags, guarded by synchronizing on this.
 * invalidateAll and onFieldChange set bits, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and runs the included binding. Invalidation, pending checks and
 * lifecycle owner are all forwarded to the included binding so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.SimpleMutePlayWidget;
import com.yixia.module.common.ui.view.CenterButton;

public class CardDebrisAskBinding extends FollowCardVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 is the total slot count; setIncludes on index 0 puts the included layout into slot 1,
    // which becomes the nested binding object.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"card_debris_ask_interaction"},
            new int[] {1},
            new int[] {R.layout.card_debris_ask_interaction});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_avatar_title, 2);
    sViewsWithIds.put(R.id.submit_follow, 3);
    sViewsWithIds.put(R.id.card_title_constr, 4);
    sViewsWithIds.put(R.id.constrain_body, 5);
    sViewsWithIds.put(R.id.layout_video, 6);
    sViewsWithIds.put(R.id.card_video_widget, 7);
    sViewsWithIds.put(R.id.txt_answer, 8);
    sViewsWithIds.put(com.yixia.knowvideos.R.id.lick_lottie_view, 9);
    sViewsWithIds.put(R.id.view_line, 10);
  }

  public CardDebrisAskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CardDebrisAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, is the local field count, and onFieldChange handles that single field
    // as localFieldId 0. The casts follow the slot numbers from the static block; for example,
    // slot 7 (card_video_widget) becomes the SimpleMutePlayWidget.
    super(bindingComponent, root, 1
        , (CardAvatarTitleWidget) bindings[2]
        , (CardDebrisAskInteractionBinding) bindings[1]
        , (AskTitleView) bindings[4]
        , (SimpleMutePlayWidget) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (CardView) bindings[6]
        , (LottieAnimationView) bindings[9]
        , (CenterButton) bindings[3]
        , (TextView) bindings[8]
        , (View) bindings[10]
        );
    setContainedBinding(this.cardDebrisAskInteraction);
    // constraintLayout is slot 0, the root.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascading here lets the included layout be rebound in the same pass as this one.
    cardDebrisAskInteraction.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the included binding counts as pending for this binding too.
    if (cardDebrisAskInteraction.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cardDebrisAskInteraction.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInteraction((CardDebrisAskInteractionBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0 and returns true; any other id returns false, reporting no change.
   */
  private boolean onChangeInteraction(CardDebrisAskInteractionBinding CardDebrisAskInteraction, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the included binding runs, so a change that arrives during that run
    // sets a new bit and stays pending.
    executeBindingsOn(cardDebrisAskInteraction);
  }
  // bit 0 (0x1L): included interaction binding changed, bit 1 (0x2L): full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
