package com.yixia.module.video.core.widgets.landscape;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.base.lib.anim.AnimatorUtil;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.widgets.PopComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.helper.AppContext;
import app.helper.DensityUtils;
import app.player.media.MediaSaver;
import app.util.ToastUtils;
import video.ui.binding.LandscapePopSaveBinding;

/**
 * 保存到相册: downloads the chosen source with its progress shown, then puts it in the gallery.
 */
public class SaveToAlbumWidget extends PopComponent {

    private final LandscapePopSaveBinding binding;
    private final int slideDistance;

    public SaveToAlbumWidget(@NonNull Context context) {
        super(context);
        binding = LandscapePopSaveBinding.inflate(LayoutInflater.from(context), this);
        slideDistance = DensityUtils.dpToPx(context, 250);
        binding.progressBar.setMax(100);
    }

    public void show(int position, String title, MediaVideoBean media) {
        if (media == null || media.getSources() == null || position < 0 || position >= media.getSources().size()) {
            return;
        }
        VideoSourceBean source = media.getSources().get(position);
        Context context = getContext().getApplicationContext();
        AppContext.getExecutor().submit(() -> {
            boolean saved = false;
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".mp4");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source.getPlayUrl()).openConnection();
                long size = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long progress = done;
                        post(() -> showProgress(progress, size));
                    }
                }
                saved = new MediaSaver().saveVideo(context, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean result = saved;
            post(() -> {
                ToastUtils.show(context, result ? "已保存到相册: " + title : "保存失败");
                dismiss();
            });
        });
    }

    private void showProgress(long done, long size) {
        if (size > 0) {
            binding.progressBar.setProgress((int) (done * 100 / size));
        }
        binding.sizeText.setText(String.format(Locale.CHINA, "%.1fM", done / 1024f / 1024f));
    }

    @Override
    public void animateIn() {
        AnimatorUtil.animateTranslationY(binding.controllerMainLayout, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        Animator animator = AnimatorUtil.animateTranslationY(binding.controllerMainLayout, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }
}
