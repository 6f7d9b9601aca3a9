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

import a.b.i0;
import a.b.j0;
import a.m.c_2;
import a.m.l_2;

/**
 * Binding for the normal debris question card. It holds seven views and eight variables; each
 * variable is written by an abstract setter and read back through a getter.
 */
public abstract class PlayCardDebrisAskNormalBinding extends ViewDataBinding {
  @i0
  public final CardLittleAvatarTitleWidget cardAvatarTitle;

  @i0
  public final SimpleMutePlayWidget cardVideoWidget;

  @i0
  public final ConstraintLayout constrainBody;

  @i0
  public final CardView layoutVideo;

  @i0
  public final LinearLayout linearEndorseBody;

  @i0
  public final TextView txtDetail;

  @i0
  public final TextView txtRec;

  @c_2
  public String mTitle;

  @c_2
  public String mDetail;

  @c_2
  public String mAvatarUrl;

  /**
   * These flags are boxed Booleans, so each can be null as well as true or false. Check a getter
   * result for null before unboxing it.
   */
  @c_2
  public Boolean mEndorsed;

  @c_2
  public String mVideoUrl;

  @c_2
  public Boolean mShowVideo;

  @c_2
  public Boolean mShowDetail;

  @c_2
  public String mNickname;

  /**
   * Arguments are stored without checks. txtDetail and txtRec are both TextViews, so passing them
   * in swapped order puts them in the wrong fields with no error.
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
   * The setters are abstract. The getters below return whatever was last stored in the m fields,
   * and null before any setter has run.
   */
  public abstract void setTitle(@j0 String title);

  public abstract void setDetail(@j0 String detail);

  public abstract void setAvatarUrl(@j0 String avatarUrl);

  public abstract void setEndorsed(@j0 Boolean endorsed);

  public abstract void setShowVideo(@j0 Boolean showVideo);

  public abstract void setShowDetail(@j0 Boolean showDetail);

  public abstract void setVideoUrl(@j0 String videoUrl);

  public abstract void setNickname(@j0 String nickname);

  @j0
  public String getTitle() {
    return mTitle;
  }

  @j0
  public String getDetail() {
    return mDetail;
  }

  @j0
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @j0
  public Boolean getEndorsed() {
    return mEndorsed;
  }

  @j0
  public String getVideoUrl() {
    return mVideoUrl;
  }

  @j0
  public Boolean getShowVideo() {
    return mShowVideo;
  }

  @j0
  public Boolean getShowDetail() {
    return mShowDetail;
  }

  @j0
  public String getNickname() {
    return mNickname;
  }

  @i0
  public static PlayCardDebrisAskNormalBinding inflate(@i0 LayoutInflater inflater) {
    // Same as the deprecated overload, with l_2.i() supplied as the component.
    return inflate(inflater, l_2.i());
  }

  @Deprecated
  @i0
  public static PlayCardDebrisAskNormalBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.o0(inflater, R.layout.play_card_debris_ask_normal, null, false, component);
  }

  @i0
  public static PlayCardDebrisAskNormalBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @Deprecated
  @i0
  public static PlayCardDebrisAskNormalBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.o0(inflater, R.layout.play_card_debris_ask_normal, root, attachToRoot, component);
  }

  public static PlayCardDebrisAskNormalBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static PlayCardDebrisAskNormalBinding bind(@i0 View view, @j0 Object component) {
    return (PlayCardDebrisAskNormalBinding) ViewDataBinding.s(component, view, R.layout.play_card_debris_ask_normal);
  }
}
