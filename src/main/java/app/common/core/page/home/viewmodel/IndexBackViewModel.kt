package app.common.core.page.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The host activity's back state: true while the host handles the search page's cancel itself,
 * false (the start) when cancel closes the activity.
 */
class IndexBackViewModel : ViewModel() {

    private val backState = MutableLiveData(false)

    fun backState(): MutableLiveData<Boolean> = backState
}
