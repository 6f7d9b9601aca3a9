package app.core.module.base.data.helper

/**
 * The base of the app's data helpers (ShareLinkBuilder); it holds nothing they use.
 */
open class BaseHelper
