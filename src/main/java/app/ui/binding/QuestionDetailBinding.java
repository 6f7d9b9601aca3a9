/*
 * Binds a question detail screen whose layout has many named views but no binding expressions. The
 * constructor maps the root into a 24-slot array through the id table, passes 23 slots to the
 * superclass as typed views and keeps slot 0 as the root ConstraintLayout. A single dirty flag
 * records pending work: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public class QuestionDetailBinding extends VideoAskInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 23 are taken by the ids in this table and slot 0 is the root, so mapBindings
        // is sized 24. A new id needs the next free slot and a larger size.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.questionTitle, 2);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(com.yixia.knowvideos.R.id.btn_follow, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_play_count, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_discuss, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.consent_widget, 12);
        // Some of these ids come from a second R class, and the layout must use those ids for
        // mapBindings to fill their slots.
        sViewsWithIds.put(com.yixia.knowvideos.R.id.lick_lottie_view, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.tv_more_answer, 15);
        sViewsWithIds.put(R.id.list_answers, 16);
        sViewsWithIds.put(R.id.layout_similar, 17);
        sViewsWithIds.put(R.id.list_similar, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.tv_like_2, 20);
        sViewsWithIds.put(R.id.tv_discuss_2, 21);
        sViewsWithIds.put(R.id.tv_share_2, 22);
        sViewsWithIds.put(R.id.consent_widget_2, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuestionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: bottom_layout from
        // slot 19 comes first, then btn_follow from slot 6. Each cast must match the view type in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.yixia.module.common.ui.view.CenterButton) bindings[6]
            , (com.yixia.know.widgets.ConsentCheckWidget) bindings[12]
            , (com.yixia.know.widgets.ConsentCheckWidget) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.yixia.know.view.RecyclerViewAtViewPager2) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.yixia.module.common.ui.view.SubmitButton) bindings[10]
            , (com.yixia.module.common.ui.view.SubmitButton) bindings[21]
            , (com.yixia.module.common.ui.view.SubmitButton) bindings[9]
            , (com.yixia.module.common.ui.view.SubmitButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then links this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag with 1 and requests a rebind, so a pass
        // is pending right after construction.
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so this pass only clears the flag.
            dirtyFlags = 0;
        }
    }
        
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
