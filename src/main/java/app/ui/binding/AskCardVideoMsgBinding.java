/*
 * Holds the views of the item_ask_card_video_msg_layout layout and two bindable values, a
 * ContentMediaVideoBean and an AnswerBean, whose abstract setters a concrete subclass must
 * implement. Callers get an instance either by inflating the layout through the inflate overloads
 * or by attaching to an already inflated view with bind. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the deprecated variant
 * that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaVideoBean;

public abstract class AskCardVideoMsgBinding extends ViewDataBinding {

  @Bindable
  public ContentMediaVideoBean contentMedia;

  @Bindable
  public AnswerBean answer;

  @NonNull
  public final PlayCardDebrisAskNormalBinding cardDebrisAskNormal;

  @NonNull
  public final AskTitleView askTitleView;

  @NonNull
  public final ConstraintLayout constrItemVideoBody;

  @NonNull
  public final TextView txtRec;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View viewLine;

  /**
   * The incoming cardTitleConstr view is stored in askTitleView. The view fields are final, so
   * they are set once here and stay the same for the life of the binding.
   */
  public AskCardVideoMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayCardDebrisAskNormalBinding cardDebrisAskNormal, AskTitleView cardTitleConstr,
      ConstraintLayout constrItemVideoBody, TextView txtRec, TextView txtTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDebrisAskNormal = cardDebrisAskNormal;
    this.askTitleView = cardTitleConstr;
    this.constrItemVideoBody = constrItemVideoBody;
    this.txtRec = txtRec;
    this.txtTime = txtTime;
    this.viewLine = viewLine;
  }

  public static AskCardVideoMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static AskCardVideoMsgBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the data binding library with this layout id. The cast to
    // AskCardVideoMsgBinding holds only when the view was inflated from
    // item_ask_card_video_msg_layout.
    return (AskCardVideoMsgBinding)bind(bindingComponent, view, R.layout.item_ask_card_video_msg_layout);
  }

  @NonNull
  public static AskCardVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout root's layout_ attributes
    // against, so they are dropped. List items should use the overload that takes the parent, with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskCardVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static AskCardVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and creates its binding in one step. When attachToRoot
    // is true, the view is also added to root.
    return (AskCardVideoMsgBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.item_ask_card_video_msg_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated()
  @NonNull
  public static AskCardVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AskCardVideoMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_card_video_msg_layout, null, false, bindingComponent);
  }

  public abstract void setContentMedia(@Nullable ContentMediaVideoBean contentMedia);

  /**
   * Returns the public field as it was last assigned, which is null until setContentMedia or a
   * direct write stores a value.
   */
  @Nullable
  public ContentMediaVideoBean getContentMedia() {
    return contentMedia;
  }

  public abstract void setAnswer(@Nullable AnswerBean answer);

  @Nullable
  public AnswerBean getAnswer() {
    return answer;
  }
}
