/*
 * Holds typed references to the views of the banner head item layout, plus one bindable answer
 * value, on top of the data binding library's ViewDataBinding. An inflate overload builds the view
 * tree from item_banner_head_layout, and a bind overload wraps a view that is already inflated.
 * Each shorter overload fills in the default binding component and delegates to a longer one. The
 * concrete subclass supplies setAnswer, and getAnswer reads the shared mAnswer field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;

public abstract class BannerHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final CardLittleAvatarTitleWidget cardLittleAvatar;
  @NonNull
  public final ConstraintLayout bannerCardBody;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final SimpleDraweeView simpleImage;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView playNumText;
  @NonNull
  public final TextView recText;

  @Bindable
  public AnswerBean mAnswer;

  public BannerHeadItemBinding(
      Object _bindingComponent,
      View root,
      int bindIdx,
      CardLittleAvatarTitleWidget cardLittleAvatar,
      ConstraintLayout constrainBannerItemCardBody,
      ConstraintLayout constrainBottom,
      SimpleDraweeView simpleImg,
      TextView txtDetial,
      TextView txtPlaynum,
      TextView txtRec
      ) {
    // The third argument goes to ViewDataBinding as its count of locally observed fields. The view
    // arguments are already found in the inflated tree and are only stored here, e.g. txtPlaynum
    // becomes playNumText.
    super(_bindingComponent, root, bindIdx);
    this.cardLittleAvatar = cardLittleAvatar;
    this.bannerCardBody = constrainBannerItemCardBody;
    this.bottomLayout = constrainBottom;
    this.simpleImage = simpleImg;
    this.detailText = txtDetial;
    this.playNumText = txtPlaynum;
    this.recText = txtRec;
  }
  /**
   * Left to the concrete subclass; the annotation allows null.
   */
  public abstract void setAnswer(@Nullable AnswerBean answer);
  @Nullable
  public AnswerBean getAnswer() {
    return mAnswer;
  }
  @NonNull
  public static BannerHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BannerHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_head_layout, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static BannerHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_head_layout, null, false, component);
  }
  public static BannerHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BannerHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_banner_head_layout; the result of the library lookup is
    // cast to this class.
    return (BannerHeadItemBinding)bind(component, view, R.layout.item_banner_head_layout);
  }
}
