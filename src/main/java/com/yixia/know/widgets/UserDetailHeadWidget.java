/*
 * Fills a user page header from a UserBean. setUser copies the avatar URL, nickname, id, summary
 * and, when stats exist, the fan and follow counts into the views of one inflated binding. It then
 * picks the function button's selected state and label from the self flag and the user's relation.
 * setFollowing rewrites only the follow counter, so a caller can change it without binding the
 * whole user again.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yixia.module.common.bean.UserBean;

import app.share.links.ImageLoader;
import app.ui.binding.WidgetUserDetailHeadBinding;
import app.util.NumberFormatUtils;

/**
 * The head of a user's page: avatar, name, id, description, fans / follow counts and the follow button (layout widget_user_detail_head).
 */
public class UserDetailHeadWidget extends ConstraintLayout {

    private final WidgetUserDetailHeadBinding binding;

    public UserDetailHeadWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserDetailHeadWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailHeadWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate puts the layout into this ConstraintLayout as its parent; the
        // binding is the only state the widget keeps.
        binding = WidgetUserDetailHeadBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Shows the user; the button edits the profile on one's own page, else it follows (or shows the
     * user blocked).
     */
    public void setUser(UserBean user, boolean self) {
        ImageLoader.loadImage(binding.avatarImage, user.getAvatar() == null ? null : user.getAvatar().getUrl());
        binding.nameText.setText(user.getNickName());
        binding.knowIdText.setText("知识号：" + user.getUserId());
        binding.descText.setText(user.getSummary());
        // With null stats both counters keep whatever text they already had.
        if (user.getStats() != null) {
            binding.fansButton.setText(NumberFormatUtils.formatCount(user.getStats().getFansNum()) + " 粉丝");
            setFollowing(user.getStats().getFollowNum());
        }
        boolean follow = user.getRelation() != null && user.getRelation().isFollow();
        boolean black = user.getRelation() != null && user.getRelation().isBlack();
        // Selected is never set on one's own page; otherwise it is set when following or blocked.
        // The label checks black before follow, so self=false, follow=true, black=true gives a
        // selected button with the blocked label.
        binding.functionButton.setSelected(!self && (follow || black));
        binding.functionButton.getSubmitButton().setText(self ? "编辑资料" : black ? "已拉黑" : follow ? "已关注" : "关注");
    }

    public void setFollowing(long count) {
        binding.followButton.setText(NumberFormatUtils.formatCount(count) + " 关注");
    }
}
