/*
 * Durable cookie storage: getCookies seeds the jar's cache, saveCookies stores new cookies,
 * removeAll drops expired ones and clear empties everything.
 */
package app.cookie.persist;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.List;

public interface CookiePersistor {
    List<Cookie> getCookies();
    void saveCookies(Collection<Cookie> cookies);
    void clear();
    void removeAll(Collection<Cookie> cookies);
}
