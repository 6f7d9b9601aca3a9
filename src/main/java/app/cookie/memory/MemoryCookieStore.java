/*
 * Holds the session's cookies in a hash set of wrappers, whose equality decides which cookies
 * count as the same. The iterator unwraps them into plain OkHttp cookies and allows removal while
 * iterating.
 */
package app.cookie.memory;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * In-memory cookie cache: a cookie replaces the one with the same name, domain, path, secure and
 * host-only flags (see CookieWrapper).
 */
public class MemoryCookieStore implements CookieCache {

    private final Set<CookieWrapper> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (CookieWrapper cookie : CookieWrapper.Factory.fromCookies(newCookies)) {
            // The remove is needed because HashSet.add keeps an equal element that is already
            // there, so without it a newer cookie would be dropped and the old value kept.
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        Iterator<CookieWrapper> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().getCookie();
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
