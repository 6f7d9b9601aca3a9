/*
 * Gives typed access to a CardView and the SimplePlayWidget inside it, for a layout handled by the
 * data binding library. Every factory ends in either the library's bind(Object, View, int) or
 * inflateInternal with the same layout id. When the caller passes no component, the factories use
 * the default one from DataBindingUtil. The class is abstract, and each factory casts whatever
 * instance the library builds for that layout to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.module.video.core.widgets.card.SimplePlayWidget;

public abstract class AnswerCardVideoBinding extends ViewDataBinding {
  @NonNull
  public final SimplePlayWidget cardVideo;

  @NonNull
  public final CardView videoCard;

  /**
   * Stores the two views as given and passes the component, root and local field count on to
   * ViewDataBinding unchanged.
   */
  public AnswerCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimplePlayWidget cardVideo, CardView videoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideo = cardVideo;
    this.videoCard = videoCard;
  }

  public static AnswerCardVideoBinding bind(@NonNull View view) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static AnswerCardVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fails with a ClassCastException if the binding the library returns for this view is not of
    // this type.
    return (AnswerCardVideoBinding)bind(bindingComponent, view, R.layout.answer_card_video);
  }

  @NonNull
  public static AnswerCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload at the end of
    // the class.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AnswerCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives the inflated view its layout params, and the view is added to root only when
    // attachToRoot is true.
    return (AnswerCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.answer_card_video, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AnswerCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, the inflated view gets no layout params from a parent, and the caller must
    // add it to a container itself.
    return (AnswerCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.answer_card_video, null, false, bindingComponent);
  }
}
