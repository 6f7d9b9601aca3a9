/*
 * Binds an AskBean and two click listeners onto views held by ItemCardNoAskAnswerBinding. Each
 * setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object's lock, and updates only the views whose own bit or
 * the all-bit 0x8 is set.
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

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.ui.view.Button;
import app.share.links.ImageLoader;

public class AskDetailBinding extends ItemCardNoAskAnswerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout root;
    // dirty bits: 0x1 ask, 0x2 click listener, 0x4 item click listener, 0x8 all
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.txt_time, 3);
        viewsWithIds.put(R.id.txt_desc, 4);
    }

    public AskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds));
    }

    private AskDetailBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (AskTitleView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tags mapBindings used to locate these views, then registers this binding on
        // the root and schedules a full first bind.
        this.btnAsk.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvCardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller knows this binding holds no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAsk((AskBean) variable);
        } else if (15 == variableId) {
            setAskClickListener((View.OnClickListener) variable);
        } else if (16 == variableId) {
            setAnswerClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAsk(@Nullable AskBean AskBean) {
        this.mAsk = AskBean;
        // The bit is set under the lock that executeBindings uses to take and clear the flags, so
        // a change made during a pass survives for the next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAskClickListener(@Nullable View.OnClickListener OnClick) {
        this.mAskClickListener = OnClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAnswerClickListener(@Nullable View.OnClickListener OnItemClick) {
        this.mAnswerClickListener = OnItemClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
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
            // Assigns rather than ORs: 0x8 is in every mask tested by executeBindings, so that bit
            // alone refreshes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String askTitle = null;
        com.yixia.know.library.bean.AskBean ask = this.mAsk;
        android.view.View.OnClickListener askClickListener = this.mAskClickListener;
        android.view.View.OnClickListener answerClickListener = this.mAnswerClickListener;

        // 0x9 means ask or all. After only setAskClickListener the flags are 0x2, so 0x2 & 0x9 is
        // 0 and the title is skipped, while 0x2 & 0xa is nonzero and btnAsk is rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ask.title
            if (ask != null) {
                askTitle = ask.getTitle();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnAsk.setOnClickListener(askClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.root.setOnClickListener(answerClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null ask, askTitle stays null and null is what gets passed here.
            ImageLoader.setTitle(this.tvCardTitle, askTitle);
        }
    }
}
