/*
 * Cookie jar for OkHttp that can also be refilled from storage with reload or emptied with clear.
 */
package app.cookie;

import okhttp3.CookieJar;

public interface CookieStore extends CookieJar {

    void reload();

    void clear();
}
