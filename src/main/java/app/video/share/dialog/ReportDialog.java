/*
 * Shows a full-width dialog at the bottom of the screen that lists report reasons for one piece of
 * content and sends the chosen reason to the server. ReportDialogBuilder collects the content id,
 * the report type and the night flag. build() then inflates the layout and fills a ReportAdapter
 * from remote config according to the type. It hooks a ReportSubmitListener to the submit button.
 * The adapter keeps the single selected row, and the listener reads it at click time, posts a
 * FeedbackReportRequest and dismisses the dialog in the response callback. setContent must be
 * called before build(), because both the adapter and the listener switch on the type string.
 */
package app.video.share.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import app.net.request.BaseHttpTask;
import app.recycler.BaseItemAdapter;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;
import app.manager.Managers;
import app.feed.model.TextItem;
import app.video.api.FeedbackReportRequest;

import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog shell with no behaviour of its own; all views and listeners are attached by
 * ReportDialogBuilder.build().
 */
public class ReportDialog extends AppCompatDialog {

    /**
     * Private, so instances come only from the builder; the DialogBottom style is also reused as
     * the window animation in build().
     */
    private ReportDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class ReportDialogBuilder {

        private final Context context;
        private String contentId;
        private String type;
        /**
         * Chooses between the night and white layout and the matching row colour and checkbox
         * drawable.
         */
        private boolean night;

        public ReportDialogBuilder(Context context) {
            this.context = context;
        }

        public ReportDialog build() {
            ReportDialog dialog = new ReportDialog(context);
            // Both layouts must expose list_view and btn_ok, since the same ids are looked up
            // whichever one is inflated.
            View view = View.inflate(context, night ? R.layout.m_video_dialog_share_list_night : R.layout.m_video_dialog_share_list_white, null);
            RecyclerView rv_list = view.findViewById(R.id.list_view);
            SubmitButton submitButton = view.findViewById(R.id.btn_ok);

            // Rows are 50dp tall with 24dp padding on each side, converted to pixels here once and
            // passed down.
            ReportAdapter adapter = new ReportAdapter(night, DensityUtils.dpToPx(context, 50), DensityUtils.dpToPx(context, 24), type);

            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setAdapter(adapter);

            // The listener holds the same adapter instance, so it sees whatever row is selected
            // when the button is pressed, not when the dialog was built.
            submitButton.setOnClickListener(new ReportSubmitListener(dialog, adapter, contentId, type));

            dialog.setContentView(view);

            // The window is widened to the full screen width and pinned to the bottom with no
            // vertical offset, so the sheet spans edge to edge.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.DialogBottom); // 添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels; //宽度为屏幕宽度
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dialogWindow.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Sets both values used by build(); type should be one of the ReportType constants, and
         * any other value yields only the fallback reason and no businessId.
         */
        public ReportDialogBuilder setContent(String contentId, String type) {
            this.contentId = contentId;
            this.type = type;
            return this;
        }

        public ReportDialogBuilder setNight(boolean night) {
            this.night = night;
            return this;
        }

        /**
         * Validates the selection, switches the button into its confirming state and sends the
         * report, closing the dialog when the response arrives.
         */
        public static final class ReportSubmitListener extends ClickListener {

            private final Dialog dialog;
            private ReportAdapter adapter;
            private final String contentId;
            private final String type;

            public ReportSubmitListener(Dialog dialog, ReportAdapter adapter, String contentId, String type) {
                this.dialog = dialog;
                this.adapter = adapter;
                this.contentId = contentId;
                this.type = type;
            }

            @Override
            public void onViewClick(View view) {
                // Returns null while selectedPosition is still -1, which stops submission with a
                // toast before any request is made.
                TextItem selectedItem = adapter.findSelectedItem();
                if (selectedItem == null) {
                    ToastUtils.show(view.getContext(), "请先选择内容");
                    return;
                }
                SubmitButton submitButton = (SubmitButton) view;
                // Moves the button into its confirming state until the callback below calls
                // onCancel.
                submitButton.onConfirm();

                BaseHttpTask request = new FeedbackReportRequest();
                // TYPE_ONE and TYPE_TWO share one businessId and TYPE_THREE has its own; any other
                // type sends the request without a businessId.
                switch (type) {
                    case ReportType.TYPE_ONE:
                    case ReportType.TYPE_TWO: {
                        request.addParam("businessId", "6001");
                        break;
                    }
                    case ReportType.TYPE_THREE: {
                        request.addParam("businessId", "5001");
                        break;
                    }
                    default:
                        break;
                }

                request.addParam("contentId", contentId);
                // The text of the chosen item is sent as the report content, so remote-config
                // items and the fallback item are reported the same way.
                request.addParam("content", selectedItem.getText());

                // Only onTypeChanged is overridden, and resultCode is not inspected, so the button
                // reset, toast and dismiss run for whatever result is reported there.
                HttpTool.requestSimple(request, new ResultCallback() {
                    @Override
                    public void onTypeChanged(int resultCode) {
                        submitButton.onCancel();
                        ToastUtils.show(view.getContext(), "已提交");
                        dialog.dismiss();
                    }
                });
            }
        }

        /**
         * Single-choice list of TextItem reasons whose source list is picked in the constructor
         * from the report type.
         */
        public static class ReportAdapter extends BaseItemAdapter<TextItem, ReportAdapter.ReportViewHolder> {

            private final boolean night;
            private final int height;
            private final int padding;
            /**
             * -1 means nothing is chosen yet; it is set only by a row tap.
             */
            private int selectedPosition = -1;

            public ReportAdapter(boolean night, int height, int padding, String type) {
                this.night = night;
                this.height = height;
                this.padding = padding;

                List<TextItem> data;
                // Each known type reads its own list from the remote config; an unknown type gets
                // an empty list and so falls through to the fallback below.
                switch (type) {
                    case ReportType.TYPE_ONE: {
                        data = Managers.getRemoteConfigManager().getConfig().getReportItems1();
                        break;
                    }
                    case ReportType.TYPE_THREE: {
                        data = Managers.getRemoteConfigManager().getConfig().getReportItems3();
                        break;
                    }
                    case ReportType.TYPE_TWO: {
                        data = Managers.getRemoteConfigManager().getConfig().getReportItems2();
                        break;
                    }
                    default: {
                        data = new ArrayList<>();
                        break;
                    }
                }

                // When the config list is null or empty, one hard-coded reason is added so the
                // dialog never shows an empty list.
                if (!CollectionUtils.isEmpty(data)) {
                    addAllItems(data);

                } else {
                    TextItem textItem = new TextItem();
                    textItem.setText("内容违规");
                    addItem(textItem);
                }
            }

            /**
             * Guards the index against the current items so that -1 or a stale position yields
             * null instead of an exception.
             */
            private TextItem findSelectedItem() {
                if (!CollectionUtils.isValidIndex(selectedPosition, getItems())) return null;
                return getItem(selectedPosition);
            }

            @Override
            public int getItemCount() {
                return getItems() == null ? 0 : getItems().size();
            }

            @Override
            public void onBindViewHolder(@NonNull ReportViewHolder reportViewHolder, int i) {
                // Only the row whose index equals selectedPosition is marked selected, so at most
                // one row shows as checked.
                reportViewHolder.textView.setSelected(selectedPosition == i);
                reportViewHolder.textView.setText(getItem(i).getText());
                // A new listener is bound each time, capturing this row's index i.
                reportViewHolder.textView.setOnClickListener(new ReportItemClickListener(i));
            }

            public class ReportItemClickListener extends ClickListener {

                private final int position;

                public ReportItemClickListener(int position) {
                    this.position = position;
                }

                @Override
                public void onViewClick(View view) {
                    selectedPosition = position;
                    // Rebinding every row is what clears the previously selected row; updating
                    // only the tapped row would leave two rows selected.
                    notifyDataSetChanged();
                }
            }

            @NonNull
            @Override
            public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Rows are built in code rather than inflated; setTextSize(14) is in sp.
                TextView textView = new TextView(viewGroup.getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(14);

                textView.setTextColor(night ? Color.WHITE : 0xFF363447);
                textView.setPadding(padding, 0, padding, 0);

                if (night) {
                    // The checkbox drawable sits at the end (right) of the text; its variant
                    // follows the night flag.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.m_video_checkbox_night, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.m_video_checkbox_white, 0);
                }

                // Fixed row height from the builder; the width fills the list.
                textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
                return new ReportViewHolder(textView);
            }

            public static class ReportViewHolder extends RecyclerView.ViewHolder {

                private final TextView textView;

                public ReportViewHolder(@NonNull TextView view) {
                    super(view);
                    textView = view;
                }
            }
        }
    }

    /**
     * Source-only marker whose string constants are the type values compared in both switch
     * statements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

        String TYPE_ONE = "1";
        String TYPE_TWO = "2";
        String TYPE_THREE = "3";
    }
}
