/*
 * Shows one home-feed channel as a list of FeedItem cards inside the shared list-video base
 * fragment, which calls the create* hooks here to get its view model, adapter, RecyclerView and
 * refresh layout. The "categoryId" argument picks the channel, and "0" marks the recommend
 * channel. Only the recommend channel reports page source 118001. It also requests a banner on
 * resume while its list is empty, and shows the banner once a load succeeds. initViews passes the
 * "navValue" argument to the view model, and bindData wires the banner observer, item clicks and
 * an idle-scroll autoplay trigger.
 */
package com.yixia.know.page.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ask.card.AskListAdapter
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.model.ApiResponse
import app.request.ChannelRequest
import app.response.BannerItem
import app.ui.binding.FragmentHomeRecBinding
import app.ui.holder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.common.BaseListVideoFragmeng
import com.yixia.know.page.home.viewmodel.HomeItemFragmentViewModel
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter

class RecItemFragment : BaseListVideoFragmeng<HomeItemFragmentViewModel, FragmentHomeRecBinding>() {
    /**
     * Read once on first access. A missing argument gives null, which never equals "0", so it is
     * handled as a non-recommend channel.
     */
    private val categoryId: String? by lazy { arguments?.getString("categoryId") }
    private val navValue: String? by lazy { arguments?.getString("navValue") }

    // The recommend channel ("0") reports a different page source than the other channels
    override fun getPageSource(): Int =
        if ("0" == categoryId) {
            118001
        } else {
            118002
        }

    override fun createViewModel(): HomeItemFragmentViewModel =
        ViewModelProvider(this)[HomeItemFragmentViewModel::class.java]

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> {
        // The adapter gets the same categoryId, so it sees the same channel as the fragment.
        return AskListAdapter(lifecycle, categoryId)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.smartRefresh
    }

    override fun onViewReady(view: View) {
    }

    override fun initViews(view: View) {
        super.initViews(view)
        val nav = navValue
        if (nav != null) {
            // The nav state is updated only when the argument was supplied, and only after
            // super.initViews has run.
            viewModel.navState().update(nav)
        }
    }

    override fun bindData(view: View) {
        super.bindData(view)
        // With the safe calls, no observer is registered when bannerRepository() returns null.
        viewModel.bannerRepository()?.liveData?.observe(this) { response ->
            handleBannerResponse(response)
        }
        // Each item click is forwarded to onItemChildClick with the clicked view and its adapter
        // position.
        adapter.setOnItemClickListener(
            binding.recyclerView
        ) { which, view, position ->
            onItemChildClick(which, view, position)
        }

        recyclerView?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 判断触发滑动的类型
                    if (adapter is PlayingFeedAdapter && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter.dataCount <= 1) {
                            return
                        }
                        autoPlayCurrent()
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the view model inactive whenever the fragment leaves the foreground.
        viewModel.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        // Load the banner of the recommend channel while its list is still empty
        if (adapter.dataCount == 0 && "0" == categoryId) {
            viewModel.bannerRepository()?.load(ChannelRequest("10001"))
        }
    }

    private fun handleBannerResponse(response: ApiResponse<ArrayList<BannerItem>>) {
        // A failed response, or any channel other than "0", leaves the banner widget's visibility
        // unchanged.
        if (response.isSuccess) {
            if ("0" == categoryId) {
                binding.bannerWidget.visibility = View.VISIBLE
                val list = response.data
                binding.bannerWidget.setRecHeadBannerResponse(list)
            }
        }
    }

    fun scrollToTopAndFinishRefresh() {
        // Both steps are null-safe, so calling this before the views exist does nothing.
        // scrollToPosition jumps without animation.
        recyclerView?.let {
            it.scrollToPosition(0)
        }
        refreshLayout?.finishRefresh()
    }

    override fun onVideoPageReset() {

    }

    override fun getLayoutId() = R.layout.fragmeng_home_rec_layout
}
