/*
 * Lists a video's sources by clarity in a pop-up and applies the one tapped. setMediaBean fills
 * the list and looks up the source now playing through VideoSourceUtils, and the adapter marks
 * that row. A tap goes to onPicked, which stores the clarity through VideoSourceUtils, tells the
 * listener the index and source, then dismisses the pop.
 */
package com.yixia.module.video.core.widgets.landscape;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.anim.AnimatorUtil;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import java.util.ArrayList;
import java.util.List;

import app.helper.DensityUtils;
import app.player.media.VideoSourceUtils;
import video.ui.binding.PopSubtitleBinding;

/**
 * 清晰度: the video's sources by clarity, the one playing marked; a pick becomes the clarity
 * played from now on.
 */
public class ClarityPopWidget extends PopComponent {

    private final PopSubtitleBinding binding;
    private final int slideDistance;
    private final List<VideoSourceBean> sources = new ArrayList<>();
    /**
     * Source of the marked row, compared by reference, so a row is marked only when this is the
     * very same object held in sources.
     */
    private VideoSourceBean current;
    private OnClarityChangeListener callback;

    public ClarityPopWidget(@NonNull Context context) {
        super(context);
        binding = PopSubtitleBinding.inflate(LayoutInflater.from(context), this);
        // 250 dp in pixels, the travel of both slide animations; animateIn and animateOut pass it
        // and 0 in opposite order, so one undoes the other.
        slideDistance = DensityUtils.dpToPx(context, 250);
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The subtitle pop's item layout is reused here; its root must be a TextView,
                // since onBindViewHolder casts the item view to one.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_video_widget_control_landscape_pop_subtitle_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VideoSourceBean source = sources.get(position);
                ((TextView) holder.itemView).setText(source.getClarity());
                holder.itemView.setSelected(source == current);
                // The position is read when the row is tapped, not captured at bind time, so a row
                // that has moved since binding still reports its current index.
                holder.itemView.setOnClickListener(v -> onPicked(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return sources.size();
            }
        });
    }

    private void onPicked(int position) {
        // getBindingAdapterPosition gives -1 (NO_POSITION) for a row no longer bound; that, and
        // any stale index past the end of the list, is ignored.
        if (position < 0 || position >= sources.size()) {
            return;
        }
        VideoSourceBean source = sources.get(position);
        VideoSourceUtils.setClarity(source.getClarity());
        if (callback != null) {
            callback.onClarityChanged(position, source);
        }
        dismiss();
    }

    public void setMediaBean(MediaVideoBean media) {
        sources.clear();
        if (media != null && media.getSources() != null) {
            sources.addAll(media.getSources());
        }
        current = VideoSourceUtils.getVideoSource(media);
        binding.listView.getAdapter().notifyDataSetChanged();
    }

    public void setCallback(OnClarityChangeListener callback) {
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

    public interface OnClarityChangeListener {
        void onClarityChanged(int position, VideoSourceBean source);
    }
}
