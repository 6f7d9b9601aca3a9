/*
 * Shows the comment list for the answer currently selected in the activity-scoped video details
 * view model, and handles posting, replying, liking, deleting and copying comments. A change of
 * selected answer sets mediaId and impressionId, then either calls requestComments directly or
 * first loads one highlighted comment through commentSource, whose observer then calls
 * requestComments. requestComments observes the paged comments once per view lifecycle and
 * refreshes, and onDataLoaded pins the highlighted comment to the top. Likes and deletes are
 * issued by writing a request object into the view model's requestData, and their results are
 * applied by observers using the position stored in that request. Child activities report back
 * through onActivityResult with request codes 1001 to 1003, and several of these paths adjust the
 * shared commentCount LiveData.
 */
package com.yixia.know.page.video

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.bean.comment.CommentBean
import com.yixia.know.library.loadsir.CommentEmptyCallBack
import com.yixia.know.page.comment.ReplyCommentActivity
import com.yixia.know.page.comment.SendCommentActivity
import com.yixia.know.page.comment.model.CommentViewModel
import com.yixia.know.page.video.model.VideoDetailsViewModel
import com.yixia.knowvideos.R
import app.ui.adapter.comment.CommentAdapter
import app.ui.binding.FragmentVideoDiscussBinding
import app.model.ApiResponse
import app.model.PageResult
import app.log.LogDispatcher
import app.helper.CollectionUtils
import app.share.links.RequestUtils
import app.manager.Managers
import app.ui.dialog.ActionSheetDialog
import app.ui.dialog.DialogText
import com.module.main.report.event.CommentDeleteEvent
import com.module.main.report.event.CommentRaiseEvent
import com.module.main.report.event.CommentTextClickEvent
import teenager.bean.EmptyBean
import com.module.main.model.event.LoadCommentEvent
import com.module.main.model.request.comment.DeleteCommentRequest
import com.module.main.model.request.comment.RaiseCommentRequest
import app.base.FooterAdapter
import com.module.main.base.event.EventManager
import com.module.main.base.event.EventMessage
import app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import library.video.detail.BaseListFragment

