/*
 * Edits and sends a new comment or a reply. intent builds the extras that both start and
 * ReplyCommentActivity use, and isReady reads them back. initAfterReady fills the text box and
 * starts observing the create source, and each tap on submit sets a new request on that source.
 * onSent either returns the created comment to the caller and closes, or shows the server's
 * message and keeps the text for another try.
 */
package com.yixia.know.page.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.client.common.content.param.comment.CommentCreateRequestBean;
import com.yixia.know.R;
import com.yixia.know.bean.comment.CommentBean;
import com.yixia.know.page.comment.model.CommentViewModel;
import com.yixia.module.common.core.BaseActivity;

import app.model.ApiResponse;
import app.ui.binding.CommentSubmitBinding;
import app.util.ToastUtils;

/**
 * 发评论: the text of a new comment on an answer (extra mediaId), or of a reply to the comment in
 * extra commentBean. What the server takes goes back as extra content, with the list position
 * the caller gave; what it refuses (an empty text) stays here with its message.
 */
public class SendCommentActivity extends BaseActivity {

    private CommentSubmitBinding binding;
    private CommentViewModel viewModel;
    private String mediaId;
    private CommentBean comment;
    /**
     * Row of the comment in the caller's list, -1 when the caller gave none; it is only echoed
     * back in the result.
     */
    private int position;

    public static void start(Fragment fragment, String text, String mediaId, String impressionId,
                             @Nullable CommentBean comment, int position, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext(), text, mediaId, impressionId, comment, position), requestCode);
    }

    /**
     * Package-private so ReplyCommentActivity can start the composer with its own request code.
     * comment may be null for a top-level comment.
     */
    static Intent intent(Context context, String text, String mediaId, String impressionId, @Nullable CommentBean comment, int position) {
        return new Intent(context, SendCommentActivity.class).putExtra("text", text).putExtra("mediaId", mediaId)
                .putExtra("impressionId", impressionId).putExtra("commentBean", comment).putExtra("position", position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.interaction_sdk_activity_comment_submit;
    }

    @Override
    public boolean isReady() {
        mediaId = getIntent().getStringExtra("mediaId");
        comment = getIntent().getParcelableExtra("commentBean");
        position = getIntent().getIntExtra("position", -1);
        viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        // Only mediaId is required; without a commentBean the text becomes a top-level comment.
        return mediaId != null;
    }

    @Override
    public void initListener() {
        binding = CommentSubmitBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.submitButton.setOnClickListener(this::onClick);
    }

    @Override
    public void initAfterReady() {
        if (comment != null && comment.getUserInfo() != null) {
            // For a reply, the hint shows the nickname of the user being answered; a top-level
            // comment keeps the layout's hint.
            binding.contactText.setHint("回复 @" + comment.getUserInfo().getNickName());
        }
        binding.contactText.setText(getIntent().getStringExtra("text"));
        viewModel.getCreateCommentSource().liveData.observe(this, this::onSent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View v) {
        // A null parent id marks a top-level comment. The text is sent exactly as typed, with no
        // local check.
        viewModel.getCreateCommentSource().requestData.setValue(new CommentCreateRequestBean(mediaId,
                comment == null ? null : comment.getCommentId(), binding.contactText.getText().toString()));
    }

    private void onSent(ApiResponse<CommentBean> response) {
        if (response.isSuccess() && response.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra("content", response.getData()).putExtra("position", position));
            finish();
        } else {
            ToastUtils.show(this, response.getMsg());
        }
    }
}
