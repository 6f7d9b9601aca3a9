/*
 * Data binding base for the fragment_video_all_answers layout, with no bindable variables. It
 * holds a close button, a divider view, a RecyclerView and a title TextView. All inflate overloads
 * end in inflateInternal with that layout id, and the bind overloads wrap an existing view. Where
 * no component is passed, DataBindingUtil's default is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.ImageButton;

public abstract class FragmentVideoAllAnswersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAllAnswerClose;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final RecyclerView rlvAllAnswer;

  @NonNull
  public final TextView tvAllAnswerNumber;

  /**
   * The parameter names differ from the fields: btnClose becomes btnAllAnswerClose, listView
   * becomes rlvAllAnswer and tvTitle becomes tvAllAnswerNumber.
   */
  public FragmentVideoAllAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, View lineDividing, RecyclerView listView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllAnswerClose = btnClose;
    this.lineDividing = lineDividing;
    this.rlvAllAnswer = listView;
    this.tvAllAnswerNumber = tvTitle;
  }

  @NonNull
  public static FragmentVideoAllAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoAllAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies the layout parameters for the
    // inflated view without adopting it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAllAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoAllAnswersBinding>inflateInternal(inflater, R.layout.fragment_video_all_answers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAllAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoAllAnswersBinding>inflateInternal(inflater, R.layout.fragment_video_all_answers, null, false, component);
  }

  public static FragmentVideoAllAnswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAllAnswersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by this layout id, so the view must come from
    // fragment_video_all_answers.
    return (FragmentVideoAllAnswersBinding)bind(component, view, R.layout.fragment_video_all_answers);
  }
}
