/*
 * Pop-up listing a video's sources by clarity, with one row selected and a button that hands the
 * selection on for saving or caching. bindData sets the type, the title and the list, and selects
 * the first row. A tap on a row moves the selection. The button calls the listener with the type,
 * index and source, then dismisses the pop.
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
import video.ui.binding.PopSaveClarityBinding;

/**
 * The clarity to save to the album (type 1) or to cache (type 2); the button hands the pick on.
 */
public class SaveClarityPopWidget extends PopComponent {

    private final PopSaveClarityBinding binding;
    private final int slideDistance;
    private final List<VideoSourceBean> sources = new ArrayList<>();
    /**
     * 1 means the album and any other value the cache; here only the title reads it, and it is
     * passed to the listener unchanged.
     */
    private int type;
    /**
     * Index into sources of the marked row, not a reference, so it holds only while sources is
     * unchanged; bindData resets it.
     */
    private int selected;
    private OnSaveListener callback;

    public SaveClarityPopWidget(@NonNull Context context) {
        super(context);
        binding = PopSaveClarityBinding.inflate(LayoutInflater.from(context), this);
        slideDistance = DensityUtils.dpToPx(context, 250);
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
                    // Rebinds every row so the old selection is cleared and the new one marked.
                    // Example: with rows A and B and A selected, tapping B sets selected to 1 and
                    // only B shows as selected.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return sources.size();
            }
        });
        binding.btnDownload.setOnClickListener(v -> {
            // With an empty list, selected is 0 and the size is 0, so no save is sent; the pop
            // dismisses either way.
            if (callback != null && selected < sources.size()) {
                callback.onSave(type, selected, sources.get(selected));
            }
            dismiss();
        });
    }

    public void bindData(int type, MediaVideoBean media) {
        this.type = type;
        binding.tagTitle.setText(type == 1 ? "保存到相册" : "缓存");
        sources.clear();
        if (media != null && media.getSources() != null) {
            sources.addAll(media.getSources());
        }
        // Each new media starts with its first source selected.
        selected = 0;
        binding.listView.getAdapter().notifyDataSetChanged();
    }

    public void setCallback(OnSaveListener callback) {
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

    public interface OnSaveListener {
        void onSave(int type, int position, VideoSourceBean source);
    }
}
