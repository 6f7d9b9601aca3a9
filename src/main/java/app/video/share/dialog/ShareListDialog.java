/*
 * Shows a bottom dialog for giving negative feedback on a video. It offers two fixed reasons and,
 * when the video has an author, a third entry naming that author. ShareListDialogBuilder takes the
 * media bean and night flag, and build() fills a ShareListAdapter and hooks a
 * ShareListSubmitListener to the submit button. The adapter keeps one selected position. On submit
 * the listener requires a selection, sends a DigRequest built from the media's ids, then toasts
 * and dismisses in the response callback. The selected text itself is not part of the request.
 */
package app.video.share.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.helper.DeviceUtils;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.recycler.BaseItemAdapter;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;
import app.interaction.core.request.DigRequest;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

/**
 * Dialog shell that only ShareListDialogBuilder creates and configures.
 */
public class ShareListDialog extends AppCompatDialog {

    private ShareListDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class ShareListDialogBuilder {

        private final Context context;
        /**
         * Source of the media id and author used both for the extra list entry and for the
         * request; it must be set before the submit button is pressed.
         */
        private ContentMediaVideoBean mediaBean;
        private boolean night;

        public ShareListDialogBuilder(Context context) {
            this.context = context;
        }

        public ShareListDialog build() {
            ShareListDialog dialog = new ShareListDialog(context);
            View view = View.inflate(context, night ? R.layout.m_video_dialog_share_list_night : R.layout.m_video_dialog_share_list_white, null);
            RecyclerView rv_list = view.findViewById(R.id.list_view);
            SubmitButton submitButton = view.findViewById(R.id.btn_ok);

            ShareListAdapter adapter = new ShareListAdapter(night, DensityUtils.dpToPx(context, 50), DensityUtils.dpToPx(context, 24));
            // The author entry is appended after the two constructor items, so when present it is
            // always the third row.
            if (mediaBean != null && mediaBean.getUser() != null) {
                adapter.addItem("拉黑作者：" + mediaBean.getUser().getNickName());
            }

            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setAdapter(adapter);

            // The listener keeps the adapter and media bean so it can read the selection and the
            // ids at click time.
            submitButton.setOnClickListener(new ShareListSubmitListener(dialog, adapter, mediaBean));

            dialog.setContentView(view);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.DialogBottom); // 添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.y = 0;
                // Full screen width, anchored to the bottom with no vertical offset.
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels; //宽度为屏幕宽度
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dialogWindow.setAttributes(lp);
            }
            return dialog;
        }

        public ShareListDialogBuilder setMediaBean(ContentMediaVideoBean mediaBean) {
            this.mediaBean = mediaBean;
            return this;
        }

        public ShareListDialogBuilder setNight(boolean night) {
            this.night = night;
            return this;
        }

        /**
         * Checks for a selection, then sends one DigRequest for the media and closes the dialog
         * when the response arrives.
         */
        public static final class ShareListSubmitListener extends ClickListener {

            private final Dialog dialog;
            private ShareListAdapter adapter;
            private final ContentMediaVideoBean mediaBean;

            public ShareListSubmitListener(Dialog dialog, ShareListAdapter adapter, ContentMediaVideoBean mediaBean) {
                this.dialog = dialog;
                this.adapter = adapter;
                this.mediaBean = mediaBean;
            }

            @Override
            public void onViewClick(View view) {
                // Null until a row has been tapped, which blocks the request and shows a prompt
                // instead.
                String selectedItem = adapter.findSelectedItem();
                if (selectedItem == null) {
                    ToastUtils.show(view.getContext(), "请先选择内容");
                    return;
                }
                SubmitButton submitButton = (SubmitButton) view;
                submitButton.onConfirm();

                DigRequest requestList = new DigRequest();
                String targetType = mediaBean.getMediaId();
                // When the media has no user, "0" is sent as the target id.
                String targetId = mediaBean.getUser() == null ? "0" : mediaBean.getUser().getUserId();
                // Arguments are positional: the media id, the value computed above as targetType,
                // two fixed string codes, the int 1, and the target id.
                requestList.putParams(mediaBean.getMediaId(), targetType, "1006", "1", 1, targetId);

                // resultCode is not checked, so the toast and dismiss run for whatever result
                // reaches onTypeChanged.
                HttpTool.requestSimple(requestList, new ResultCallback<Object>() {
                    @Override
                    public void onTypeChanged(int resultCode) {
                        submitButton.onConfirm();
                        ToastUtils.show(view.getContext(), "已提交");
                        dialog.dismiss();
                    }
                });
            }
        }

        /**
         * Single-choice list of plain strings with the same selection model as the report adapter.
         */
        public static class ShareListAdapter extends BaseItemAdapter<String, ShareListAdapter.ShareListViewHolder> {

            private final boolean night;
            private final int height;
            private final int padding;
            /**
             * -1 means no choice; only a row tap changes it.
             */
            private int selectedPosition = -1;

            public ShareListAdapter(boolean night, int height, int padding) {
                this.night = night;
                this.height = height;
                this.padding = padding;

                // The two fixed reasons are added first, so the builder's optional author entry
                // follows them.
                addItem("看过了");
                addItem("内容太水");
            }

            /**
             * Returns null for -1 or any index outside the current items.
             */
            private String findSelectedItem() {
                if (!CollectionUtils.isValidIndex(selectedPosition, getItems())) return null;
                return getItem(selectedPosition);
            }

            @Override
            public int getItemCount() {
                return getItems()!=null? getItems().size() : 0;
            }

            @Override
            public void onBindViewHolder(@NonNull ShareListViewHolder shareListViewHolder, int i) {
                shareListViewHolder.textView.setSelected(selectedPosition == i);
                shareListViewHolder.textView.setText(getItem(i));
                // Each bind attaches a listener capturing this row's index.
                shareListViewHolder.textView.setOnClickListener(new ShareListItemClickListener(i));
            }

            public class ShareListItemClickListener extends ClickListener {

                private final int position;

                public ShareListItemClickListener(int position) {
                    this.position = position;
                }

                @Override
                public void onViewClick(View view) {
                    selectedPosition = position;
                    // Rebinding all rows clears the old selection mark so only one row stays
                    // selected.
                    notifyDataSetChanged();
                }
            }

            @NonNull
            @Override
            public ShareListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(14);

                // Rows are limited to one line and end-ellipsized, so a long author nickname does
                // not grow the fixed-height row.
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                textView.setTextColor(night ? Color.WHITE : 0xFF363447);
                textView.setPadding(padding, 0, padding, 0);

                // The checkbox drawable at the end of the row follows the night flag.
                if (night) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.m_video_checkbox_night, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.m_video_checkbox_white, 0);
                }

                textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
                return new ShareListViewHolder(textView);
            }

            public static class ShareListViewHolder extends RecyclerView.ViewHolder {

                private final TextView textView;

                public ShareListViewHolder(@NonNull TextView view) {
                    super(view);
                    textView = view;
                }
            }
        }
    }
}
