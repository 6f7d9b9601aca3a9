/*
 * Wraps the dialog_protect_tips layout, whose root is a CardView, with direct references to its
 * two action views, its content text and its title. inflate always inflates detached and attaches
 * the view itself only when asked. Both paths then go through bind, which resolves each child by
 * id and throws with the name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.view.UserPolicyTextView;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.view.ImageView;

/**
 * Binding for the dialog_protect_tips layout.
 */
public final class DialogProtectTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView btnNoAgree;

  @NonNull
  public final UserPolicyTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogProtectTipsBinding(@NonNull CardView rootView, @NonNull Button btnAgree,
      @NonNull ImageView btnNoAgree, @NonNull UserPolicyTextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNoAgree = btnNoAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtectTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment, which yields a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtectTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView below, so root
    // is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_protect_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtectTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the missing view; if
    // btn_no_agree is absent, for example, the exception names btn_no_agree.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_no_agree;
      ImageView btnNoAgree = rootView.findViewById(id);
      if (btnNoAgree == null) {
        break missingId;
      }

      // These two ids come from a different package's R class than the ids above.
      id = com.yixia.knowvideos.R.id.tv_content;
      UserPolicyTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView; any other root type fails here with
      // ClassCastException.
      return new DialogProtectTipsBinding((CardView) rootView, btnAgree, btnNoAgree, tvContent,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
