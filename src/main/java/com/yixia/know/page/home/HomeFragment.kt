package com.yixia.know.page.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ask.card.CategoryPagerAdapter
import app.ask.card.CategoryTabAdapter
import app.base.BaseFragment
import app.json.adapter.GsonFactory
import app.manager.Managers
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.HomeFragmentBinding
import com.client.common.content.param.RemoveRedDotRequestBean
import com.yixia.know.R
import com.yixia.know.bean.response.CategoryBean
import com.yixia.know.bean.response.CategoryContentBean
import com.yixia.know.page.home.viewmodel.HomeFragmentViewModel
import com.yixia.know.view.TableTextView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The Home tab (page 0 of the main screen): the channel strip and its pages of question cards.
 */
class HomeFragment : BaseFragment() {

    var binding: FragmentHomeBinding? = null

    private lateinit var viewModel: HomeFragmentViewModel
    private val channels = MutableLiveData<ArrayList<CategoryContentBean>>()
    private var category: CategoryBean? = null
    private lateinit var pagerAdapter: CategoryPagerAdapter
    private lateinit var tabAdapter: CategoryTabAdapter
    private lateinit var navigator: CommonNavigator

    /** The channel to show once the channels are (re)loaded. */
    private var selectId: String? = "0"

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onViewReady(view: View) {
        binding = HomeFragmentBinding(null, view).also { it.lifecycleOwner = viewLifecycleOwner }
    }

    override fun initViews(view: View) {
        val binding = binding ?: return
        viewModel = ViewModelProvider(this)[HomeFragmentViewModel::class.java]
        tabAdapter = CategoryTabAdapter({ _, _, position -> binding.viewpage.currentItem = position },
            { _, position -> (pagerAdapter.instantiateItem(binding.viewpage, position) as? RecItemFragment)?.scrollToTopAndFinishRefresh() },
            channels)
        navigator = CommonNavigator(requireContext())
        navigator.adapter = tabAdapter
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpage)
        binding.viewpage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectId = channels.value?.getOrNull(position)?.categoryId
                if (selectId == FOLLOW_ID && Managers.getMemberManager().isLoggedIn) {
                    followTab()?.setCount(0)
                    viewModel.userRemoveRedDotSource.load(RemoveRedDotRequestBean())
                }
            }
        })
        binding.ivMore.setOnClickListener { openChannelEditor() }
    }

    override fun bindData(view: View) {
        viewModel.categoryUserListSource.liveData.observe(viewLifecycleOwner) { response ->
            val data = response?.data
            if (response?.isSuccess != true || data?.list == null) {
                return@observe
            }
            category = data
            channels.value = data.list
            // a new adapter, so the pages of a changed channel list are made anew
            pagerAdapter = CategoryPagerAdapter(childFragmentManager)
            pagerAdapter.setDataTitleList(channels)
            binding?.viewpage?.adapter = pagerAdapter
            tabAdapter.notifyDataSetChanged()
            val index = data.list.indexOfFirst { it.categoryId == selectId }
            binding?.viewpage?.setCurrentItem(if (index >= 0) index else 0, false)
            navigator.onPageSelected(binding?.viewpage?.currentItem ?: 0)
            if (Managers.getMemberManager().isLoggedIn) {
                viewModel.userCountDataSource.load(null)
                viewModel.allGroupUnreadSource.load(null)
            }
        }
        viewModel.userCountDataSource.liveData.observe(viewLifecycleOwner) { response ->
            if (response?.isSuccess == true && selectId != FOLLOW_ID) {
                followTab()?.setCount(response.data?.count ?: 0)
            }
        }
        viewModel.allGroupUnreadSource.liveData.observe(viewLifecycleOwner) { response ->
            val count = if (response?.isSuccess == true) response.data?.count ?: 0 else 0
            binding?.txtMessageNum?.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding?.txtMessageNum?.text = if (count > 99) "99+" else count.toString()
        }
    }

    override fun loadData() {
        viewModel.categoryUserListSource.load(null)
    }

    private fun followTab(): TableTextView? {
        val index = channels.value?.indexOfFirst { it.categoryId == FOLLOW_ID } ?: -1
        return if (index >= 0) navigator.getPagerTitleView(index) as? TableTextView else null
    }

    /** The editor gets the channels as loaded; a save brings them back from the server. */
    private fun openChannelEditor() {
        val data = category ?: return
        val intent = Intent(requireContext(), CustomMenuActivity::class.java)
            .putExtra(CustomMenuActivity.EXTRA_CATEGORY, GsonFactory.gson.toJson(data))
            .putExtra(CustomMenuActivity.EXTRA_SELECT_ID, selectId)
        startActivityForResult(intent, REQUEST_CHANNELS)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CHANNELS || resultCode != Activity.RESULT_OK) {
            return
        }
        selectId = data?.getStringExtra(CustomMenuActivity.EXTRA_SELECT_ID) ?: selectId
        if (data?.getBooleanExtra(CustomMenuActivity.EXTRA_SAVED, false) == true) {
            viewModel.categoryUserListSource.load(null)
        } else {
            val index = channels.value?.indexOfFirst { it.categoryId == selectId } ?: -1
            if (index >= 0) binding?.viewpage?.currentItem = index
        }
    }

    private companion object {
        const val FOLLOW_ID = "-1"
        const val REQUEST_CHANNELS = 0x71
    }
}
