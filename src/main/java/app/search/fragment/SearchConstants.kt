/*
 * Declares one top-level string constant, DEFAULT_HINT, for search hint text.
 */
package app.search.fragment

const val DEFAULT_HINT = "搜索感兴趣的人"
