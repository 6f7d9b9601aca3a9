/*
 * Builds a bottom sheet listing a video's subtitles, passing the current language to the adapter;
 * a tap sends the chosen language to the player callback and closes the sheet. setMediaBean must
 * come before build. The callback is read from the builder only when a row is tapped, so
 * setCallback still takes effect after build.
 */
package app.video.share.dialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.helper.DeviceUtils;
import app.player.PlayerControlCallback;
import app.player.subtitle.SubtitleAdapter;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.video.core.R;

import video.ui.binding.ShareSubtitleNightBinding;

/**
 * 字幕: the video's subtitle languages, the one shown marked; a pick switches the player's subtitle.
 */
public class SubtitleDialog extends AppCompatDialog {

    private SubtitleDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class SubtitleDialogBuilder {

        private final Context context;
        private ContentMediaVideoBean mediaBean;
        private PlayerControlCallback callback;

        public SubtitleDialogBuilder(Context context) {
            this.context = context;
        }

        public SubtitleDialog build() {
            SubtitleDialog dialog = new SubtitleDialog(context);
            // Only the night layout exists.
            ShareSubtitleNightBinding binding = ShareSubtitleNightBinding.inflate(LayoutInflater.from(context));
            MediaVideoBean media = mediaBean.getMediaVideo();
            SubtitleBean current = media.getDefaultSubtitle();
            // A missing default subtitle, or one with no language, becomes "" rather than null.
            SubtitleAdapter adapter = new SubtitleAdapter(current == null || current.getLanguage() == null ? "" : current.getLanguage());
            // With a null subtitle list no items are set, so the list stays empty.
            if (media.getSubtitles() != null) {
                adapter.setItems(media.getSubtitles());
            }
            // The click listener is attached through binding.list, the same list the adapter is
            // set on below.
            adapter.setOnItemClickListener(binding.list, (id, view, position) -> {
                SubtitleBean subtitle = adapter.getItem(position);
                // A tap on a null item, or one made with no callback set, changes nothing but
                // still closes the dialog.
                if (subtitle != null && callback != null) {
                    callback.setLanguage(subtitle.getLanguage());
                }
                dialog.dismiss();
            });
            binding.list.setLayoutManager(new LinearLayoutManager(context));
            binding.list.setAdapter(adapter);
            dialog.setContentView(binding.getRoot());

            // Like the download sheet, the window spans the full display width and sits at the
            // bottom edge.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setAttributes(lp);
            }
            return dialog;
        }

        public SubtitleDialogBuilder setMediaBean(ContentMediaVideoBean mediaBean) {
            this.mediaBean = mediaBean;
            return this;
        }

        /**
         * Only the night layout exists, so both modes show it.
         */
        public SubtitleDialogBuilder setNight(boolean night) {
            // The argument is ignored; the builder is returned for chaining.
            return this;
        }

        public SubtitleDialogBuilder setCallback(PlayerControlCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
