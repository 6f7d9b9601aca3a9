/*
 * Binds three variables, a detail text, a click listener and an enabled flag, to the views held by
 * CardDebrisAskAnswerBinding. Each setter stores its value, sets one bit in dirtyFlags, notifies
 * its property id and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and updates only the views whose bits are set. invalidateAll sets a bit that each mask in
 * executeBindings includes, so it refreshes all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemButtonBinding extends CardDebrisAskAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 detail text, 0x2 click listener, 0x4 enabled, 0x8 full invalidate. The -1 start
     * marks everything pending until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    public ItemButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 4, 15 and 10 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false. A value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setDetailText((String) variable);
        } else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (10 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDetailText(@Nullable String Desc) {
        this.mDetailText = Desc;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean IsShowDesc) {
        this.mEnabled = IsShowDesc;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and resetting the flags in one locked step means a setter that runs meanwhile
        // sets its bit on the fresh value and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailTextValue = this.mDetailText;
        android.view.View.OnClickListener clickListenerValue = this.mClickListener;
        java.lang.Boolean enabledValue = this.mEnabled;
        int enabledViewVISIBLEViewGONE = 0;
        boolean enabledBooleanValue = false;
        // 0xc is enabled (0x4) or invalidate (0x8). After only setEnabled(false) the flags are
        // 0x4: this branch runs, the value unboxes to false (safeUnbox also gives false for null),
        // both views get GONE, and the 0xa and 0x9 branches are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // read enabled.booleanValue()
            enabledBooleanValue = ViewDataBinding.safeUnbox(enabledValue);
            if ((dirtyFlags & 0xcL) != 0) {
                if (enabledBooleanValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read enabled.booleanValue() ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = ((enabledBooleanValue) ? (0) : (8));
        }

        // 0xa is click listener (0x2) or invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnAsk.setOnClickListener(clickListenerValue);
        }
        // 0x9 is detail text (0x1) or invalidate (0x8); a null text is passed to the adapter as
        // is.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTxt, detailTextValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.detailTxt.setVisibility(enabledViewVISIBLEViewGONE);
            this.viewLine.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }

    private ItemButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, slot 1 the text and slot 2 the line view; slot 0 is the root.
        super(bindingComponent, root, 0
                , (com.yixia.module.common.ui.view.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        // Each mapped view's tag is cleared before the root tag is set and the first rebind is
        // requested.
        this.btnAsk.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailTxt.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
