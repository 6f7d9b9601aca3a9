/*
 * Gives typed references to a menu screen's views. The screen has two parallel sections, each with
 * a title layout, title text, message text and recycler list. Around them are a wrapper layout and
 * a top navigation layout with a back button, title and edit button. There are no bindable
 * variables, so the class only locates views. inflate overloads build the tree from
 * fragment_menu_layout, and bind wraps a tree that is already inflated. Each short overload
 * supplies the library's default component and delegates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

public abstract class MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final RelativeLayout titleLayoutFirst;
  @NonNull
  public final RelativeLayout titleLayoutSecond;
  @NonNull
  public final RelativeLayout wrapperLayout;
  @NonNull
  public final TopNavigationLayout topNavigation;
  @NonNull
  public final TextView navTitle;
  @NonNull
  public final RecyclerView listFirst;
  @NonNull
  public final RecyclerView listSecond;
  @NonNull
  public final TextView editButton;
  @NonNull
  public final TextView messageFirst;
  @NonNull
  public final TextView messageSecond;
  @NonNull
  public final TextView titleFirst;
  @NonNull
  public final TextView titleSecond;

  public MenuLayoutBinding(
      Object _bindingComponent,
      View root,
      int bindIdx,
      ImageView backBtn,
      RelativeLayout layoutTitle1,
      RelativeLayout layoutTitle2,
      RelativeLayout layoutWrapper,
      TopNavigationLayout navPart,
      TextView navTitle,
      RecyclerView recyclerView1,
      RecyclerView recyclerView2,
      TextView tvBtnEdit,
      TextView tvMsg1,
      TextView tvMsg2,
      TextView tvTitle1,
      TextView tvTitle2
      ) {
    // The third argument is ViewDataBinding's count of locally observed fields. Parameters
    // numbered 1 and 2 go to the First and Second fields, e.g. recyclerView1 becomes listFirst and
    // tvMsg2 becomes messageSecond. Swapping two arguments of the same type compiles fine but
    // binds the wrong views.
    super(_bindingComponent, root, bindIdx);
    this.backButton = backBtn;
    this.titleLayoutFirst = layoutTitle1;
    this.titleLayoutSecond = layoutTitle2;
    this.wrapperLayout = layoutWrapper;
    this.topNavigation = navPart;
    this.navTitle = navTitle;
    this.listFirst = recyclerView1;
    this.listSecond = recyclerView2;
    this.editButton = tvBtnEdit;
    this.messageFirst = tvMsg1;
    this.messageSecond = tvMsg2;
    this.titleFirst = tvTitle1;
    this.titleSecond = tvTitle2;
  }
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default component, which may be null, on to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_layout, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_layout, null, false, component);
  }
  public static MenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_menu_layout; the result of the library lookup is cast to this
    // class.
    return (MenuLayoutBinding)bind(component, view, R.layout.fragment_menu_layout);
  }
}
