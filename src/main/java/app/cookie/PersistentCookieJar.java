/*
 * Keeps cookies for OkHttp in two layers: an in-memory cache that answers requests and a persistor
 * that outlives the process. The constructor fills the cache from the persistor. Saves go to both
 * layers, and expired cookies found while loading are dropped from both. Every public method is
 * synchronized on the jar, so the cache and the persistor change together.
 */
package app.cookie;

import org.jetbrains.annotations.NotNull;

import app.cookie.memory.CookieCache;
import app.cookie.persist.CookiePersistor;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersistentCookieJar implements CookieStore {

    private final CookieCache cache;
    private final CookiePersistor persistent;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistent) {
        super();
        this.cache = cache;
        this.persistent = persistent;
        cache.addAll(persistent.getCookies());
    }

    /**
     * 筛选出持久化cookie
     *
     * @param cookies 原始数据
     * @return 筛选后的数据
     */
    private static List<Cookie> persistentCookies(List<Cookie> cookies) {
        // Only cookies for which persistent() returns true reach storage. The rest live in memory until
        // reload or clear.
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        return persistentCookies;
    }

    /**
     * 判断cookie是否已经失效
     *
     * @param cookie 匹配的cookie
     * @return true - 已过期 false - 未过期
     */
    private static boolean isExpired(Cookie cookie) {
        // The check is strictly earlier than now: expiresAt 999 with now at 1000 is expired, while
        // expiresAt 1000 at time 1000 is not.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void reload() {
        // Rebuilding from storage drops any cookie that lived only in memory.
        cache.clear();
        cache.addAll(persistent.getCookies());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistent.clear();
    }

    @NotNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NotNull HttpUrl url) {
        List<Cookie> cookiesToRemove = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();
        // Removal goes through the iterator so the cache can shrink while it is being walked.
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie currentCookie = it.next();
            if (isExpired(currentCookie)) {
                cookiesToRemove.add(currentCookie);
                it.remove();
            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie);
            }
        }

        // Expired cookies leave storage in one batch after the loop, including those that did not
        // match this url.
        persistent.removeAll(cookiesToRemove);

        return validCookies;
    }

    @Override
    public synchronized void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
        cache.addAll(cookies);
        persistent.saveCookies(persistentCookies(cookies));
    }
}
