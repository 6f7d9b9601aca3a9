/*
 * Binds a video widget layout whose views are inflated straight into a parent supplied by the
 * caller. The views are two ImageButtons, an ImageView inside a FrameLayout, three TextViews, a
 * VideoLoadingView and a VideoDisplayView. inflate attaches the layout to that parent and binds
 * against the parent, which becomes the root. bind checks the nine views in a fixed order and
 * reports the first one missing, so the error names a single id even when several are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.view.ImageView;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;

import java.util.Objects;

public final class SimpleMutePlayWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final TextView zmText;

  @NonNull
  public final VideoLoadingView loadingView;

  @NonNull
  public final VideoDisplayView displayView;

  private SimpleMutePlayWidgetBinding(@NonNull View rootView, @NonNull ImageButton playButton,
      @NonNull ImageView coverImage, @NonNull ImageButton muteButton,
      @NonNull FrameLayout coverLayout, @NonNull TextView infoText, @NonNull TextView resumeText,
      @NonNull TextView zmText, @NonNull VideoLoadingView loadingView,
      @NonNull VideoDisplayView displayView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.muteButton = muteButton;
    this.coverLayout = coverLayout;
    this.infoText = infoText;
    this.resumeText = resumeText;
    this.zmText = zmText;
    this.loadingView = loadingView;
    this.displayView = displayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMutePlayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views to parent, which is why bind is then given
    // parent and not a returned view.
    inflater.inflate(R.layout.simple_mute_play_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleMutePlayWidgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error at the end.
    int id;
    missingId: {
      // If btn_play and iv_cover are found but iv_mute is not, id still holds iv_mute when the
      // block is left, so the message names iv_mute.
      id = R.id.btn_play;
      ImageButton playButton = (ImageButton) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // This one id comes from the fully qualified resource class while the others use the
      // imported R, and the view must still sit under rootView.
      id = com.yixia.knowvideos.R.id.iv_cover;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageButton muteButton = (ImageButton) rootView.findViewById(id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout coverLayout = (FrameLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView resumeText = (TextView) rootView.findViewById(id);
      if (resumeText == null) {
        break missingId;
      }

      id = R.id.txt_zm;
      TextView zmText = (TextView) rootView.findViewById(id);
      if (zmText == null) {
        break missingId;
      }

      id = R.id.widget_anim_loading;
      VideoLoadingView loadingView = (VideoLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.zoom_video_view;
      VideoDisplayView displayView = (VideoDisplayView) rootView.findViewById(id);
      if (displayView == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point, so every field is non-null, as its
      // annotation states.
      return new SimpleMutePlayWidgetBinding(rootView, playButton, coverImage, muteButton,
          coverLayout, infoText, resumeText, zmText, loadingView, displayView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
