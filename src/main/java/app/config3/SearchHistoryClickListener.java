package app.config3;

import org.json.JSONObject;

/**
 * Taps on the search index: clearing the history, and a word (history or hot) as
 * {word: source}.
 */
public interface SearchHistoryClickListener {

    void onHistoryClear();

    void onHistoryItemClick(JSONObject jsonObject);
}
