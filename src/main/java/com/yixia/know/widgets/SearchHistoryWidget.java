/*
 * Shows the stored search keywords with per-row delete and a clear-all button. Each change goes
 * through store, which writes the new list to SearchHistoryStore, saves it and calls refresh.
 * refresh reloads from the store and hides the widget when nothing is left. A tap on a word
 * reaches the listener as a JSON object whose only key is that word, with 2 as its value.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.base.FooterAdapter;
import app.common.core.storage.SearchHistoryStore;
import app.config3.SearchHistoryClickListener;
import app.feed.videocard.BaseViewHolder;
import app.ui.binding.ItemSearchHistoryBinding;
import app.ui.binding.SearchHistoryWidgetBinding;

/**
 * The search history: a list of past keywords and a clear button (layout widget_search_history_layout).
 * A tapped word goes to the listener as {word: 2}; a row's delete and the clear button change the
 * stored history, and the widget hides once it is empty.
 */
public class SearchHistoryWidget extends ConstraintLayout {

    private final SearchHistoryWidgetBinding binding;

    /**
     * Holds a copy of the stored list made in refresh; edits are made to new lists that go to the
     * store, not to this one.
     */
    private final HistoryAdapter adapter = new HistoryAdapter();

    @Nullable
    private SearchHistoryClickListener listener;

    public SearchHistoryWidget(@NonNull Context context) {
        this(context, null);
    }

    public SearchHistoryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SearchHistoryWidgetBinding.inflate(LayoutInflater.from(context), this);
        binding.searchHistoryList.setLayoutManager(new LinearLayoutManager(context));
        binding.searchHistoryList.setAdapter(adapter);
        // The id tells a delete tap apart from a tap on the row. Any id other than image_delete
        // counts as choosing the word.
        adapter.setOnItemClickListener(binding.searchHistoryList, (id, view, position) -> {
            if (id == R.id.image_delete) {
                // The removal is made on a copy, and the store then becomes the source of the
                // refreshed rows.
                List<String> words = new ArrayList<>(adapter.getItems());
                words.remove(position);
                // Saving also refreshes, so the deleted row disappears and the widget hides if it
                // was the last one.
                store(words);
            } else if (listener != null) {
                try {
                    // Example: a tap on "X" sends {"X": 2}. If put throws a JSONException, the
                    // listener is not called for that tap.
                    listener.onHistoryItemClick(new JSONObject().put(adapter.getItem(position), 2));
                } catch (JSONException ignored) {
                }
            }
        });
        binding.clearHistoryButton.setOnClickListener(v -> {
            // Empties the store first, so when onHistoryClear runs the widget is already hidden.
            store(new ArrayList<>());
            if (listener != null) {
                listener.onHistoryClear();
            }
        });
    }

    /**
     * Shows the stored history again.
     */
    public void refresh() {
        // Copies the store's list so the adapter does not share it with the store.
        adapter.setItems(new ArrayList<>(SearchHistoryStore.get().getSearchList()));
        adapter.notifyDataSetChanged();
        // GONE rather than INVISIBLE, so an empty history takes no space in the layout.
        setVisibility(adapter.getDataCount() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnSearchHistoryClickListener(@Nullable SearchHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: the list is set, then saved, then shown again, so the rows always show what
     * was saved.
     */
    private void store(List<String> words) {
        SearchHistoryStore history = SearchHistoryStore.get();
        history.setSearchList(words);
        // Writes the same store instance returned by get back out through save.
        SearchHistoryStore.save(history);
        refresh();
    }

    private static class HistoryAdapter extends FooterAdapter<String, BaseViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int type) {
            ItemSearchHistoryBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_search_history_layout, parent, false);
            BaseViewHolder holder = new BaseViewHolder(row);
            row.getRoot().setOnClickListener(v -> dispatchItemClick(0, holder, v));
            // The delete icon dispatches with its own view id, which the widget's handler checks
            // to tell a delete from a choice.
            row.imageDelete.setOnClickListener(v -> dispatchItemClick(R.id.image_delete, holder, v));
            return holder;
        }

        @Override
        public void onBindContentViewHolder(@NonNull BaseViewHolder holder, int type, int position, @NonNull List<Object> payloads) {
            ItemSearchHistoryBinding row = (ItemSearchHistoryBinding) holder.binding;
            row.setSearchKeyword(getItem(position));
            row.executePendingBindings();
        }
    }
}
