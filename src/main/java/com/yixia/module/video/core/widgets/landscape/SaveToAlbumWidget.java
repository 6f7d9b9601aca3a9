/*
 * Shows a pop with a progress bar while one source of a video downloads, then adds the file to the
 * gallery and reports the outcome in a toast. show picks the source by index and downloads its
 * play URL into a temporary file in the app cache, updating progress on the UI thread. It then
 * saves the file with MediaSaver, deletes it and dismisses the pop.
 */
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
import java.util.Locale;

import app.helper.DensityUtils;
import app.http.FileDownloadRequest;
import app.http.HttpTool;
import app.player.media.MediaSaver;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import video.ui.binding.LandscapePopSaveBinding;

/**
 * 保存到相册: downloads the chosen source through the app's file request with its progress shown,
 * then puts it in the gallery.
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
        // A null media or source list, or an index outside the list, shows nothing and returns
        // silently.
        if (media == null || media.getSources() == null || position < 0 || position >= media.getSources().size()) {
            return;
        }
        VideoSourceBean source = media.getSources().get(position);
        Context context = getContext().getApplicationContext();
        // The file is named by the current time in milliseconds, so each download gets its own
        // file.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".mp4");
        // The listener gets each chunk's size, so the bytes so far are summed here.
        long[] done = {0};
        // Counts as saved only when the response code is 1 and MediaSaver succeeds; any error in
        // the chain becomes false, and the temporary file is deleted in every case.
        HttpTool.requestFile(null, new FileDownloadRequest(source.getPlayUrl(), file), (rate, total) -> {
                    long progress = done[0] += rate;
                    // post() runs showProgress on this view's UI thread, whichever thread the
                    // listener is called from.
                    post(() -> showProgress(progress, total));
                })
                .map(result -> result.getData().getCode() == 1 && new MediaSaver().saveVideo(context, file))
                .onErrorReturnItem(false)
                .doFinally(file::delete)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    ToastUtils.show(context, saved ? "已保存到相册: " + title : "保存失败");
                    dismiss();
                });
    }

    private void showProgress(long done, long size) {
        if (size > 0) {
            // Percent done, skipped when the size is 0 or less. Example: 5,242,880 of 10,485,760
            // bytes gives 50, and the text reads 5.0M.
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
