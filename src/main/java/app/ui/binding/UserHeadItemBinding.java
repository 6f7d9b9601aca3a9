/*
 * Data-binding subclass for a user row that maps the root layout and four id-tagged views into
 * five slots. Variable id 23 is routed to setUser, which only stores the user: no dirty bit is
 * set, and executeBindings just clears the flags without writing to the views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.CenterButton;

public class UserHeadItemBinding extends FollowUserItemBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the image view, two text views and the button, in the id order listed
        // here; slot 0 is the root layout.
        sViewsWithIds.put( R.id.image_user_head, 1 );
        sViewsWithIds.put( R.id.tv_user_name, 2 );
        sViewsWithIds.put( R.id.tv_user_desc, 3 );
        sViewsWithIds.put( R.id.bt_follow_status, 4 );
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserHeadItemBinding( @Nullable DataBindingComponent bindingComponent,
            @NonNull View root )
    {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
    }

    private UserHeadItemBinding( DataBindingComponent bindingComponent,
            View root,
            Object[] bindings )
    {
        // The superclass takes the views in a different order from their slots: the button (4),
        // the image (1), the root (0), then slot 3 before slot 2.
        super( bindingComponent, root, 0, ( CenterButton ) bindings[4],
                ( SimpleDraweeView ) bindings[1],
                ( ConstraintLayout ) bindings[0],
                ( TextView ) bindings[3],
                ( TextView ) bindings[2] );
        this.itemCl.setTag( null );
        setRootTag( root );
        // Runs after the field initializer, so 0x2 replaces the all-ones starting value and a pass
        // is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized( this )
        {
            if( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized( this )
        {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if( 23 == variableId )
        {
            setUser( ( UserBean ) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser( @Nullable UserBean User )
    {
        // Stores the field without marking a dirty bit or requesting a rebind, so assigning a user
        // alone does not schedule a pass.
        this.user = User;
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
            // Only resets the flag; the stored user is not read here.
            mDirtyFlags = 0;
        }
    }
}
