/*
 * Builds a bottom sheet that lists a video's clarities and acts on the picked one. The builder
 * keeps the pick in its own selected field, which both the list rows and the button read. The
 * button either swaps the sheet to a progress view and downloads the file for the album, or hands
 * the index to the cache server and closes. setMediaBean must come before build, and mode decides
 * the button's text and action.
 */
package app.video.share.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.helper.DeviceUtils;
import app.http.FileDownloadRequest;
import app.http.HttpTool;
import app.player.media.MediaSaver;
import app.player.subtitle.SizeFormatter;
import app.util.ToastUtils;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.cache.CacheServer;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import video.ui.binding.SaveClarityNightBinding;
import video.ui.binding.SaveToAlbumBinding;

/**
 * The clarities of a video; mode 1 saves the chosen one to the album (with its progress shown),
 * mode 2 caches it for offline play.
 */
public class DownloadDialog extends AppCompatDialog {

    private DownloadDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class DownloadDialogBuilder {

        private final Context context;
        private ContentMediaVideoBean mediaBean;
        private int mode;
        /**
         * Index of the picked clarity in the media's source list; it is 0 until a row is tapped,
         * so the first clarity starts picked.
         */
        private int selected;

        public DownloadDialogBuilder(Context context) {
            this.context = context;
        }

        public DownloadDialog build() {
            DownloadDialog dialog = new DownloadDialog(context);
            // Only the night layouts exist.
            SaveClarityNightBinding binding = SaveClarityNightBinding.inflate(LayoutInflater.from(context));
            // mediaBean must already be set, because it is dereferenced here; a null source list
            // shows no rows.
            List<VideoSourceBean> sources = mediaBean.getMediaVideo().getSources();
            binding.listView.setLayoutManager(new LinearLayoutManager(context));
            binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_video_widget_control_landscape_pop_subtitle_item, parent, false);
                    return new RecyclerView.ViewHolder(view) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(sources.get(position).getClarity());
                    holder.itemView.setSelected(position == selected);
                    holder.itemView.setOnClickListener(v -> {
                        // The adapter position at click time is used rather than the bound one,
                        // and the whole list is rebound so the old pick loses its mark.
                        selected = holder.getBindingAdapterPosition();
                        notifyDataSetChanged();
                    });
                }

                @Override
                public int getItemCount() {
                    return sources == null ? 0 : sources.size();
                }
            });
            // Mode 1 gets the album text; any other mode, including the default 0, gets the cache
            // text and the cache action below.
            binding.okButton.setText(mode == 1 ? "保存到相册" : "缓存");
            binding.okButton.setOnClickListener(v -> {
                // Handles a missing or empty list: with 5 sources selected is 0 to 4, but with
                // none even index 0 is out of range, so the dialog just closes.
                if (sources == null || selected >= sources.size()) {
                    dialog.dismiss();
                } else if (mode == 1) {
                    saveToAlbum(dialog, sources.get(selected));
                } else {
                    // The cache server receives the index and the whole media bean, not the chosen
                    // source.
                    CacheServer.Companion.getInstance().startDownload(context.getApplicationContext(), selected, mediaBean);
                    ToastUtils.show(context, "已加入缓存");
                    dialog.dismiss();
                }
            });
            dialog.setContentView(binding.getRoot());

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

        /**
         * Downloads the source through the app's file request with its progress shown, then hands
         * the file to MediaSaver.
         */
        private void saveToAlbum(DownloadDialog dialog, VideoSourceBean source) {
            SaveToAlbumBinding progress = SaveToAlbumBinding.inflate(LayoutInflater.from(context));
            progress.progressBar.setMax(100);
            // Replaces the clarity list with the progress layout in the same dialog, so the list
            // and its button are gone while the download runs.
            dialog.setContentView(progress.getRoot());
            Context appContext = context.getApplicationContext();
            View root = progress.getRoot();
            // The temporary file is named by the current time in milliseconds, inside the app
            // cache directory.
            File file = new File(appContext.getCacheDir(), System.currentTimeMillis() + ".mp4");
            // The listener gets each chunk's size, so the bytes so far are summed here.
            long[] done = {0};
            // The bar shows bytes*100/total, so 5,000,000 of 20,000,000 bytes gives 25; with a
            // total of 0 or less only the size text moves. The updates go through root.post so
            // they run on the view's thread.
            HttpTool.requestFile(null, new FileDownloadRequest(source.getPlayUrl(), file), (rate, total) -> {
                        long bytes = done[0] += rate;
                        root.post(() -> {
                            if (total > 0) {
                                progress.progressBar.setProgress((int) (bytes * 100 / total));
                            }
                            SizeFormatter.FormattedSize formatted = SizeFormatter.formatSize(bytes);
                            progress.sizeText.setText(formatted.value + formatted.units);
                        });
                    })
                    .map(result -> result.getData().getCode() == 1 && new MediaSaver().saveVideo(appContext, file))
                    .onErrorReturnItem(false)
                    .doFinally(file::delete)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saved -> {
                        // saved is true only when the answer code is 1 and MediaSaver succeeds;
                        // any error becomes false. The temporary file is deleted either way, and
                        // this handler runs on the main thread before the dialog closes.
                        ToastUtils.show(appContext, saved ? "已保存到相册" : "保存失败");
                        dialog.dismiss();
                    });
        }

        public DownloadDialogBuilder setMediaBean(ContentMediaVideoBean mediaBean) {
            this.mediaBean = mediaBean;
            return this;
        }

        /**
         * Only the night layouts exist, so both modes show them.
         */
        public DownloadDialogBuilder setNight(boolean night) {
            return this;
        }

        /**
         * 1: 保存到相册, 2: 缓存
         */
        public DownloadDialogBuilder setMode(int mode) {
            // Not checked: any value other than 1 takes the cache path.
            this.mode = mode;
            return this;
        }
    }
}
