/*
 * Looks up the five views of the user-info form layout and holds them together with the root
 * ConstraintLayout; there are no data variables. inflate builds the view tree and passes it to
 * bind. bind checks each required id in turn, then either returns a populated instance or throws
 * an exception naming the first id it could not find. The loading widget's id is taken from a
 * different R class than the other ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.LoadingWidget;

public final class FragmentPerfectUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btSubmitInfo;

  @NonNull
  public final EditText editNick;

  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final TextView clickView;

  @NonNull
  public final LoadingWidget loadingWidget;

  private FragmentPerfectUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btSubmitInfo, @NonNull EditText editNick,
      @NonNull SimpleDraweeView headImage, @NonNull TextView clickView,
      @NonNull LoadingWidget loadingWidget) {
    this.rootView = rootView;
    this.btSubmitInfo = btSubmitInfo;
    this.editNick = editNick;
    this.headImage = headImage;
    this.clickView = clickView;
    this.loadingWidget = loadingWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfectUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then attaches
    // by hand below. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_perfect_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor and falls through to
    // the error path below.
    missingId: {
      id = R.id.bt_submit_info;
      SubmitButton btSubmitInfo = rootView.findViewById(id);
      if (btSubmitInfo == null) {
        break missingId;
      }

      id = R.id.edit_input_nick;
      EditText editNick = rootView.findViewById(id);
      if (editNick == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      SimpleDraweeView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_click_view;
      TextView clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.widget_loading;
      LoadingWidget loadingWidget = rootView.findViewById(id);
      if (loadingWidget == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout.
      return new FragmentPerfectUserInfoBinding((ConstraintLayout) rootView, btSubmitInfo, editNick,
          headImage, clickView, loadingWidget);
    }
    // Turns the numeric id into its full resource name. For example, a missing nickname field
    // gives a message ending in the name of edit_input_nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
