package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

import app.message.model.Message;
import a.b.i0;
import a.b.j0;
import a.m.c_2;
import a.m.l_2;

/**
 * Binding for the praise message row. Its one variable lives in mPraise and is written through the
 * abstract setPraise.
 */
public abstract class ItemMsgListPraiseBinding extends ViewDataBinding {
  @i0
  public final TextView contentText;

  @i0
  public final SimpleDraweeView videoImage;

  @c_2
  public Message mPraise;

  @i0
  public final TextView nameText;

  @i0
  public final TextView timeText;

  @i0
  public final SimpleDraweeView avatarImage;

  public ItemMsgListPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, SimpleDraweeView videoImage, TextView nameText, TextView timeText,
      SimpleDraweeView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.videoImage = videoImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
  }

  public abstract void setPraise(@j0 Message praise);

  @j0
  public Message getPraise() {
    return mPraise;
  }

  @i0
  public static ItemMsgListPraiseBinding inflate(@i0 LayoutInflater inflater) {
    // Same as the overload that takes a component, with l_2.i() supplied as the component.
    return inflate(inflater, l_2.i());
  }

  @Deprecated
  @i0
  public static ItemMsgListPraiseBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    // Passes no parent and false for attach, so the caller has to place the returned root.
    return (ItemMsgListPraiseBinding) ViewDataBinding.o0(inflater, R.layout.item_msg_list_praise, null, false, component);
  }

  @i0
  public static ItemMsgListPraiseBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @Deprecated
  @i0
  public static ItemMsgListPraiseBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    return (ItemMsgListPraiseBinding) ViewDataBinding.o0(inflater, R.layout.item_msg_list_praise, root, attachToRoot, component);
  }

  public static ItemMsgListPraiseBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static ItemMsgListPraiseBinding bind(@i0 View view, @j0 Object component) {
    // The cast throws ClassCastException if the binding returned for this view is of another type.
    return (ItemMsgListPraiseBinding) ViewDataBinding.s(component, view, R.layout.item_msg_list_praise);
  }
}
