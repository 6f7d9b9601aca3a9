/*
 * Persists cookies as one JSON array in AppStore under a single key, and keeps a live list in
 * memory. The list is read once at construction. Each change edits the list and then rewrites the
 * whole array, so memory and storage agree after every save and removeAll, while clear deletes the
 * key.
 */
package app.cookie.persist;

import app.storage.AppStore;
import app.json.adapter.GsonFactory;

import com.google.gson.reflect.TypeToken;

import okhttp3.Cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREF_KEY = "http/cookie";
    private final List<Cookie> cookies;

    public SharedPrefsCookiePersistor() {
        // A missing key falls back to "[]", which gives an empty list on first run.
        cookies = GsonFactory.gson.fromJson(AppStore.getInstance().getString(PREF_KEY, "[]"), new TypeToken<List<Cookie>>() {
        }.getType());
    }

    /**
     * This key decides replacement: for domain a.com, path / and name sid it is a.com/|sid, so
     * cookies that differ only in value or expiry replace each other.
     */
    private String cookieKey(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public List<Cookie> getCookies() {
        // Returns the internal list itself, not a copy.
        return cookies;
    }

    @Override
    public void saveCookies(Collection<Cookie> cookies) {
        List<String> newKeys = new ArrayList<>();
        for (Cookie cookie : cookies) {
            newKeys.add(cookieKey(cookie));
        }
        // 移除掉数组中相同key的数据
        for (Iterator<Cookie> iterator = this.cookies.iterator(); iterator.hasNext(); ) {
            String oldKey = cookieKey(iterator.next());
            for (Iterator<String> stringIterator = newKeys.iterator(); stringIterator.hasNext(); ) {
                if (stringIterator.next().equals(oldKey)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // This pass also drops any earlier cookie from the same batch with an equal key, so when
        // the incoming list repeats a key the last one wins.
        for (Cookie cookie : cookies) {
            String newKey = cookieKey(cookie);
            for (Iterator<Cookie> iterator = this.cookies.iterator(); iterator.hasNext(); ) {
                if (cookieKey(iterator.next()).equals(newKey)) {
                    iterator.remove();
                }
            }
            this.cookies.add(cookie);
        }
        AppStore.getInstance().putString(PREF_KEY, GsonFactory.gson.toJson(this.cookies));
    }

    @Override
    public void clear() {
        cookies.clear();
        AppStore.getInstance().remove(PREF_KEY);
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        // An empty batch returns early, so nothing is rewritten.
        if (cookies.size() == 0) {
            return;
        }
        // Matching here uses Cookie equality, not cookieKey.
        this.cookies.removeAll(cookies);
        AppStore.getInstance().putString(PREF_KEY, GsonFactory.gson.toJson(this.cookies));
    }
}
