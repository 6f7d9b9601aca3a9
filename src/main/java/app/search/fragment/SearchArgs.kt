/*
 * Declares a file-private key string for a search content argument.
 */
package app.search.fragment

private const val ARG_SEARCH = "search_content"
