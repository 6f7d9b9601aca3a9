/*
 * In-memory cookie collection whose iterator has to support remove, because the jar prunes expired
 * cookies through it.
 */
package app.cookie.memory;

import okhttp3.Cookie;

import java.util.Collection;

public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);

    void clear();
}
