package com.app.main.page.menu.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The Mine tab's state shared by its page and its side menu: whether the menu is open.
 */
class MineViewModel : ViewModel() {

    private val menuOpen = MutableLiveData(false)

    fun menuOpen(): MutableLiveData<Boolean> = menuOpen
}
