/*
 * Supplies one fragment per category tab, reading titles and targets from the current value of a
 * LiveData list that setDataTitleList swaps in. The LiveData is not observed, so a changed list
 * appears only after setDataTitleList or notifyDataSetChanged runs; when there is no value the
 * pager has zero pages.
 */
package app.ask.card

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import com.yixia.know.bean.response.CategoryContentBean
import com.yixia.know.page.home.FollowItemFragment
import com.yixia.know.page.home.RecItemFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment in the resumed
 * state.
 */
class CategoryPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object{
        const val CATEGORY_ID = "categoryId"
        const val NAV_VALUE = "navValue"
        const val TAG_H5_TYPE = 201
    }

    private var dataTitleListLiveData: MutableLiveData<ArrayList<CategoryContentBean>> = MutableLiveData()

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
    }

    override fun getCount(): Int {
        return dataTitleListLiveData.value?.size ?: 0
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return dataTitleListLiveData.value?.get(position)?.title
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The string template writes a missing navValue as the text "null".
        bundle.putString(NAV_VALUE,"${dataTitleListLiveData.value?.get(position)?.navValue}")
        bundle.putString(CATEGORY_ID,dataTitleListLiveData.value?.get(position)?.categoryId)
        return when {
            // Category "-1" gets FollowItemFragment without the bundle; any navType other than
            // TAG_H5_TYPE gets RecItemFragment with it.
            dataTitleListLiveData.value?.get(position)?.categoryId == "-1" -> FollowItemFragment()
            dataTitleListLiveData.value?.get(position)?.navType != TAG_H5_TYPE -> RecItemFragment().apply { arguments = bundle }
            // app.web.bridge.WebViewFragment comes with the web pages; until it builds a web channel is a blank page
            else -> runCatching { Class.forName("app.web.bridge.WebViewFragment").getMethod("newInstance", String::class.java)
                .invoke(null, dataTitleListLiveData.value?.get(position)?.navValue) as Fragment }.getOrDefault(Fragment())
        }

    }

    fun setDataTitleList(dataTitleList: MutableLiveData<ArrayList<CategoryContentBean>>?) {
        // A null argument keeps the current list but still notifies.
        if (dataTitleList != null) this.dataTitleListLiveData = dataTitleList
        notifyDataSetChanged()
    }
}
