/*
 * Data-binding base type for the fragment_search_result layout: a ConstraintLayout body, an
 * indicator line, a MagicIndicator, a filter row holding three tab text views, and a ViewPager for
 * results. The static factories inflate or bind through ViewDataBinding with this layout id and
 * cast the result to this abstract type. The two-argument inflate and the two-argument bind take
 * the component explicitly, while the others pass DataBindingUtil.getDefaultComponent().
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final MagicIndicator searchIndicator;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView defaultTab;

  @NonNull
  public final TextView filterTab;

  @NonNull
  public final TextView timeTab;

  @NonNull
  public final ViewPager searchResultPager;

  /**
   * Callers pass the eight views in this parameter order; two views of the same type, such as the
   * three TextViews, would not be caught by the compiler if their arguments were swapped.
   */
  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainBody, View indicatorLine, MagicIndicator indicatorSearchResult,
      LinearLayout llFilter, TextView tvDefault, TextView tvFilter, TextView tvTime,
      ViewPager viewSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from parameter names: constrainBody becomes body, indicatorSearchResult
    // becomes searchIndicator, llFilter becomes filterLayout, tvDefault, tvFilter and tvTime
    // become the three tab fields, and viewSearchResult becomes searchResultPager.
    this.body = constrainBody;
    this.indicatorLine = indicatorLine;
    this.searchIndicator = indicatorSearchResult;
    this.filterLayout = llFilter;
    this.defaultTab = tvDefault;
    this.filterTab = tvFilter;
    this.timeTab = tvTime;
    this.searchResultPager = viewSearchResult;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, via the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload; the cast throws
    // ClassCastException if the inflated binding is of another type.
    return (FragmentSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return (FragmentSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_search_result tree for the lookup by layout id to yield
    // this binding type.
    return (FragmentSearchResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_result);
  }
}
