/*
 * Wraps an OkHttp cookie, which may be null, and bases equality and hashing only on name, domain,
 * path, secure and hostOnly, so value and expiry never affect a match. The factory wraps a batch
 * of cookies, and getCookie returns the wrapped one.
 */
package app.cookie.memory

import android.text.TextUtils
import okhttp3.Cookie

class CookieWrapper(private val cookie: Cookie?) {
  companion object Factory{
    /**
     * A null collection yields an empty list; null elements and duplicates each still get their
     * own wrapper, in iteration order.
     */
    fun fromCookies(cookies: Collection<Cookie?>?): List<CookieWrapper> {
      val result: MutableList<CookieWrapper> = ArrayList()
      cookies?.forEach {result.add(CookieWrapper(it)) }
      return result
    }
  }

  fun getCookie(): Cookie? {
    return cookie
  }

  // Both cookies must be set and agree on every compared field; empty text fields never match.
  override fun equals(other: Any?): Boolean {
    if (other !is CookieWrapper) {
      return false
    }

    val that = other.cookie
    return that != null
        && cookie != null && (!TextUtils.isEmpty(that.name) && that.name == cookie!!.name
        && !TextUtils.isEmpty(that.domain) && that.domain == cookie!!.domain
        && !TextUtils.isEmpty(that.path) && that.path == cookie!!.path
        && that.secure == cookie!!.secure
        && that.hostOnly == cookie!!.hostOnly)
  }

  override fun hashCode(): Int {
    var hash = super.hashCode()
    // A null cookie keeps the identity hash. Otherwise hashing restarts at 17 * 31 = 527 plus the
    // name's hash, and empty text fields add 0.
    if (cookie == null) {
      return hash
    }

    hash = 17 * 31 + if (TextUtils.isEmpty(cookie!!.name)) 0 else cookie!!.name.hashCode()
    hash = hash * 31 + if (TextUtils.isEmpty(cookie!!.domain)) 0 else cookie!!.domain.hashCode()
    hash = hash * 31 + if (TextUtils.isEmpty(cookie!!.path)) 0 else cookie!!.path.hashCode()
    hash = hash * 31 + if (cookie!!.secure) 0 else 1
    hash = hash * 31 + if (cookie!!.hostOnly) 0 else 1
    return hash
  }
}
