package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Holds the two views of the item layout. Every inflate and bind overload below resolves to the
 * same layout resource, so all of them yield this binding type.
 */
public abstract class ItemPersonDetailImageBinding extends ViewDataBinding {
  @i0
  public final SimpleDraweeView cover;

  @i0
  public final TextView info;

  public ItemPersonDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = ivCover;
    this.info = tvInfo;
  }

  @i0
  public static ItemPersonDetailImageBinding inflate(@i0 LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static ItemPersonDetailImageBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static ItemPersonDetailImageBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    // The cast throws ClassCastException if the returned binding is not of this type.
    return (ItemPersonDetailImageBinding) ViewDataBinding.o0(inflater, R.layout.item_person_detail_image_stely, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static ItemPersonDetailImageBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (ItemPersonDetailImageBinding) ViewDataBinding.o0(inflater, R.layout.item_person_detail_image_stely, null, false, component);
  }

  public static ItemPersonDetailImageBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static ItemPersonDetailImageBinding bind(@i0 View view, @j0 Object component) {
    return (ItemPersonDetailImageBinding) ViewDataBinding.s(component, view, R.layout.item_person_detail_image_stely);
  }
}
