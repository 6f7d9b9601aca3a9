/*
 * Binds a search icon widget whose layout is inflated straight into a given parent, so the parent
 * itself becomes the binding root. bind looks up the ImageView and TextView by id in turn. If
 * either is missing it stops and throws an error naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class WidgetHomeSearchIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextView idSearchTv;

  private WidgetHomeSearchIconBinding(@NonNull View rootView, @NonNull ImageView iconSearch,
      @NonNull TextView idSearchTv) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.idSearchTv = idSearchTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeSearchIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the layout has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to it, and bind then searches
    // the parent.
    inflater.inflate(R.layout.widget_home_search_icon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeSearchIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails leaves this block with id set to the failed id.
    missingId: {
      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.id_search_tv;
      TextView idSearchTv = rootView.findViewById(id);
      if (idSearchTv == null) {
        break missingId;
      }

      // The root stored is whatever view was searched, which is the parent when this is reached
      // through inflate.
      return new WidgetHomeSearchIconBinding(rootView, iconSearch, idSearchTv);
    }
    // Turns the failed id into its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
