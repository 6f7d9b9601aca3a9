/*
 * Binds a layout rooted at a ConstraintLayout that has ten id-mapped views and binds no variables.
 * The static id table tells mapBindings which slot of an eleven-entry array each view goes into,
 * with slot 0 for the root. The private constructor then hands those slots to the superclass in
 * the order its parameters require. A single dirty bit tracks pending work: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.yixia.know.widgets.KnowFlowLayout;
import com.yixia.knowvideos.R;

public class IssueEditBindingImpl extends FragmentIssueSearchQueryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slots 1 and 9 use ids from the R imported at the top, and the other eight use the fully
        // qualified resource class.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(com.yixia.know.R.id.tv_commit, 2);
        viewIds.put(com.yixia.know.R.id.edit_issue_desc, 3);
        viewIds.put(com.yixia.know.R.id.tv_type, 4);
        viewIds.put(com.yixia.know.R.id.flow_layout, 5);
        viewIds.put(com.yixia.know.R.id.view_line, 6);
        viewIds.put(com.yixia.know.R.id.group, 7);
        viewIds.put(com.yixia.know.R.id.smart_refresh, 8);
        viewIds.put(R.id.recycler_view, 9);
        viewIds.put(com.yixia.know.R.id.view_load, 10);
    }

    // nonzero while bindings are pending
    private long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IssueEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size must exceed the largest slot in the table, which is 10, so 11 covers slot
        // 0 for the root plus slots 1 to 10.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private IssueEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order: tv_commit sits in slot 2 but is the sixth view
        // argument, cast to TextView. This order must follow the superclass constructor, not the
        // table.
        super(bindingComponent, root, 0
                , (com.yixia.know.view.AutoClearEditText) bindings[3]
                , (KnowFlowLayout) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[10]
        );
        // Slot 0 holds the root. Clearing its tag after mapBindings has read it, and then storing
        // this binding on root through setRootTag, lets the binding be found from the view later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bindings pending. dirtyFlags already starts at -1, so hasPendingBindings reports
        // pending even before this.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Reports true while any flag bit is set. The lock keeps it consistent with writes from
     * invalidateAll and executeBindings.
     */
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll sets the bit again.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
