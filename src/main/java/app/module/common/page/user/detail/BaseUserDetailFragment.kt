/*
 * Runs a user's profile page for the "uid" argument. initViews wires the head buttons and three
 * list tabs, bindData starts the observers, and loadData requests the user space. When the user
 * arrives, the head is filled in. The function button then opens one's own profile editor, sends a
 * logged-out viewer to login, or posts a follow or unfollow request. A successful result updates
 * the cached user's relation and fan count in place, refreshes the head and posts a FollowState on
 * the EventBus. Subclasses hook in through the open methods.
 */
package app.module.common.page.user.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.manager.Managers
import app.mine.ui.UserRequest
import app.model.ApiResponse
import app.model2.FollowState
import app.profile.tabs.AnswerTabAdapter
import app.ui.binding.FragmentUserDetailBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.page.person.detail.UserActionItemFragment
import com.yixia.know.page.person.detail.UserDetailViewModel
import com.yixia.module.common.bean.UserBean
import lib.module.common.content.param.user.FollowRequest
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import teenager.bean.UserAccount

/**
 * A user's page (fragment_user_detail) for the "uid" argument: the head from /user/user/space,
 * the fans and follows counts (opening those lists) and the follow button, or the profile editor
 * on one's own page. Subclasses add their toolbar buttons and listen to the bus.
 */
abstract class BaseUserDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentUserDetailBinding

    /**
     * Stays null until initViews runs; every use goes through ?., so calls made before then do
     * nothing.
     */
    var userDetailViewModel: UserDetailViewModel? = null

    /**
     * Read from the arguments on each access; it is null when no "uid" was passed.
     */
    val uid: String?
        get() = arguments?.getString("uid")

    /** The user shown, once loaded. */
    private val user: UserBean?
        get() = userDetailViewModel?.userSpaceSource?.liveData?.value?.data?.user

    override fun getLayoutId(): Int = R.layout.fragment_user_detail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewReady(view: View) {
    }

    override fun initViews(v: View) {
        userDetailViewModel = ViewModelProvider(this)[UserDetailViewModel::class.java]
        addToolbarButtons(v)
        // The fans and follows counts open their lists for this uid, and nothing happens while uid
        // is null. The !! throws if the head layout lacks the view.
        binding.headWidget.findViewById<View>(R.id.btn_fans)!!.setOnClickListener {
            uid?.let { ARouter.getInstance().build("/home/common").withInt("start", 1).withString("userId", it).navigation() }
        }
        binding.headWidget.findViewById<View>(R.id.btn_follow)!!.setOnClickListener {
            uid?.let { ARouter.getInstance().build("/home/following").withString("userId", it).navigation() }
        }
        binding.headWidget.findViewById<View>(R.id.btn_function)!!.setOnClickListener { onFunctionClick() }
        initTabs()
    }

    /**
     * The user's lists under the head, in AnswerTabAdapter's order: answers, approvals, questions
     * (UserActionItemFragment's tab ids "2", "1", "0").
     */
    private fun initTabs() {
        val navigator = CommonNavigator(requireContext())
        // A tab click moves the pager, and the page callback below moves the indicator, which
        // keeps the two in step.
        navigator.adapter = AnswerTabAdapter { _, _, position -> binding.viewPager.currentItem = position }
        binding.tabIndicator.navigator = navigator
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // This count has to match AnswerTabAdapter's tab count, or tabs and pages fall out of
            // step.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment = UserActionItemFragment().apply {
                arguments = Bundle().apply {
                    // An empty id is passed when uid is null.
                    putString("user_id", uid ?: "")
                    // Tab ids run backwards from the position: page 0 gets "2", page 1 gets "1"
                    // and page 2 gets "0".
                    putString("tab_id", (2 - position).toString())
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                    binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = binding.tabIndicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = binding.tabIndicator.onPageScrollStateChanged(state)
        })
    }

    override fun bindData(v: View) {
        initObservers(v)
    }

    open fun initObservers(v: View) {
        // The subclass bus hook runs before the view-model observers are attached.
        registerEventBus(v)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        userDetailViewModel?.userSpaceSource?.liveData?.observe(viewLifecycleOwner) { onUserLoaded(it) }
        userDetailViewModel?.followOrCancelSource?.liveData?.observe(viewLifecycleOwner) { onFollowResult(it) }
    }

    override fun loadData() {
        onLoadData()
        // The subclass hook runs first; the user space is requested only when uid is present.
        uid?.let { userDetailViewModel?.userSpaceSource?.load(UserRequest(it)) }
    }

    open fun onLoadData() {
    }

    private fun isSelf(): Boolean =
            Managers.getMemberManager().isLoggedIn && Managers.getMemberManager().user.userId == uid

    private fun onUserLoaded(response: ApiResponse<UserAccount>?) {
        val user = response?.data?.user
        // A failed response, or one without a user, goes to onRetry and leaves the head unchanged.
        if (response?.isSuccess != true || user == null) {
            onRetry()
            return
        }
        binding.user = user
        binding.nikeNameText.text = user.nickName
        binding.avatarBgImage.setImageURI(user.avatar?.url)
        // The head is drawn from the view model's current value, which inside this observer is the
        // response just received.
        refreshFollowState()
    }

    /** Shows the loaded user's counts and follow state again, after they changed here. */
    fun refreshFollowState() {
        user?.let { binding.headWidget.setUser(it, isSelf()) }
    }

    private fun onFunctionClick() {
        // The checks run in order: one's own page opens the editor, a logged-out viewer goes to
        // login, and anyone else toggles follow.
        if (isSelf()) {
            ARouter.getInstance().build("/home/profile").navigation()
            return
        }
        if (!Managers.getMemberManager().isLoggedIn) {
            ARouter.getInstance().build("/home/login").navigation()
            return
        }
        val user = user ?: return
        val follow = user.relation?.isFollow == true
        // The type is "2" when the relation shows a follow, and "1" otherwise, including when the
        // relation is null.
        userDetailViewModel?.followOrCancelSource?.requestData?.value = FollowRequest(user.userId, if (follow) "2" else "1")
    }

    private fun onFollowResult(response: ApiResponse<String>?) {
        // The new state is taken from the type of the stored request, not from the response body;
        // with no stored request, the result is dropped.
        val request = userDetailViewModel?.followOrCancelSource?.requestData?.value ?: return
        if (response?.isSuccess != true) {
            // On failure, the server message is toasted and the cached user stays untouched.
            ToastUtils.show(requireContext(), response?.msg)
            return
        }
        val user = user ?: return
        val follow = request.type == "1"
        user.relation?.isFollow = follow
        // For example, with 10 fans a follow gives 11 and an unfollow gives 9. With null stats the
        // count is left alone and 0 is posted.
        user.stats?.let { it.fansNum += if (follow) 1 else -1 }
        refreshFollowState()
        EventBus.getDefault().post(FollowState(user.userId, follow, user.stats?.fansNum ?: 0, user))
    }

    /** Called when the user could not be loaded. */
    open fun onRetry() {
    }

    open fun addToolbarButtons(view: View) {
    }

    open fun registerEventBus(view: View) {
    }

    open fun unregisterEventBus() {
    }

    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
    }

    fun back() {
        finishActivity()
    }
}
