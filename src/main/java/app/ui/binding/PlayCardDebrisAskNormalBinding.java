/*
 * Declares the data binding for the play_card_debris_ask_normal layout, which exposes seven views
 * and eight bindable variables: five strings (title, detail, avatar URL, video URL, nickname) and
 * three Booleans (endorsed, show video, show detail). The views are fixed by the constructor. The
 * variables are changed through abstract setters that a concrete subclass implements and are read
 * back through plain getters over the public fields. Instances come from the static inflate and
 * bind factories, which go through ViewDataBinding with this layout's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;
import com.yixia.know.widgets.SimpleMutePlayWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class PlayCardDebrisAskNormalBinding extends ViewDataBinding {
  @NonNull
  public final CardLittleAvatarTitleWidget cardAvatarTitle;

  @NonNull
  public final SimpleMutePlayWidget cardVideoWidget;

  @NonNull
  public final ConstraintLayout constrainBody;

  @NonNull
  public final CardView layoutVideo;

  @NonNull
  public final LinearLayout linearEndorseBody;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtRec;

  /**
   * The constructor sets none of the eight variables, so each getter returns null until its value
   * is stored.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mDetail;

  @Bindable
  public String mAvatarUrl;

  /**
   * The three flags are boxed Booleans, so they can be null as well as true or false; unboxing one
   * that was never set throws NullPointerException.
   */
  @Bindable
  public Boolean mEndorsed;

  @Bindable
  public String mVideoUrl;

  @Bindable
  public Boolean mShowVideo;

  @Bindable
  public Boolean mShowDetail;

  @Bindable
  public String mNickname;

  /**
   * Each view argument is stored once in a final field, and the int goes to ViewDataBinding as the
   * local field count.
   */
  public PlayCardDebrisAskNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardLittleAvatarTitleWidget cardAvatarTitle,
      SimpleMutePlayWidget cardVideoWidget, ConstraintLayout constrainBody, CardView layoutVideo,
      LinearLayout linearEndorseBody, TextView txtDetail, TextView txtRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatarTitle = cardAvatarTitle;
    this.cardVideoWidget = cardVideoWidget;
    this.constrainBody = constrainBody;
    this.layoutVideo = layoutVideo;
    this.linearEndorseBody = linearEndorseBody;
    this.txtDetail = txtDetail;
    this.txtRec = txtRec;
  }

  /**
   * Every setter is abstract, so storing the value in the matching field and refreshing the views
   * is left to the subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setDetail(@Nullable String detail);

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setEndorsed(@Nullable Boolean endorsed);

  public abstract void setShowVideo(@Nullable Boolean showVideo);

  public abstract void setShowDetail(@Nullable Boolean showDetail);

  public abstract void setVideoUrl(@Nullable String videoUrl);

  public abstract void setNickname(@Nullable String nickname);

  /**
   * The getters read the public fields directly, so a value written straight to a field without
   * its setter is returned here too.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @Nullable
  public Boolean getEndorsed() {
    return mEndorsed;
  }

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  @Nullable
  public Boolean getShowVideo() {
    return mShowVideo;
  }

  @Nullable
  public Boolean getShowDetail() {
    return mShowDetail;
  }

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  @NonNull
  public static PlayCardDebrisAskNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload, with DataBindingUtil.getDefaultComponent() supplied as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayCardDebrisAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_card_debris_ask_normal, null, false, component);
  }

  @NonNull
  public static PlayCardDebrisAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayCardDebrisAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_card_debris_ask_normal, root, attachToRoot, component);
  }

  public static PlayCardDebrisAskNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCardDebrisAskNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a play_card_debris_ask_normal layout, because the layout id
    // picks the binding that is created.
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.bind(component, view, R.layout.play_card_debris_ask_normal);
  }
}
