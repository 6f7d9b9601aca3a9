/*
 * Wraps an inflated demo item layout, holding its root ConstraintLayout and the one required name
 * TextView found inside it. inflate creates the views and bind looks up the child, so callers
 * reach the views through fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;

public final class DemoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  private DemoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.root = rootView;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.yixia.know.R.layout.item_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoItemBinding bind(@NonNull View rootView) {
    TextView nameText = (TextView) rootView.findViewById(R.id.tv_name);
    if (nameText == null) {
      // A missing tv_name fails fast with its resource name in the message instead of leaving a
      // null field; the root itself must be a ConstraintLayout for the cast below.
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DemoItemBinding((ConstraintLayout) rootView, nameText);
  }
}
