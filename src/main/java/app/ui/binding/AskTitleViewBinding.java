/*
 * Binds the ask_title_view layout, exposing its ConstraintLayout container and title TextView with
 * no data variables, so any title text is set directly on txtTitle. Instances come from inflate or
 * bind, and each short overload forwards to the deprecated one with DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public abstract class AskTitleViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cardTitleConstr;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  public AskTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardTitleConstr, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitleConstr = cardTitleConstr;
    this.txtTitle = txtTitle;
  }

  public static AskTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static AskTitleViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library with the ask_title_view id. The cast succeeds only for a view
    // inflated from that layout.
    return (AskTitleViewBinding)bind(bindingComponent, view, R.layout.ask_title_view);
  }

  @NonNull
  public static AskTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout root's layout_ attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static AskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AskTitleViewBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.ask_title_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated()
  @NonNull
  public static AskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (AskTitleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ask_title_view, null, false, bindingComponent);
  }
}
