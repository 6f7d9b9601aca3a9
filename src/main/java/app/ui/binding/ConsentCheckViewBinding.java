/*
 * Declares the data binding for the consent_check_view layout: nine view references filled in
 * through the constructor, and static factories that create an instance by inflating that layout
 * or by binding an already inflated view. Every factory ends in one of two ViewDataBinding entry
 * points keyed by the layout id, and the result is cast to this abstract type. The concrete object
 * is therefore whichever binding class the data binding mapper registers for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ConsentCheckViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constrainBody;

  @NonNull
  public final FrameLayout frameEndorse;

  @NonNull
  public final FrameLayout frameUnEndorse;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUnEndorse;

  @NonNull
  public final LinearLayout linearChang;

  @NonNull
  public final TextView txtChangTitle;

  @NonNull
  public final TextView txtEndorse;

  /**
   * The first three arguments go straight to ViewDataBinding; the int is the number of observable
   * local fields the subclass tracks.
   */
  public ConsentCheckViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constrainBody, FrameLayout frameEndorse, FrameLayout frameUnEndorse,
      ImageView ivLeft, ImageView ivRight, ImageView ivUnEndorse, LinearLayout linearChang,
      TextView txtChangTitle, TextView txtEndorse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainBody = constrainBody;
    this.frameEndorse = frameEndorse;
    this.frameUnEndorse = frameUnEndorse;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUnEndorse = ivUnEndorse;
    this.linearChang = linearChang;
    this.txtChangTitle = txtChangTitle;
    this.txtEndorse = txtEndorse;
  }

  @NonNull
  public static ConsentCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is
    // whatever default component the app has set, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsentCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (ConsentCheckViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consent_check_view, null, false, component);
  }

  @NonNull
  public static ConsentCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsentCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConsentCheckViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consent_check_view, root, attachToRoot, component);
  }

  public static ConsentCheckViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsentCheckViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating one. The view is expected to be the root of a
    // consent_check_view layout, since the layout id picks which binding class is built.
    return (ConsentCheckViewBinding) ViewDataBinding.bind(component, view, R.layout.consent_check_view);
  }
}
