/*
 * Binds a user summary layout to the avatar, follow button, name and stats views declared by
 * NotFollowRecBinding. The views are filled from a UserBean variable. setUser stores the bean,
 * sets dirty bit 0 and requests a rebind. executeBindings then reads the bean's nick name, avatar
 * URL and the stats answer and fans counts, and writes them into the views. mDirtyFlags is read
 * and cleared under a lock on this, so a change made while bindings run stays pending for the next
 * pass.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.bean.UserStatsBean;
import com.yixia.module.common.ui.view.CenterButton;

import app.util.NumberFormatUtils;
import app.share.links.ImageLoader;

public class UserStatsBinding extends NotFollowRecBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only submit_follow is looked up by id; slots 1 to 3 are found through their binding tags,
    // which is why the constructor clears those three tags.
    sViewsWithIds.put(R.id.submit_follow, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public UserStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[3]
        , (CenterButton) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Removes the binding tags that mapBindings used to locate these views.
    this.avatarImage.setTag(null);
    this.followCountText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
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
        // Only this one variable id is accepted; any other id returns false so the caller knows it
        // was not set.
        if (23 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
      return variableSet;
  }

  @Override
  public void setUser(@Nullable UserBean User) {
    this.user = User;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the property before scheduling the rebind that will read this.user.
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
    String userName = null;
    String imgUrl = null;
    String fansCountTag = null;
    long fansCount1 = 0;
    String userTag = null;
    UserBean user = this.user;
    String formatCount1 = null;
    String statsText = null;
    long count = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both the user bit and the full-rebind bit, so either one recomputes and
    // rewrites all three views.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null user, avatar or stats leaves the defaults in place: null name and URL and counts
        // of 0. With no user, the text becomes formatCount(0) + "回答·" + formatCount(0) + "粉丝".
        if (user != null) {
          userName = user.getNickName();
          CoverBean userAvatar = user.getAvatar();
          UserStatsBean userStats = user.getStats();

          if (userAvatar != null) {
            imgUrl = userAvatar.getUrl();
          }

          if (userStats != null) {
            fansCount1 = userStats.getFansNum();
            count = userStats.getAnswerNum();
          }
        }

        formatCount1 = NumberFormatUtils.formatCount(fansCount1);
        // The answer count goes first in the text and the fans count second, whatever the local
        // variable names say.
        fansCountTag = NumberFormatUtils.formatCount(count) + "回答·";
        userTag = fansCountTag + formatCount1;
        statsText = userTag + "粉丝";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs on the same mask, so the image load and text writes happen only when something was
      // dirty.
      ImageLoader.loadImage(this.avatarImage, imgUrl);
      TextViewBindingAdapter.setText(this.followCountText, statsText);
      TextViewBindingAdapter.setText(this.nameText, userName);
    }
  }
  // bit 0 (0x1L): user changed, bit 1 (0x2L): full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
