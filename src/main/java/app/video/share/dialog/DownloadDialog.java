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

import app.helper.AppContext;
import app.helper.DeviceUtils;
import app.player.media.MediaSaver;
import app.player.subtitle.SizeFormatter;
import app.util.ToastUtils;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.cache.CacheServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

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
        private int selected;

        public DownloadDialogBuilder(Context context) {
            this.context = context;
        }

        public DownloadDialog build() {
            DownloadDialog dialog = new DownloadDialog(context);
            // Only the night layouts exist.
            SaveClarityNightBinding binding = SaveClarityNightBinding.inflate(LayoutInflater.from(context));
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
                        selected = holder.getBindingAdapterPosition();
                        notifyDataSetChanged();
                    });
                }

                @Override
                public int getItemCount() {
                    return sources == null ? 0 : sources.size();
                }
            });
            binding.okButton.setText(mode == 1 ? "保存到相册" : "缓存");
            binding.okButton.setOnClickListener(v -> {
                if (sources == null || selected >= sources.size()) {
                    dialog.dismiss();
                } else if (mode == 1) {
                    saveToAlbum(dialog, sources.get(selected));
                } else {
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
                lp.width = DeviceUtils.getDisplayMetrics2(context).widthPixels;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Downloads the source with its progress shown, then hands the file to MediaSaver.
         */
        private void saveToAlbum(DownloadDialog dialog, VideoSourceBean source) {
            SaveToAlbumBinding progress = SaveToAlbumBinding.inflate(LayoutInflater.from(context));
            progress.progressBar.setMax(100);
            dialog.setContentView(progress.getRoot());
            Context appContext = context.getApplicationContext();
            View root = progress.getRoot();
            AppContext.getExecutor().submit(() -> {
                boolean saved = false;
                File file = new File(appContext.getCacheDir(), System.currentTimeMillis() + ".mp4");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(source.getPlayUrl()).openConnection();
                    long size = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long bytes = done;
                            root.post(() -> {
                                if (size > 0) {
                                    progress.progressBar.setProgress((int) (bytes * 100 / size));
                                }
                                SizeFormatter.FormattedSize formatted = SizeFormatter.formatSize(bytes);
                                progress.sizeText.setText(formatted.value + formatted.units);
                            });
                        }
                    }
                    saved = new MediaSaver().saveVideo(appContext, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean result = saved;
                root.post(() -> {
                    ToastUtils.show(appContext, result ? "已保存到相册" : "保存失败");
                    dialog.dismiss();
                });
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
            this.mode = mode;
            return this;
        }
    }
}
