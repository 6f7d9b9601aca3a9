/*
 * Pop-up listing a video's subtitle languages through SubtitleAdapter. setMediaBean builds a fresh
 * adapter each time, seeded with the default subtitle's language, fills it with the media's
 * subtitles and installs it. Tapping a row sends that subtitle's language to the listener and
 * dismisses the pop.
 */
package com.yixia.module.video.core.widgets.landscape;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.lib.anim.AnimatorUtil;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.video.core.widgets.PopComponent;

import app.helper.DensityUtils;
import app.player.subtitle.SubtitleAdapter;
import video.ui.binding.PopSubtitleBinding;

/**
 * 字幕: the video's subtitle languages, the one shown marked; a pick switches the subtitle.
 */
public class SubtitlePopWidget extends PopComponent {

    private final PopSubtitleBinding binding;
    private final int slideDistance;
    /**
     * Replaced on every setMediaBean call, so its items and click listener belong to the latest
     * media.
     */
    private SubtitleAdapter adapter;
    private OnSubtitleChangeListener callback;

    public SubtitlePopWidget(@NonNull Context context) {
        super(context);
        binding = PopSubtitleBinding.inflate(LayoutInflater.from(context), this);
        // 250 dp in pixels, the travel of the slide animations below.
        slideDistance = DensityUtils.dpToPx(context, 250);
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setMediaBean(MediaVideoBean media) {
        // A null default language is passed as an empty string; with no subtitle list, the adapter
        // is left without items.
        adapter = new SubtitleAdapter(media.getDefaultSubtitle().getLanguage() == null ? "" : media.getDefaultSubtitle().getLanguage());
        if (media.getSubtitles() != null) {
            adapter.setItems(media.getSubtitles());
        }
        adapter.setOnItemClickListener(binding.listView, (id, view, position) -> {
            SubtitleBean subtitle = adapter.getItem(position);
            // A tap that resolves to no item still dismisses the pop but sends no language.
            if (subtitle != null && callback != null) {
                callback.onSubtitleChanged(subtitle.getLanguage());
            }
            dismiss();
        });
        binding.listView.setAdapter(adapter);
    }

    public void setCallback(OnSubtitleChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void animateIn() {
        AnimatorUtil.animateTranslationY(binding.layoutControllerMain, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        Animator animator = AnimatorUtil.animateTranslationY(binding.layoutControllerMain, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }

    public interface OnSubtitleChangeListener {
        void onSubtitleChanged(String language);
    }
}
