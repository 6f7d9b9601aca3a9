package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;

/**
 * Abstract binding for card_debris_ask_normal. Subclasses implement the setters.
 */
public abstract class CardDebrisAskNormalBinding extends ViewDataBinding {

  @a.b.i0
    public final CardDebrisAskImgCenterBinding cardDebris;

  @a.b.i0
    public final CardLittleAvatarTitleWidget avatarTitle;

  @a.b.i0
    public final ConstraintLayout bodyLayout;

  @a.b.i0
    public final LinearLayout endorseBody;

  /**
   * The getters return these fields as they stand. Each field is null by default.
   */
  @a.m.c_2
  public String author;

  @a.m.c_2
  public String likeCount;

  @a.m.c_2
  public String commentCount;

  @a.m.c_2
  public String title;

  @a.m.c_2
  public Boolean endorsed;

  @a.m.c_2
  public Boolean following;

  @a.m.c_2
  public String subtitle;

  @a.m.c_2
  public String content;

  @a.m.c_2
  public String time;

  @a.m.c_2
  public String source;

  /**
   * Parameter order: nested card binding, avatar title widget, body layout, endorse body.
   */
  public CardDebrisAskNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardDebrisAskImgCenterBinding cardDebrisAskImgCenterMormal,
      CardLittleAvatarTitleWidget cardLittleAvatar,
      ConstraintLayout constrDisbrisAskNomalBody, LinearLayout linearEndorseBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDebris = cardDebrisAskImgCenterMormal;
    this.avatarTitle = cardLittleAvatar;
    this.bodyLayout = constrDisbrisAskNomalBody;
    this.endorseBody = linearEndorseBody;
  }

  public abstract void setAuthor(@a.b.j0 String author);

  @a.b.j0
  public String getAuthor() {
    return author;
  }

  public abstract void setLikeCount(@a.b.j0 String likeCount);

  @a.b.j0
  public String getLikeCount() {
    return likeCount;
  }

  public abstract void setCommentCount(@a.b.j0 String commentCount);

  @a.b.j0
  public String getCommentCount() {
    return commentCount;
  }

  public abstract void setTitle(@a.b.j0 String title);

  @a.b.j0
  public String getTitle() {
    return title;
  }

  public abstract void setEndorsed(@a.b.j0 Boolean endorsed);

  @a.b.j0
  public Boolean getEndorsed() {
    return endorsed;
  }

  public abstract void setFollowing(@a.b.j0 Boolean following);

  @a.b.j0
  public Boolean getFollowing() {
    return following;
  }

  public abstract void setSubtitle(@a.b.j0 String subtitle);

  @a.b.j0
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setContent(@a.b.j0 String content);

  @a.b.j0
  public String getContent() {
    return content;
  }

  public abstract void setTime(@a.b.j0 String time);

  @a.b.j0
  public String getTime() {
    return time;
  }

  public abstract void setSource(@a.b.j0 String source);

  @a.b.j0
  public String getSource() {
    return source;
  }

  /**
   * Inflates without attaching to any parent.
   */
  @a.b.i0
  public static CardDebrisAskNormalBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater, a.m.l_2.i());
  }

  /**
   * With attachToRoot true, the new view is added to root.
   */
  @a.b.i0
  public static CardDebrisAskNormalBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @Deprecated
  @a.b.i0
  public static CardDebrisAskNormalBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    return ViewDataBinding.o0(inflater, R.layout.card_debris_ask_normal, root, attachToRoot, component);
  }

  @Deprecated
  @a.b.i0
  public static CardDebrisAskNormalBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.o0(inflater, R.layout.card_debris_ask_normal, null, false, component);
  }

  public static CardDebrisAskNormalBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static CardDebrisAskNormalBinding bind(@a.b.i0 View view, @a.b.j0 Object component) {
    return (CardDebrisAskNormalBinding) ViewDataBinding.s(component, view, R.layout.card_debris_ask_normal);
  }
}
