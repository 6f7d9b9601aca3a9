/*
 * Binds a UserBean to a list row: the user's avatar is loaded into imageUserHead and the nickname
 * is written into tvUserName. Changes are tracked in mDirtyFlags, where setUser sets bit 0x1 and
 * invalidateAll sets 0x2. requestRebind then schedules executeBindings, which takes and clears the
 * flags under the object's lock before it touches any view. Views come from a five-slot array
 * filled by mapBindings, and slots 3 and 4 are found by id through sViewsWithIds.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.share.links.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.CenterButton;

public class BlackUserItemBinding extends BlackListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to binding slots for views that executeBindings never writes; the
        // constructor only hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_desc, 3);
        sViewsWithIds.put(R.id.bt_remove_black, 4);
    }

    public BlackUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlackUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CenterButton) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the layout's binding tags from the views that were located through them.
        this.imageUserHead.setTag(null);
        this.itemCl.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so this replaces the all-ones initial value
        // with 0x2, and the first pass binds every view even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id changes nothing and returns false, so the
        // caller can tell the variable was not handled.
        if (23 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean UserBean) {
        this.user = UserBean;
        synchronized(this) {
            // Sets the flag under the same lock that executeBindings uses to read and clear it, so
            // an update that arrives during a pass is kept for the next pass instead of being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickName = null;
        UserBean user = this.user;
        java.lang.String userAvatarBestLargeUrl = null;
        CoverBean userAvatar = null;

        // Mask 0x3 covers both the user bit and the full-rebind bit. Each link of user, avatar and
        // bestLargeUrl is null-checked: a null user leaves both the name and the url null, and a
        // user without an avatar leaves only the url null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.nickName
                    userNickName = user.getNickName();
                }


                if (userAvatar != null) {
                    // read user.avatar.bestLargeUrl
                    userAvatarBestLargeUrl = userAvatar.getBestLargeUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs with whatever the reads produced, so null values are passed straight to
            // ImageLoader and the text adapter.
            ImageLoader.loadImage(this.imageUserHead, userAvatarBestLargeUrl);
            TextViewBindingAdapter.setText(this.tvUserName, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
