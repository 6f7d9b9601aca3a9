package app.common.core.ui

import org.json.JSONObject

/**
 * The search box's events: a search as {keyword: source}, and each change of its text.
 */
interface OnSearchClickListener {

    fun onSearch(jsonObject: JSONObject)

    fun onTextChanged(text: String)
}
