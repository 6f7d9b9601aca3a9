/*
 * Shows a slide-up "dislike" panel where the user picks one reason and submits it as a DigRequest.
 * The constructor inflates the layout, fills a DislikeAdapter with two fixed reasons and wires the
 * OK button. setMediaBean stores the media and may append a block-author row. The OK handler reads
 * mediaBean directly, so setMediaBean has to run before the user can press OK. Selection lives in
 * the adapter as one index: row clicks set it, and the OK handler reads it back through
 * findSelectedItem.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.HttpTool;
import app.http.ResultCallback;
import app.recycler.BaseItemAdapter;
import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.interaction.core.request.DigRequest;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

/**
 * 不喜欢
 */
public class ShareDislikePop extends PopComponent {
    private final ViewGroup layoutMain;
    /**
     * Converted from 250dp to pixels. The panel starts this far below its resting place when it
     * slides in and ends this far below when it slides out.
     */
    private final int slideDistance;
    private final DislikeAdapter adapter;
    /**
     * Set only by setMediaBean. The OK click handler dereferences it without a null check.
     */
    private ContentMediaBean mediaBean;

    public ShareDislikePop(@NonNull Context context) {
        this(context, null, 0);
    }

    public ShareDislikePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareDislikePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same layout resource as ShareExposePop, so both popups look for the same view ids.
        inflate(context, R.layout.m_video_widget_control_landscape_pop_expose, this);
        layoutMain = findViewById(R.id.layout_controller_main);
        slideDistance = DensityUtils.dpToPx(context, 250);

        RecyclerView recyclerView = findViewById(R.id.list_view);
        SubmitButton btnOk = findViewById(R.id.btn_ok);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Rows are 50dp tall with 24dp side padding. At a density of 3.0 that is 150px and 72px.
        adapter = new DislikeAdapter(DensityUtils.dpToPx(context, 50), DensityUtils.dpToPx(context, 24));
        recyclerView.setAdapter(adapter);

        btnOk.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                String selectedReason = adapter.findSelectedItem();
                // A null result means no row has been tapped yet. The handler shows a toast and
                // returns before onConfirm, so the button state is left unchanged.
                if (selectedReason == null) {
                    ToastUtils.show(view.getContext(), "请先选择内容");
                    return;
                }
                ((SubmitButton) view).onConfirm();

                DigRequest request = new DigRequest();
                String mediaId = mediaBean.getMediaId();
                // Uses "0" as the author id when the media carries no user.
                String userId = mediaBean.getUser() == null ? "0" : mediaBean.getUser().getUserId();
                request.putParams(
                        mediaBean.getMediaId(),
                        mediaId,
                        "1006",
                        "1",
                        1,
                        userId
                );
                // When onTypeChanged fires, the button is reset with onCancel, a "submitted" toast
                // appears and the popup dismisses itself. The type value is ignored.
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
        // Moves the panel from slideDistance down back up to a translation of 0.
        AnimatorUtil.animateTranslationY(layoutMain, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        // The caller's listener is added before start, so it hears this slide-out animation's
        // events.
        Animator animator = AnimatorUtil.animateTranslationY(layoutMain, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }

    public void setMediaBean(ContentMediaBean mediaBean) {
        this.mediaBean = mediaBean;
        // Each call with a non-null user appends one more row after "看过了" and "内容太水". Calling it
        // twice therefore adds two block-author rows.
        if (mediaBean != null && mediaBean.getUser() != null) {
            adapter.addItem("拉黑作者：" + mediaBean.getUser().getNickName());
        }
    }

    /**
     * Holds the reason strings and tracks a single selection for the whole list.
     */
    public static class DislikeAdapter extends BaseItemAdapter<String, DislikeAdapter.ItemHolder> {
        private final int itemHeight;
        private final int padding;
        /**
         * Starts at -1 before any row is tapped. Only one index is kept, so choosing a row
         * replaces the earlier choice.
         */
        private int selectedPosition = -1;

        public DislikeAdapter(int itemHeight, int padding) {
            this.itemHeight = itemHeight;
            this.padding = padding;
            addItem("看过了");
            addItem("内容太水");
        }

        private String findSelectedItem() {
            // Returns null when selectedPosition fails the index check against the current item
            // list. Otherwise it returns the text of the chosen row.
            if (!CollectionUtils.isValidIndex(selectedPosition, getItems())) {
                return null;
            }
            return getItem(selectedPosition);
        }

        @Override
        public int getItemCount() {
            return getItems() != null ? getItems().size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Selection is set from the position on every bind, so a recycled view never keeps a
            // stale checked state.
            holder.textView.setSelected(selectedPosition == position);
            holder.textView.setText(getItem(position));
            // Each bind creates a listener that remembers this row's position.
            holder.textView.setOnClickListener(new ItemClickListener(position));
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
            tv.setTextColor(Color.WHITE);
            // Together with the end ellipsis, this keeps a long nickname inside the fixed row
            // height.
            tv.setMaxLines(1);
            tv.setPadding(padding, 0, padding, 0);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The checkbox drawable sits at the end of every row.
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
                // A full rebind is needed so the previously selected row is unchecked as well as
                // the new row checked.
                notifyDataSetChanged();
            }
        }
    }
}
