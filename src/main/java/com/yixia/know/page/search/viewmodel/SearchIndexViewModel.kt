package com.yixia.know.page.search.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.shared.common.api.param.user.FollowParam
import app.shared.common.search.param.HotListParam
import app.shared.common.search.param.SearchAllParam
import app.shared.common.search.param.SuggestParam
import com.client.data.source.RequestFactory
import com.yixia.basic.life.model.DataSourceViewModel
import data.content.HotBean
import data.content.SearchAllBean
import org.json.JSONObject

/**
 * The search page's requests (set by SearchIndexViewModel_Auto), shared by the page and its index:
 * the index posts a chosen word to searchData as {word: source}.
 */
class SearchIndexViewModel(application: Application) : DataSourceViewModel(application) {

    var hotListRequest: RequestFactory<HotListParam, List<HotBean>>? = null

    var searchAllRequest: RequestFactory<SearchAllParam, SearchAllBean>? = null

    var suggestRequest: RequestFactory<SuggestParam, List<String>>? = null

    var followRequest: RequestFactory<FollowParam, String>? = null

    val searchData = MutableLiveData<JSONObject>()
}
