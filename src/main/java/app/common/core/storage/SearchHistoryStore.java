package app.common.core.storage;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.json.adapter.GsonFactory;
import app.storage.AppStore;

/**
 * The searched words, newest first, kept as JSON in the AppStore (so across restarts).
 */
public class SearchHistoryStore {

    private static final String KEY = "search_history";

    @SerializedName("searchList")
    private List<String> searchList = new ArrayList<>();

    public List<String> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<String> searchList) {
        this.searchList = searchList;
    }

    /**
     * The stored history, or an empty one when none is stored yet.
     */
    public static SearchHistoryStore get() {
        String json = AppStore.getInstance().getString(KEY, null);
        SearchHistoryStore store = json == null ? null : GsonFactory.gson.fromJson(json, SearchHistoryStore.class);
        return store == null ? new SearchHistoryStore() : store;
    }

    public static void save(@Nullable SearchHistoryStore store) {
        if (store != null) {
            AppStore.getInstance().putString(KEY, GsonFactory.gson.toJson(store));
        }
    }
}
