/*
 * Exposes twenty-three views of the fragment_video_ask_info layout as final fields and declares no
 * bindable variables. The class is abstract, so the constructor receives every view from a
 * concrete subclass. The static inflate and bind overloads all resolve through ViewDataBinding
 * with this single layout ID, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers read the fields directly, and nothing here writes
 * view contents.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.view.RecyclerViewAtViewPager2;
import com.yixia.know.widgets.ConsentCheckWidget;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.SubmitButton;

public abstract class VideoAskInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CenterButton btnFollow;

  /**
   * consentWidget and consentWidget2 are separate instances of the same widget type. The
   * tvDiscuss, tvLike and tvShare fields come in pairs in the same way, so each member of a pair
   * refers to its own view.
   */
  @NonNull
  public final ConsentCheckWidget consentWidget;

  @NonNull
  public final ConsentCheckWidget consentWidget2;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutSimilar;

  @NonNull
  public final LottieAnimationView lickLottieView;

  /**
   * Typed as RecyclerViewAtViewPager2, while listSimilar below is a plain RecyclerView, so the two
   * lists do not share a concrete class.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 listAnswers;

  @NonNull
  public final RecyclerView listSimilar;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SubmitButton tvDiscuss;

  @NonNull
  public final SubmitButton tvDiscuss2;

  @NonNull
  public final SubmitButton tvLike;

  @NonNull
  public final SubmitButton tvLike2;

  @NonNull
  public final AppCompatTextView tvMoreAnswer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvShare2;

  @NonNull
  public final AppCompatTextView tvTag;

  public VideoAskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, CenterButton btnFollow, ConsentCheckWidget consentWidget,
      ConsentCheckWidget consentWidget2, SimpleDraweeView ivAvatar,
      ConstraintLayout layoutSimilar, LottieAnimationView lickLottieView,
      RecyclerViewAtViewPager2 listAnswers, RecyclerView listSimilar, TextView questionTitle,
      NestedScrollView scrollView, TextView tvCreateTime, TextView tvDesc, SubmitButton tvDiscuss,
      SubmitButton tvDiscuss2, SubmitButton tvLike, SubmitButton tvLike2,
      AppCompatTextView tvMoreAnswer, TextView tvName, TextView tvPlayCount,
      AppCompatTextView tvShare, AppCompatTextView tvShare2, AppCompatTextView tvTag) {
    // The local field count sizes the observers ViewDataBinding keeps. The fields below are final,
    // so after construction they always point at the views passed in here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnFollow = btnFollow;
    this.consentWidget = consentWidget;
    this.consentWidget2 = consentWidget2;
    this.ivAvatar = ivAvatar;
    this.layoutSimilar = layoutSimilar;
    this.lickLottieView = lickLottieView;
    this.listAnswers = listAnswers;
    this.listSimilar = listSimilar;
    this.questionTitle = questionTitle;
    this.scrollView = scrollView;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvDiscuss = tvDiscuss;
    this.tvDiscuss2 = tvDiscuss2;
    this.tvLike = tvLike;
    this.tvLike2 = tvLike2;
    this.tvMoreAnswer = tvMoreAnswer;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvShare = tvShare;
    this.tvShare2 = tvShare2;
    this.tvTag = tvTag;
  }

  @NonNull
  public static VideoAskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with no parent, so the returned root is unattached and its
    // root layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoAskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoAskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflation. When attachToRoot is true, the view is
    // added to root during inflation, and the binding still wraps the layout's own root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_ask_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoAskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout ID as the overload above, with a null parent and attachToRoot false fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_ask_info, null, false, component);
  }

  public static VideoAskInfoBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so inflating and binding an
    // existing view resolve alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoAskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the layout ID ties the view to this class, and the result is cast to
    // VideoAskInfoBinding.
    return (VideoAskInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_video_ask_info);
  }
}
