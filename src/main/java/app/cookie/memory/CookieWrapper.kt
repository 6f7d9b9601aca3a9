package app.cookie.memory

import android.text.TextUtils
import okhttp3.Cookie

/**
 * Holds a possibly null cookie, compared by field values rather than by identity.
 */
class CookieWrapper(private val cookie: Cookie?) {
  companion object Factory{
    fun fromCookies(cookies: Collection<Cookie?>?): List<CookieWrapper> {
      val result: MutableList<CookieWrapper> = ArrayList()
      // A null collection yields an empty list, and null elements are still wrapped.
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
        && cookie != null && (!TextUtils.isEmpty(that.s()) && that.s() == cookie!!.s()
        && !TextUtils.isEmpty(that.n()) && that.n() == cookie!!.n()
        && !TextUtils.isEmpty(that.v()) && that.v() == cookie!!.v()
        && that.x() == cookie!!.x()
        && that.p() == cookie!!.p())
  }

  override fun hashCode(): Int {
    // A wrapper without a cookie equals nothing, so it keeps the identity hash.
    var hash = super.hashCode()
    if (cookie == null) {
      return hash
    }

    // Empty text fields add 0, so they never separate wrappers that equals could match.
    hash = 17 * 31 + if (TextUtils.isEmpty(cookie!!.s())) 0 else cookie!!.s().hashCode()
    hash = hash * 31 + if (TextUtils.isEmpty(cookie!!.n())) 0 else cookie!!.n().hashCode()
    hash = hash * 31 + if (TextUtils.isEmpty(cookie!!.v())) 0 else cookie!!.v().hashCode()
    hash = hash * 31 + if (cookie!!.x()) 0 else 1
    hash = hash * 31 + if (cookie!!.p()) 0 else 1
    return hash
  }
}
