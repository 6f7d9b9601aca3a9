/*
 * Shows a slide-up report panel where the user picks one reason and submits it as a
 * FeedbackReportRequest. The reason list comes from the remote config when it is non-empty;
 * otherwise a single built-in reason is used. The OK handler sends three parameters: a business
 * id, the media id and the chosen reason's text. It then resets the button and dismisses the popup
 * when the callback fires. setMediaBean must be called before OK is pressed, because the handler
 * dereferences mediaBean.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.HttpTool;
import app.http.ResultCallback;
import app.net.request.BaseHttpTask;
import app.recycler.BaseItemAdapter;
import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.manager.Managers;
import app.feed.model.TextItem;
import app.video.api.FeedbackReportRequest;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import java.util.List;

public class ShareExposePop extends PopComponent {
    private final ViewGroup layoutMain;
    /**
     * The pixel value of 250dp: the panel's offset below its resting position at the start of the
     * slide-in and the end of the slide-out.
     */
    private final int slideDistance;
    private final ExposeAdapter adapter;
    /**
     * Read by the OK handler for the content id, with no null check.
     */
    private ContentMediaBean mediaBean;

    public ShareExposePop(@NonNull Context context) {
        this(context, null, 0);
    }

    public ShareExposePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareExposePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same layout resource as ShareDislikePop.
        inflate(context, R.layout.m_video_widget_control_landscape_pop_expose, this);
        layoutMain = findViewById(R.id.layout_controller_main);
        slideDistance = DensityUtils.dpToPx(context, 250);

        RecyclerView recyclerView = findViewById(R.id.list_view);
        SubmitButton btnOk = findViewById(R.id.btn_ok);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Rows are 50dp tall with 24dp side padding. At a density of 2.0 that is 100px and 48px.
        adapter = new ExposeAdapter(DensityUtils.dpToPx(context, 50), DensityUtils.dpToPx(context, 24));
        recyclerView.setAdapter(adapter);

        btnOk.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View view) {
                TextItem selectedReason = adapter.findSelectedItem();
                // No row has been tapped, so the handler stops with a toast before onConfirm.
                if (selectedReason == null) {
                    ToastUtils.show(getContext(), "请先选择内容");
                    return;
                }
                ((SubmitButton) view).onConfirm();

                BaseHttpTask request = new FeedbackReportRequest();
                request.addParam("businessId", "6001");
                request.addParam("contentId", mediaBean.getMediaId());
                // The reported content is the visible text of the chosen TextItem.
                request.addParam("content", selectedReason.getText());
                // The callback's type argument is ignored. The button is restored with onCancel, a
                // "submitted" toast shows and the popup closes.
                HttpTool.requestSimple(request, new ResultCallback<Object>() {

                    @Override
                    public void onTypeChanged(int type) {
                        ((SubmitButton) view).onCancel();
                        ToastUtils.show(getContext(), "已提交");
                        dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void animateIn() {
        // Moves the panel from slideDistance up to a translation of 0.
        AnimatorUtil.animateTranslationY(layoutMain, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        // The listener is attached before start, so the caller gets this animation's events.
        Animator animator = AnimatorUtil.animateTranslationY(layoutMain, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }

    public void setMediaBean(ContentMediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    /**
     * Keeps TextItem reasons and a single selected index shared by all rows.
     */
    public static class ExposeAdapter extends BaseItemAdapter<TextItem, ExposeAdapter.ItemHolder> {
        private final int itemHeight;
        private final int padding;
        /**
         * Starts at -1, meaning no choice has been made yet.
         */
        private int selectedPosition = -1;

        public ExposeAdapter(int itemHeight, int padding) {
            this.itemHeight = itemHeight;
            this.padding = padding;

            // The config is read once, when the adapter is built. Later config changes do not
            // affect an adapter that already exists.
            List<TextItem> reasons = Managers.getRemoteConfigManager().getConfig().getReasons();
            // An empty or missing remote list falls back to one "内容违规" item, so the list always
            // has at least one choice.
            if (CollectionUtils.isEmpty(reasons)) {
                TextItem textItem = new TextItem();
                textItem.setText("内容违规");
                addItem(textItem);
            } else {
                addAllItems(reasons);
            }
        }

        private TextItem findSelectedItem() {
            // Returns null when selectedPosition does not pass the index check for the item list.
            if (!CollectionUtils.isValidIndex(selectedPosition, getItems())) {
                return null;
            }
            return getItem(selectedPosition);
        }

        @Override
        public int getItemCount() {
            return getItems() == null ? 0 : getItems().size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            holder.textView.setSelected(selectedPosition == position);
            // Each row shows the TextItem's text.
            holder.textView.setText(getItem(position).getText());
            // Each bind makes a new listener that captures this row's position.
            holder.textView.setOnClickListener(new ItemClickListener(position));
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
            tv.setTextColor(Color.WHITE);
            // Unlike the dislike rows, these rows set no line limit or ellipsis.
            tv.setPadding(padding, 0, padding, 0);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.m_video_checkbox_night, 0);
            tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight));

            return new ItemHolder(tv);
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            public ItemHolder(@NonNull TextView itemView) {
                super(itemView);
                this.textView = itemView;
            }
        }

        public class ItemClickListener extends ClickListener {
            private final int position;

            public ItemClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onViewClick(View v) {
                selectedPosition = position;
                // All rows rebind so that only the new position keeps the selected state.
                notifyDataSetChanged();
            }
        }
    }
}
