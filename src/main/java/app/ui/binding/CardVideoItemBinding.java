/*
 * Abstract data-binding base for the item_card_video layout, holding the views a concrete subclass
 * hands to the constructor. These include debrisAskInteraction, the binding of a nested layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads go through ViewDataBinding's bind. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.ExpandableTextView;
import com.yixia.know.widgets.SimpleMutePlayWidget;
import com.yixia.module.common.ui.view.CenterButton;

public abstract class CardVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardAvatarTitleWidget avatarTitle;

  @NonNull
  public final CardDebrisAskInteractionBinding debrisAskInteraction;

  @NonNull
  public final SimpleMutePlayWidget videoWidget;

  @NonNull
  public final ConstraintLayout videoBody;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final CardView videoLayout;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final CenterButton followButton;

  @NonNull
  public final ExpandableTextView descText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final View line;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments are assigned directly to the public final fields.
   */
  public CardVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardAvatarTitleWidget avatarTitle, CardDebrisAskInteractionBinding debrisAskInteraction,
      SimpleMutePlayWidget videoWidget, ConstraintLayout videoBody, ConstraintLayout body,
      CardView videoLayout, LottieAnimationView likeAnimation, CenterButton followButton,
      ExpandableTextView descText, TextView answerText, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarTitle = avatarTitle;
    this.debrisAskInteraction = debrisAskInteraction;
    this.videoWidget = videoWidget;
    this.videoBody = videoBody;
    this.body = body;
    this.videoLayout = videoLayout;
    this.likeAnimation = likeAnimation;
    this.followButton = followButton;
    this.descText = descText;
    this.answerText = answerText;
    this.line = line;
  }

  @NonNull
  public static CardVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated view.
    return ViewDataBinding.<CardVideoItemBinding>inflateInternal(inflater, R.layout.item_card_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<CardVideoItemBinding>inflateInternal(inflater, R.layout.item_card_video, null, false, component);
  }

  public static CardVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_card_video, since the lookup is keyed by
    // that layout id.
    return (CardVideoItemBinding)bind(component, view, R.layout.item_card_video);
  }
}
