/*
 * Holds one source that takes a CategoryRequestBean and yields an Int; the view model loads
 * nothing itself, and reading userCategory before it is assigned throws.
 */
package com.yixia.know.page.home.viewmodel

import android.app.Application
import com.client.common.content.param.CategoryRequestBean
import com.client.data.source.DataSource
import com.yixia.basic.life.model.DataSourceViewModel

/**
 * The channel editor: saves the user's channels (/knowvideo/category/setUserCate).
 */
class CustomMenuViewModel(application: Application) : DataSourceViewModel(application) {

    lateinit var userCategory: DataSource<CategoryRequestBean, Int>
}
