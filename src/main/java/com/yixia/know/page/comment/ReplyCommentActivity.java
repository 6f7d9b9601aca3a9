/*
 * Shows one comment with its replies and lets the user reply to any row. isReady reads the extras
 * and the view model, and initAfterReady builds the list with the comment at row 0. loadData then
 * asks the reply source for the comment's second-level replies, which onRepliesLoaded appends. A
 * reply that comes back from SendCommentActivity goes in at row 1 and both counters go up by one.
 * showCounts refreshes the title and rewrites the result each time, so the caller gets the latest
 * counts however the screen closes.
 */
package com.yixia.know.page.comment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.bean.comment.CommentBean;
import com.yixia.know.page.comment.model.CommentViewModel;
import com.yixia.module.common.core.BaseActivity;

import java.util.Locale;

import app.interaction.core.constant.ReplyDepth;
import app.model.ApiResponse;
import app.model.PageResult;
import app.request.CommentListRequestBean;
import app.ui.adapter.comment.CommentAdapter;
import app.ui.binding.CommentReplyBinding;

/**
 * 回复列表: the comment in extra commentBean at the top, its replies under it (replyList). A tap
 * on a row opens the reply composer for that row's comment; a reply sent is added under the
 * comment. The result carries the comment's reply count (replyNumber), its list position and the
 * answer's comment count (commentNumber), as they are now.
 */
public class ReplyCommentActivity extends BaseActivity {

    /**
     * Request code of the reply composer; onActivityResult ignores every other code.
     */
    private static final int REQUEST_REPLY = 1002;

    private CommentReplyBinding binding;
    private CommentViewModel viewModel;
    private final CommentAdapter adapter = new CommentAdapter();
    private String mediaId;
    private CommentBean comment;
    /**
     * The answer's comment count passed in by the caller, 0 when absent; each reply sent from here
     * adds one.
     */
    private long commentNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    public boolean isReady() {
        mediaId = getIntent().getStringExtra("mediaId");
        comment = getIntent().getParcelableExtra("commentBean");
        commentNumber = getIntent().getLongExtra("commentNumber", 0L);
        viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        return mediaId != null && comment != null;
    }

    @Override
    public void initListener() {
        binding = CommentReplyBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.backButton.setOnClickListener(this::onClick);
    }

    @Override
    public void initAfterReady() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        binding.container.addView(list, -1, -1);
        adapter.setReplayMode(true);
        adapter.addItem(comment);
        list.setAdapter(adapter);
        // The adapter handles taps on a row's like and avatar views. Any other tap opens the
        // composer to reply to that row's comment, passing its position, an empty text and no
        // impression id.
        adapter.setOnItemClickListener(list, (id, view, position) -> {
            if (view.getId() != R.id.tv_praise && view.getId() != R.id.iv_avatar) {
                startActivityForResult(SendCommentActivity.intent(this, "", mediaId, null, adapter.getItem(position), position), REQUEST_REPLY);
            }
        });
        viewModel.getReplyListSource().liveData.observe(this, this::onRepliesLoaded);
        showCounts();
    }

    @Override
    public void loadData() {
        viewModel.getReplyListSource().load(new CommentListRequestBean(mediaId, comment.getCommentId(), ReplyDepth.LEVEL_TWO));
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void onRepliesLoaded(ApiResponse<PageResult<CommentBean>> response) {
        // A failed or empty page changes nothing; a good page is appended after the rows already
        // shown.
        if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
            adapter.addAllItems(response.getData().getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK && data != null) {
            CommentBean reply = data.getParcelableExtra("content");
            // Row 0 stays the parent comment, so the newest reply goes right under it.
            adapter.insertItem(1, reply);
            adapter.notifyItemInserted(1);
            // Example: a comment with 3 replies goes to 4, the title reads 4 条回复, and replyNumber
            // 4 goes back along with the caller's position.
            comment.setRootReplyCount(comment.getRootReplyCount() + 1);
            commentNumber++;
            showCounts();
        }
    }

    private void showCounts() {
        binding.titleText.setText(String.format(Locale.CHINA, "%d 条回复", comment.getRootReplyCount()));
        setResult(RESULT_OK, new Intent().putExtra("replyNumber", comment.getRootReplyCount())
                .putExtra("position", getIntent().getIntExtra("position", -1)).putExtra("commentNumber", commentNumber));
    }
}
