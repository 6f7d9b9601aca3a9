/*
 * Finds the nine menu TextViews of the fragment_mine_menu layout, whose root must be a
 * MenuRootLayout, and holds them as final fields. inflate always inflates detached and then adds
 * the root itself, so bind runs on the same tree either way. bind checks each id in a fixed order
 * inside a labelled block. The first lookup that returns null jumps past the constructor call and
 * leaves that id in a variable for the error message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.page.mine.widget.MenuRootLayout;

public final class FragmentMineMenuBinding implements ViewBinding {
  @NonNull
  private final MenuRootLayout rootView;

  @NonNull
  public final TextView txtBlackList;

  @NonNull
  public final TextView txtBrowse;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtCollect;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtLick;

  @NonNull
  public final TextView txtOpinion;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtYong;

  private FragmentMineMenuBinding(@NonNull MenuRootLayout rootView, @NonNull TextView txtBlackList,
      @NonNull TextView txtBrowse, @NonNull TextView txtCache, @NonNull TextView txtCollect,
      @NonNull TextView txtFollow, @NonNull TextView txtLick, @NonNull TextView txtOpinion,
      @NonNull TextView txtSetting, @NonNull TextView txtYong) {
    this.rootView = rootView;
    this.txtBlackList = txtBlackList;
    this.txtBrowse = txtBrowse;
    this.txtCache = txtCache;
    this.txtCollect = txtCollect;
    this.txtFollow = txtFollow;
    this.txtLick = txtLick;
    this.txtOpinion = txtOpinion;
    this.txtSetting = txtSetting;
    this.txtYong = txtYong;
  }

  @Override
  @NonNull
  public MenuRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent is still used to build the
    // root's layout parameters. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a view is missing, id already names
    // it. For example, if txt_cache is absent, the break leaves id at R.id.txt_cache and the
    // message below ends with that id's resource name.
    missingId: {
      id = R.id.txt_black_list;
      TextView txtBlackList = rootView.findViewById(id);
      if (txtBlackList == null) {
        break missingId;
      }

      id = R.id.txt_browse;
      TextView txtBrowse = rootView.findViewById(id);
      if (txtBrowse == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = rootView.findViewById(id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_collect;
      TextView txtCollect = rootView.findViewById(id);
      if (txtCollect == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      TextView txtFollow = rootView.findViewById(id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_lick;
      TextView txtLick = rootView.findViewById(id);
      if (txtLick == null) {
        break missingId;
      }

      id = R.id.txt_opinion;
      TextView txtOpinion = rootView.findViewById(id);
      if (txtOpinion == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = rootView.findViewById(id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.txt_yong;
      TextView txtYong = rootView.findViewById(id);
      if (txtYong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a MenuRootLayout.
      return new FragmentMineMenuBinding((MenuRootLayout) rootView, txtBlackList, txtBrowse,
          txtCache, txtCollect, txtFollow, txtLick, txtOpinion, txtSetting, txtYong);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
