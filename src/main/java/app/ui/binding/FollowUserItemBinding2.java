/*
 * Binds a FollowUserBean to a list item: the nickname goes to a text view, the avatar URL is
 * loaded into an image, and a tag view is shown only when the user's count is positive. Setting
 * the bean sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * later reads and clears these flags and updates the views only if either bit was set. Each method
 * reads or writes mDirtyFlags inside a synchronized block on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.bean.response.FollowUserBean;
import com.yixia.module.common.bean.CoverBean;

public class FollowUserItemBinding2 extends SubscribeHeadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs the three views found by id with slots 4 to 6; slots 0 to 3 are filled by mapBindings
     * from the views it finds by tag, with slot 0 the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constrain_body, 4);
        sViewsWithIds.put(R.id.view_bg, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView txtUserName;

    public FollowUserItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root, three tagged views and the three ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FollowUserItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            );
        // Clears the tags of the mapped views; setRootTag then stores this binding on the root so
        // the runtime can find it from that view.
        this.ivTag.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtUserName = (TextView) bindings[3];
        this.txtUserName.setTag(null);
        this.simpleImg.setTag(null);
        setRootTag(root);
        // Queues an initial bind, so the views get values even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings handles the same way as a bean
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled; any other id returns false so the caller knows it was
        // not consumed.
        if (23 == variableId) {
            setFollowUser((FollowUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowUser(@Nullable FollowUserBean UserBean) {
        this.followUser = UserBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so an unprocessed full refresh is not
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
        // Taking and zeroing the flags under the lock means a change made while the views update
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowUserBean followUser = this.followUser;
        java.lang.String followUserNickName = null;
        int followUserCount = 0;
        boolean followUserCountUserTagViewBoolean = false;
        java.lang.String followUserCountUserCoverName = null;
        CoverBean followUserCountUserCover = null;
        int followUserCountUserTagViewBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the locals keep their defaults (null nickname, null cover,
                // count 0), so the tag is hidden and a null text and URL are passed on.
                if (followUser != null) {
                    // read followUser.nickName
                    followUserNickName = followUser.getNickName();
                    // read followUser.avatar
                    followUserCountUserCover = followUser.getAvatar();
                    // read followUser.count
                    followUserCount = followUser.getCount();
                }
                if (followUserCountUserCover != null) {
                    // read followUser.avatar.url
                    followUserCountUserCoverName = followUserCountUserCover.getUrl();
                }
                // read followUser.count > 0
                followUserCountUserTagViewBoolean = (followUserCount) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(followUserCountUserTagViewBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the tag is shown only when the count is positive
                followUserCountUserTagViewBooleanViewVISIBLEViewGONE = ((followUserCountUserTagViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a count of 3 gives VISIBLE, while 0 or a negative count gives GONE. The
            // image loader receives avatar.url, or null when the bean or its avatar is null.
            this.ivTag.setVisibility(followUserCountUserTagViewBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, followUserNickName);
            app.share.links.ImageLoader.loadImage(this.simpleImg, followUserCountUserCoverName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
