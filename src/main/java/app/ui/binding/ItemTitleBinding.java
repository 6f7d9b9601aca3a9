/*
 * Data-binding subclass for a title item that maps the root layout and one id-tagged text view
 * into two slots but binds no variables. Its dirty flag is set only by invalidateAll and cleared
 * by executeBindings, which writes nothing to the views.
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

public class ItemTitleBinding extends AskTitleViewBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Puts the txt_title view in slot 1; slot 0 is the root, passed to the superclass as
        // cardTitleConstr.
        sViewsWithIds.put( R.id.txt_title, 1 );
    }

    public ItemTitleBinding( @Nullable DataBindingComponent bindingComponent,
            @NonNull View root )
    {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 2, sIncludes, sViewsWithIds ) );
    }

    private ItemTitleBinding( DataBindingComponent bindingComponent,
            View root,
            Object[] bindings )
    {
        // A local field count of 0 means nothing is observed, so onFieldChange has no field to
        // handle and returns false.
        super( bindingComponent, root, 0,
                ( ConstraintLayout ) bindings[0],
                ( TextView ) bindings[1] );
        // Clears the binding tag now that the view has been resolved.
        this.cardTitleConstr.setTag( null );
        setRootTag( root );
        // The field initializer runs before this body, so invalidateAll's 0x1 replaces the
        // all-ones starting value and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized( this )
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized( this )
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized( this )
        {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
