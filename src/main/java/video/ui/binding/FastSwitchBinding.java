/*
 * Wraps the fast-switch layout, whose top element is itself a ViewPager2, and exposes that pager;
 * inflate builds the view from the layout resource and hands it to bind, and bind can also wrap a
 * view inflated elsewhere.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.module.video.core.R;

/**
 * A view binding for resource layout m_video_fragment_fast_switch.xml This class holds references
 * to the views in the associated layout resource file to avoid needing to use findViewById() to get
 * views.
 *
 */
public final class FastSwitchBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 root;

  @NonNull
  public final ViewPager2 pager;

  /**
   * bind passes the same view twice, so root and pager refer to one ViewPager2.
   */
  private FastSwitchBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPage) {
    this.root = rootView;
    this.pager = viewPage;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return root;
  }

  @NonNull
  public static FastSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.m_video_fragment_fast_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastSwitchBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding from being built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 viewPage = (ViewPager2) rootView;

    return new FastSwitchBinding((ViewPager2) rootView, viewPage);
  }
}
