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

import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Binding for the consent check view. It has nine view fields and no variables, so only the
 * inflate and bind helpers are added here.
 */
public abstract class ConsentCheckViewBinding extends ViewDataBinding {
  @i0
  public final LinearLayout constrainBody;

  @i0
  public final FrameLayout frameEndorse;

  @i0
  public final FrameLayout frameUnEndorse;

  @i0
  public final ImageView ivLeft;

  @i0
  public final ImageView ivRight;

  @i0
  public final ImageView ivUnEndorse;

  @i0
  public final LinearLayout linearChang;

  @i0
  public final TextView txtChangTitle;

  @i0
  public final TextView txtEndorse;

  /**
   * Arguments are stored without checks. The three ImageViews, two FrameLayouts and two
   * LinearLayouts share types, so swapping two of a kind fills the wrong fields with no error.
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

  @i0
  public static ConsentCheckViewBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, l_2.i());
  }

  @Deprecated
  @i0
  public static ConsentCheckViewBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    // Passes no parent and false for attach, so the caller places the root.
    return (ConsentCheckViewBinding) ViewDataBinding.o0(inflater, R.layout.consent_check_view, null, false, component);
  }

  @i0
  public static ConsentCheckViewBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @Deprecated
  @i0
  public static ConsentCheckViewBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    return (ConsentCheckViewBinding) ViewDataBinding.o0(inflater, R.layout.consent_check_view, root, attachToRoot, component);
  }

  public static ConsentCheckViewBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static ConsentCheckViewBinding bind(@i0 View view, @j0 Object component) {
    // The cast throws ClassCastException if the binding found for this view is of another type.
    return (ConsentCheckViewBinding) ViewDataBinding.s(component, view, R.layout.consent_check_view);
  }
}
