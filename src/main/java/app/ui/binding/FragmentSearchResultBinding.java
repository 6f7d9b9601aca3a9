package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Exposes eight views of the search result layout. The constructor stores each one as given, with
 * no null checks.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @i0
  public final ConstraintLayout body;

  @i0
  public final View indicatorLine;

  @i0
  public final MagicIndicator searchIndicator;

  @i0
  public final LinearLayout filterLayout;

  @i0
  public final TextView defaultTab;

  @i0
  public final TextView filterTab;

  @i0
  public final TextView timeTab;

  @i0
  public final ViewPager searchResultPager;

  /**
   * tvDefault, tvFilter and tvTime are adjacent TextView parameters. Swapping them compiles but
   * wires the wrong tab. indicatorLine accepts any View.
   */
  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainBody, View indicatorLine, MagicIndicator indicatorSearchResult,
      LinearLayout llFilter, TextView tvDefault, TextView tvFilter, TextView tvTime,
      ViewPager viewSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = constrainBody;
    this.indicatorLine = indicatorLine;
    this.searchIndicator = indicatorSearchResult;
    this.filterLayout = llFilter;
    this.defaultTab = tvDefault;
    this.filterTab = tvFilter;
    this.timeTab = tvTime;
    this.searchResultPager = viewSearchResult;
  }

  @i0
  public static FragmentSearchResultBinding inflate(@i0 LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach the root.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static FragmentSearchResultBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static FragmentSearchResultBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    // The cast throws ClassCastException if the inflated layout yields a different binding type.
    return (FragmentSearchResultBinding) ViewDataBinding.o0(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static FragmentSearchResultBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (FragmentSearchResultBinding) ViewDataBinding.o0(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@i0 View view, @j0 Object component) {
    // The view passed in must come from fragment_search_result, the same layout all inflate
    // overloads use.
    return (FragmentSearchResultBinding) ViewDataBinding.s(component, view, R.layout.fragment_search_result);
  }
}
