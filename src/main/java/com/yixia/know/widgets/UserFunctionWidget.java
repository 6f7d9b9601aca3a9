/*
 * Holds the block and report actions of a user page. setState stores the target user id and
 * whether that user is blocked, and labels the block button; block() reads both at click time. A
 * block click sends a block or unblock request for that id, shows a toast, and on success passes 1
 * to the listener. A report click passes 2 at once, with no request.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.HttpTool;
import app.http.ResultCallback;
import app.ui.binding.UserFunctionBinding;
import app.user.api.BlockUserRequest;
import app.util.ToastUtils;

/**
 * The block / report buttons of a user's page (layout widget_user_function). Block sends
 * /user/blacklist/block (or unblocks a blocked user) and then reports item 1; report reports item 2.
 */
public class UserFunctionWidget extends FrameLayout {

    /**
     * which is 1 after a successful block or unblock and 2 for a report click.
     */
    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    private final UserFunctionBinding binding;
    /**
     * Chooses UNBLOCK or BLOCK and the success toast. It is not flipped after success, so the
     * caller must call setState again for the next click to do the opposite action.
     */
    private boolean black;
    private String userId;
    private OnItemClickListener listener;

    public UserFunctionWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = UserFunctionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnBlackAuthor.setOnClickListener(v -> block());
        binding.btnReportAuthor.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(2);
            }
        });
    }

    public void setState(boolean black, String userId) {
        this.black = black;
        this.userId = userId;
        binding.btnBlackAuthor.setText(black ? "取消拉黑" : "拉黑作者");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void block() {
        BlockUserRequest request = new BlockUserRequest();
        request.putBlockParams(userId, black ? BlockUserRequest.BlockType.UNBLOCK : BlockUserRequest.BlockType.BLOCK);
        HttpTool.requestSimple(request, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // black is read again here, when the answer arrives, so a setState call made while
                // the request was in flight changes the toast text.
                ToastUtils.show(getContext(), black ? "已取消拉黑" : "已拉黑");
                if (listener != null) {
                    listener.onItemClick(1);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the listener is not notified; only the server message is shown.
                ToastUtils.show(getContext(), msg);
            }
        });
    }
}
