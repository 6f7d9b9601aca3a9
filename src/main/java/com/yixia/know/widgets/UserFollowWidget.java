/*
 * Shows followed users as a horizontal list. setUsers installs a new horizontal
 * LinearLayoutManager and an anonymous adapter that reads the caller's list directly. Each row is
 * a data-bound item whose variable is the FollowUserBean at its position. Later changes to that
 * list show only after the adapter is notified or setUsers is called again.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.bean.response.FollowUserBean;

import java.util.List;

import app.ui.binding.SubscribeHeadItemBinding;
import app.ui.binding.WidgetUserFollowLayoutBinding;

/**
 * The row of followed users (layout widget_user_follow_layout).
 */
public class UserFollowWidget extends FrameLayout {

    private final WidgetUserFollowLayoutBinding binding;

    public UserFollowWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserFollowWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFollowWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToParent true, the inflated root becomes this frame's child.
        binding = WidgetUserFollowLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The followed users in a row, each with a dot while it has answers not seen yet. */
    public void setUsers(List<FollowUserBean> users) {
        // Each call replaces both the layout manager and the adapter, so the old view holders are
        // discarded.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                SubscribeHeadItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.yx_subscribe_head_item_view, parent, false);
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; the binding is found again later from the root view.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // getBinding returns the binding that DataBindingUtil.inflate tied to this root in
                // onCreateViewHolder.
                SubscribeHeadItemBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setFollowUser(users.get(position));
                // Applies the new user now instead of on the next frame, so a recycled row does
                // not briefly show its previous user.
                item.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                // An empty list shows no rows.
                return users.size();
            }
        });
    }
}
