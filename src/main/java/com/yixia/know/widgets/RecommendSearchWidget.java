/*
 * Shows the hot search words as a numbered list. setData fills the adapter, and a tap on a row
 * reaches the listener as a JSON object whose only key is the tapped title, with 4 as its value.
 * HotAdapter creates the rows and sends their clicks through FooterAdapter's item-click dispatch
 * to the handler set in the constructor.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.base.FooterAdapter;
import app.config3.SearchHistoryClickListener;
import app.feed.videocard.BaseViewHolder;
import app.ui.binding.HotSearchItemBinding;
import app.ui.binding.RecommendSearchBinding;
import data.content.HotBean;

/**
 * The list of recommended searches (layout widget_recommend_search_layout): the hot words,
 * numbered; a tapped word goes to the listener as {title: 4}.
 */
public class RecommendSearchWidget extends FrameLayout {

    private final RecommendSearchBinding binding;

    /**
     * Created with the widget and shared by the list, the click handler and setData.
     */
    private final HotAdapter adapter = new HotAdapter();

    @Nullable
    private SearchHistoryClickListener listener;

    public RecommendSearchWidget(@NonNull Context context) {
        this(context, null);
    }

    public RecommendSearchWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendSearchWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RecommendSearchBinding.inflate(LayoutInflater.from(context), this, true);
        // Vertical list, the default for LinearLayoutManager.
        binding.recommendList.setLayoutManager(new LinearLayoutManager(context));
        binding.recommendList.setAdapter(adapter);
        // The handler reads the listener when a tap arrives, so a listener set after construction
        // still receives taps.
        adapter.setOnItemClickListener(binding.recommendList, (id, view, position) -> {
            if (listener != null) {
                try {
                    // Example: a tap on the row titled "X" sends {"X": 4}. If put throws a
                    // JSONException, the listener is not called for that tap.
                    listener.onHistoryItemClick(new JSONObject().put(adapter.getItem(position).getTitle(), 4));
                } catch (JSONException ignored) {
                }
            }
        });
    }

    public void setData(List<HotBean> hotList) {
        // Replaces all rows and redraws the whole list; no change is animated.
        adapter.setItems(hotList);
        adapter.notifyDataSetChanged();
    }

    public void setOnSearchHistoryClickListener(@Nullable SearchHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so it holds no reference to the widget; clicks go back through the listener
     * registered on it.
     */
    private static class HotAdapter extends FooterAdapter<HotBean, BaseViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int type) {
            HotSearchItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_hot_search_layout, parent, false);
            BaseViewHolder holder = new BaseViewHolder(row);
            // Id 0 marks a tap on the whole row, which the widget's handler treats as a choice.
            row.getRoot().setOnClickListener(v -> dispatchItemClick(0, holder, v));
            return holder;
        }

        @Override
        public void onBindContentViewHolder(@NonNull BaseViewHolder holder, int type, int position, @NonNull List<Object> payloads) {
            HotSearchItemBinding row = (HotSearchItemBinding) holder.binding;
            row.setHotItem(getItem(position));
            // The number shown is the 1-based position, so the first hot word shows 1.
            row.serialNumberText.setText(String.valueOf(position + 1));
            row.executePendingBindings();
        }
    }
}
