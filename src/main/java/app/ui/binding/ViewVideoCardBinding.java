/*
 * Concrete data binding for a video card layout. The public constructor maps the layout into a
 * three-slot array, using viewIds to place layout_video and card_video_widget. The private
 * constructor passes two slots to the AnswerCardVideoBinding superclass, keeps slot 0 as
 * layoutVideo, tags the root and marks the binding dirty. dirtyFlags is the only mutable state and
 * is guarded by synchronized(this): invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.module.video.core.widgets.card.SimplePlayWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewVideoCardBinding extends AnswerCardVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    /**
     * Gives layout_video slot 1 and card_video_widget slot 2 in the bindings array; slot 0 is not
     * listed here.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_video, 1);
        viewIds.put(R.id.card_video_widget, 2);
    }
    @NonNull
    private final ConstraintLayout layoutVideo;
    /**
     * Starts with all bits set, so hasPendingBindings reports pending work until executeBindings()
     * clears it to 0.
     */
    private long dirtyFlags = -1;

    public ViewVideoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length, so valid slots are 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that writes the flags, so a concurrent executeBindings is
            // seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one flag bit, and requestRebind is called after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ViewVideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (card_video_widget) goes to the SimplePlayWidget parameter and slot 1
        // (layout_video) to the CardView parameter; swapping them would throw ClassCastException.
        super(bindingComponent, root, 0
                , (SimplePlayWidget) bindings[2]
                , (CardView) bindings[1]
        );

        layoutVideo = (ConstraintLayout) bindings[0];
        layoutVideo.setTag(null);

        setRootTag(root);
        // Runs last, once every field is assigned; afterwards dirtyFlags is 1 rather than -1, and
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId, including 0, gives false, so no field change marks the binding
        // dirty.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Sets no view properties and only resets the flags to 0, so hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = 0x0L;
        }
    }
}