class DiscussFragment : BaseListFragment<CommentBean, CommentAdapter.CommentViewHolder, CommentViewModel, FragmentVideoDiscussBinding>(), Observer<EventMessage> {
    /**
     * Scoped to the activity, so other fragments of the same activity share it; its currentIndex
     * decides which answer's comments are shown.
     */
    private val videoDetailsViewModel: VideoDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VideoDetailsViewModel::class.java)
    }
    /**
     * Holds the single comment loaded through commentSource when a commentId argument is given;
     * onDataLoaded moves it to the top of the page, and on first show it may be opened in a reply
     * screen.
     */
    private var singleCommentBean: CommentBean? = null
    private var mediaId: String? = null
    private var impressionId: String? = null
    private var commentId: String? = null
    /**
     * Set to false after each comments result, so the automatic opening of the reply screen
     * happens only on the first result unless something outside sets this back to true.
     */
    var isFirstShow = true
    /**
     * Read from the "isSecond" argument; when true, the single comment is opened in a send or
     * reply screen instead of being pinned into the list.
     */
    private var isSecond = false
    /**
     * Remembers which view lifecycle already observes viewModel.comments, so repeated
     * requestComments calls from an answer switch or loadMore don't stack duplicate observers; a
     * recreated view gets one fresh observer.
     */
    private var commentsOwner: LifecycleOwner? = null
    /**
     * Zeroes every animation duration and turns off change animations, so the notifyItemChanged
     * calls after a like or reply update the row without a cross-fade.
     */
    private fun disableItemAnimations() {
        binding.recyclerView.itemAnimator?.addDuration = 0
        binding.recyclerView.itemAnimator?.removeDuration = 0
        binding.recyclerView.itemAnimator?.moveDuration = 0
        binding.recyclerView.itemAnimator?.changeDuration = 0
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Also activity-scoped, so commentCount, newComment and the request results are shared with
     * anything else in the activity that obtains CommentViewModel.
     */
    override fun createViewModel(): CommentViewModel {
        return ViewModelProvider(requireActivity()).get(CommentViewModel::class.java)
    }

    override fun createAdapter(): FooterAdapter<CommentBean, CommentAdapter.CommentViewHolder> {
        return CommentAdapter()
    }

    override fun getLayoutId(): Int {
        return com.yixia.know.R.layout.fragment_video_discuss
    }

    /**
     * A commentId argument means one specific comment should be fetched and highlighted when the
     * selected answer is loaded.
     */
    override fun onViewReady(view: View) {
        super.onViewReady(view)
        arguments?.let {
            isSecond = it.getBoolean("isSecond", false)
            commentId = it.getString("commentId")
        }
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.smartRef
    }

    override fun initViews(view: View) {
        super.initViews(view)
        disableItemAnimations()
    }

    /**
     * Removes the EventManager channel registered in bindData under the same key, the canonical
     * class name.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventManager.getInstance().unregister(DiscussFragment::class.java.canonicalName)
    }

    /**
     * Instead of ending a refresh, this only calls setLoadSir with binding.viewLoad as the target
     * view.
     */
    override fun finishRefresh() {
        setLoadSir(binding.viewLoad);
    }

    fun onPageReady() {}
    override fun bindData(view: View) {
        super.bindData(view)
        showLoading()
        binding.btnComment.setOnClickListener {
            // Request code 1001 with no parent comment and position -1 means a new top-level
            // comment; onActivityResult pushes the returned comment into viewModel.newComment.
            SendCommentActivity.start(this, "", mediaId, impressionId, null, -1, 1001)
        }

        // Dispatches on the id of the clicked child view; any id not matched below, such as the
        // comment body, logs a text-click event and opens a reply to that comment.
        adapter.setOnItemClickListener(recyclerView) { _, view, pos ->
            when (view?.id) {
                R.id.iv_avatar -> {
                    ARouter.getInstance().build("/home/user")
                        .withString("uid", adapter.getItem(pos).userInfo.userId)
                        .navigation()

                }
                R.id.tv_praise -> {
                    // Liking needs a logged-in member; otherwise the login route is opened and no
                    // like request is sent.
                    if (Managers.getMemberManager().isLoggedIn) {
                        onLikeClick(pos, view)
                    } else {
                        ARouter.getInstance()
                            .build("/home/login")
                            .withInt("from", 118006)
                            .navigation(requireActivity())
                    }
                }
                R.id.btn_reply -> {
                    // With no replies yet, the user replies directly (code 1002); once replies
                    // exist, the reply thread screen opens instead (code 1003) and is given the
                    // current total count, which it can send back changed.
                    if (adapter.getItem(pos).rootReplyCount == 0L) {
                        SendCommentActivity.start(
                            this,
                            "",
                            this.mediaId,
                            this.impressionId,
                            adapter.getItem(pos),
                            pos,
                            1002
                        )
                    } else {
                        val intent = Intent(requireContext(), ReplyCommentActivity::class.java)

                        intent.putExtra("mediaId", mediaId)
                        intent.putExtra("commentBean", adapter.getItem(pos))
                        intent.putExtra("position", pos)
                        intent.putExtra("impressionId,", impressionId)
                        var s = viewModel.commentCount?.value
                        intent.putExtra("commentNumber", s)
                        startActivityForResult(intent, 1003)
                    }
                }
                else -> {
                    val event = CommentTextClickEvent(
                        adapter.getItem(pos).mediaId,
                        adapter.getItem(pos).commentId,
                        0,
                    )
                    LogDispatcher.log(1, "comment_text_click", event)
                    SendCommentActivity.start(
                        this,
                        "",
                        mediaId,
                        impressionId,
                        adapter.getItem(pos),
                        pos,
                        1002
                    )
                }
            }
        }
        // A long press opens the per-comment menu built in showCommentMenu.
        adapter.setOnItemLongClickListener(recyclerView) { _, _, pos ->
            showCommentMenu(pos)
        }


        videoDetailsViewModel.answers.currentIndex.observe(this) {
            // Ignores any index outside answers.list.
            if (!CollectionUtils.isValidIndex(it, videoDetailsViewModel.answers.list)) return@observe

            mediaId = videoDetailsViewModel.answers.list[it].media?.mediaId
            impressionId = videoDetailsViewModel.answers.list[it].media?.impressionId

            EventBus.getDefault().post(EmptyBean())

            // Paging starts again from page 1 for the newly selected answer; isAnswerSelected lets
            // the comments observer write the total into commentCount and lets onDataLoaded pin
            // the single comment.
            viewModel.pageInfo.page = 1
            viewModel.isAnswerSelected = true

            //获取评论
            val source = viewModel.commentSource
            // When commentId is blank per RequestUtils or mediaId is null, the list is requested
            // at once; otherwise the single comment is fetched first and its observer below calls
            // requestComments, so the list loads after singleCommentBean is known.
            if (RequestUtils.isEmptyOrNullString(commentId) || mediaId == null) {
                requestComments()
            } else {
                source?.load(LoadCommentEvent(mediaId!!, commentId!!))
            }
        }

        // Events on this channel arrive in onChanged; the key matches the one removed in
        // onDestroyView.
        EventManager.getInstance()
            .register(DiscussFragment::class.java.canonicalName, EventMessage::class.java)
            .observe(this, this)

        // Calls requestComments whether or not the single comment loaded; on failure
        // singleCommentBean keeps its previous value.
        viewModel.commentSource?.liveData?.observe(this) {
            if (it.isSuccess) {
                singleCommentBean = it.data
            }

            requestComments()
        }

        // The result carries no row data, so the position and like type are read back from the
        // request kept in requestData, and a position of -1 skips the update. Example: liking a
        // comment with likeNum 4 sets isLiked true and likeNum 5; unliking it then gives 4 again.
        viewModel.likeResult?.liveData?.observe(this) {
            if (it.isSuccess) {
                val position = viewModel.likeResult?.requestData?.value?.position
                if (position != -1) {
                    adapter.getItem(position!!).relation.isLiked =
                        viewModel.likeResult?.requestData?.value?.likeType == RaiseCommentRequest.Action.like
                    adapter.getItem(position).stats.likeNum =
                        if (viewModel.likeResult?.requestData?.value?.likeType == RaiseCommentRequest.Action.like)
                            adapter.getItem(position).stats.likeNum + 1
                        else
                            adapter.getItem(position).stats.likeNum - 1
                    adapter.notifyItemChanged(position, 1)
                }
            } else {
                ToastUtils.show(context, it.msg)
            }
        }


        // Removes the row at the position stored in the delete request, shows the empty state once
        // no items remain, and lowers commentCount by one; a null count stays null because minus
        // is applied only to a non-null value.
        viewModel.deleteResult?.liveData?.observe(this) {
            if (it.isSuccess) {
                val position = viewModel.deleteResult?.requestData?.value?.position
                if (position != null) {
                    adapter.removeItemAt(position)
                    adapter.notifyItemRemoved(position)
                    if (adapter.itemCount == 0) {
                        showEmpty()
                    }
                }


                viewModel.commentCount?.let { liveData ->
                    val newCount = liveData.value?.minus(1)
                    liveData.value = newCount
                }

            } else {
                ToastUtils.show(context, it.msg)
            }
        }

        // A newly posted comment goes to the top, and notifyItemRangeChanged rebinds the rows
        // below it, whose positions all moved down by one.
        viewModel.newComment?.observe(this) {
            adapter.insertItem(0, it)
            adapter.notifyItemInserted(0)
            adapter.notifyItemRangeChanged(1, adapter.getDataCount() - 1)
            recyclerView.smoothScrollToPosition(0)

            // An unknown count is first set to 0, so the first new comment makes it 1.
            if (viewModel.commentCount?.value == null) {
                viewModel.commentCount?.value = 0L
            }
            viewModel.commentCount?.let { liveData ->
                val newCount = liveData.value?.plus(1)
                liveData.value = newCount
            }
            showContent()
        }
    }

    /**
     * The menu depends on ownership: on the user's own comment index 0 deletes and index 1 copies;
     * on anyone else's comment index 0 reports, which only shows a toast, and index 1 copies.
     */
    private fun showCommentMenu(pos: Int) {
        val bean = adapter.getItem(pos)
        val builder = ActionSheetDialog.Builder(requireContext())
        builder.setCancelText(DialogText("取消"))
        val member = Managers.getMemberManager().getUser()
        if (member != null && bean.userId == member.userId) {
            builder.setItems(arrayOf(DialogText("删除"), DialogText("复制")))
            builder.setItemClickListener { _, position ->
                if (position == 0) {
                    val requestBean = DeleteCommentRequest()
                    LogDispatcher.log(
                        1,
                        "comment_delete",
                        CommentDeleteEvent(
                            System.currentTimeMillis(),
                            bean.mediaId,
                            bean.commentId,
                            0,
                            bean.mediaId,
                        )
                    )
                    requestBean.mediaId = bean.mediaId
                    requestBean.commentId = bean.commentId
                    // The deleteResult observer reads this position back to know which row to
                    // remove.
                    requestBean.position = pos
                    // Writing the request into requestData is the only step taken here; the
                    // outcome is handled by the deleteResult observer in bindData.
                    viewModel.deleteResult?.requestData?.value = requestBean
                } else if (position == 1) {
                    copyComment(bean)
                }
            }
        } else {
            builder.setItems(arrayOf(DialogText("举报"), DialogText("复制")))
            builder.setItemClickListener { _, position ->
                if (position == 0) {
                    ToastUtils.show(context, "举报成功")
                } else if (position == 1) {
                    copyComment(bean)
                }
            }
        }
        builder.create().show()
    }

    /**
     * Puts the comment text on the system clipboard as plain text and confirms with a toast.
     */
    private fun copyComment(bean: CommentBean) {
        val cmb: ClipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("miao", bean.content))
        ToastUtils.show(context, "复制成功")
    }

    /**
     * The like view's selected state decides the action: a selected view sends unlike and logs 1,
     * an unselected one sends like and logs 2. The request also carries pos, which the likeResult
     * observer uses to update that row.
     */
    private fun onLikeClick(pos: Int, view: View) {
        val bean = adapter.getItem(pos)
        LogDispatcher.log(
            1,
            "comment_raise",
            CommentRaiseEvent(
                System.currentTimeMillis(),
                bean.mediaId,
                bean.commentId,
                0,
                if (view.isSelected) 1 else 2,
                bean.mediaId,
                0,
            )
        )
        val likeRequest = RaiseCommentRequest()
        likeRequest.mediaId = bean.mediaId
        likeRequest.commentId = bean.commentId
        likeRequest.type = RaiseCommentRequest.Action.type
        likeRequest.action = RaiseCommentRequest.Action.action
        likeRequest.likeType = if (view.isSelected) RaiseCommentRequest.Action.unlike
        else RaiseCommentRequest.Action.like
        likeRequest.userId = bean.userId
        likeRequest.position = pos
        viewModel.likeResult?.requestData?.value = likeRequest
    }

    /**
     * Loads comments for the current mediaId and returns without requesting when none is set. The
     * observer is attached once per view lifecycle and stays for later calls; every call,
     * including those from loadMore, ends in viewModel.refresh().
     */
    private fun requestComments() {
        val milestoneId = mediaId
        if (milestoneId.isNullOrEmpty()) return
        viewModel.requestBean.mediaId = milestoneId
        if (commentsOwner !== viewLifecycleOwner) {
            commentsOwner = viewLifecycleOwner
            viewModel.comments.liveData.observe(viewLifecycleOwner) {
                onDataLoaded(it)
                // Only while an answer is selected does the result replace commentCount: code 1
                // takes data.total, and any other code resets the count to 0.
                if (viewModel.isAnswerSelected) {
                    if (it.code == 1) {
                        viewModel.commentCount?.value = it.data?.total?.toLong()
                    } else {
                        viewModel.commentCount?.value = 0L
                    }
                }
                // The single comment is opened automatically only on the first result and only
                // while the activity is resumed; with zero replies the send screen opens as a
                // reply to it, otherwise the reply thread screen, both at position 0.
                if (requireActivity().lifecycle.currentState == Lifecycle.State.RESUMED && isFirstShow) {
                    if (singleCommentBean != null && isSecond && singleCommentBean!!.rootReplyCount == 0L) {
                        SendCommentActivity.start(this, "", mediaId, impressionId, singleCommentBean, 0, 1002)
                    } else if (singleCommentBean != null && isSecond) {
                        val intent = Intent(requireContext(), ReplyCommentActivity::class.java)
                        intent.putExtra("mediaId", mediaId)
                        intent.putExtra("commentBean", singleCommentBean)
                        intent.putExtra("position", 0)
                        intent.putExtra("impressionId,", impressionId)
                        intent.putExtra("commentNumber", viewModel.commentCount?.value)
                        startActivityForResult(intent, 1003)
                    }
                }
                isFirstShow = false
            }
        }
        viewModel.refresh()
    }

    private fun hasNavigationBar(activity: Activity): Boolean {
        val decorView = activity.window.decorView as ViewGroup
        var res: View
        for (i in 0 until decorView.childCount) {
            res = decorView.getChildAt(i)
            res.context.packageName
            val id = decorView.getChildAt(i).id
            if (id != View.NO_ID && "navigationBarBackground" == activity.resources.getResourceEntryName(
                    id
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Looks up the platform's navigation_bar_height dimension; if the lookup throws, the exception
     * is swallowed and 0 is returned.
     */
    fun getNavigationBarHeight(activity: Context): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        var height = 0
        try {
            height = resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
        }
        return height
    }


    /**
     * Request codes match those used when launching: 1001 for a new comment, 1002 for a reply to a
     * comment, 1003 for the reply thread. Each result is applied only on RESULT_OK with non-null
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
// 发送评论
            viewModel?.newComment?.value = data.getParcelableExtra("content")

        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
// 回复评论
            val bean : CommentBean? = data.getParcelableExtra("content")
            // A reply adds one to that comment's rootReplyCount and one to the total; a missing or
            // out-of-range position changes neither.
            val intExtra = data.getIntExtra("position", -1)
            if (intExtra != -1 && CollectionUtils.isValidIndex(intExtra, adapter.items)) {
                adapter.getItem(intExtra).rootReplyCount +=1
                adapter.notifyItemChanged(intExtra)

                viewModel.commentCount?.let { liveData ->
                    val newCount = liveData.value?.plus(1)
                    liveData.value = newCount
                }
            }
        }

        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            // Numbers from the reply thread screen overwrite the row's reply count and the total
            // instead of being added, and missing extras count as 0. Example: replyNumber 3 and
            // commentNumber 20 set rootReplyCount to 3 and commentCount to 20.
            val replyNumber = data.getLongExtra("replyNumber", 0L)
            val intExtra = data.getIntExtra("position", -1)
            val commentNumber = data.getLongExtra("commentNumber", 0L)

            if (intExtra != -1 && CollectionUtils.isValidIndex(intExtra, adapter.items)) {
                adapter.getItem(intExtra).rootReplyCount = replyNumber
                adapter.notifyItemChanged(intExtra)
                viewModel.commentCount?.value = commentNumber
            }
        }
    }

    override fun onChanged(event: EventMessage) {
        // Code 291 refreshes the comment list; any other code is ignored.
        if (event?.code == 291) {
            viewModel.refresh()
        }
    }

    /**
     * Shows the comment-specific empty callback on loadService; nothing happens while loadService
     * is null.
     */
    override fun showEmpty() {
        loadService?.showCallback(CommentEmptyCallBack::class.java)
    }

    /**
     * Before the base handling, every copy of singleCommentBean is removed from the loaded list
     * and the bean is inserted at index 0, so the highlighted comment shows once, at the top. This
     * is done only on success, while an answer is selected and when isSecond is false.
     */
    override fun onDataLoaded(b: ApiResponse<PageResult<CommentBean>>?) {
        if (b?.isSuccess == true && viewModel.isAnswerSelected && !isSecond) {
            val list = b.data?.list?.filter { it.commentId == singleCommentBean?.commentId }
            list?.forEach {
                b.data?.list?.remove(it)
            }
            if (singleCommentBean != null) b.data.list.add(0, singleCommentBean)
        }
        super.onDataLoaded(b)
    }

    override fun loadMore() {
        requestComments()
    }

    /**
     * With no response data the list counts as having more pages; otherwise isHasMore decides.
     */
    override fun canLoadMore(b: ApiResponse<PageResult<CommentBean>>?): Boolean {
        return b?.data?.isHasMore ?: true
    }

}
