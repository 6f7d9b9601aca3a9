package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_search: the frame the search pages go in (Impl: ContentFrameBinding).
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentFrame;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
