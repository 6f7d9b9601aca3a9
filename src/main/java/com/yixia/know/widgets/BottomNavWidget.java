/*
 * Hosts a bottom navigation bar inflated from a layout, with a background image and three tab
 * views kept in a map keyed by the TabIndex constants. Every tab click goes through one shared
 * ClickListener that reports the view and its index to the registered OnTabClickListener, and
 * selectTab reuses that path through callOnClick. Marking a tab selected is a separate call,
 * updateSelection, which also resizes the issue tab and swaps the background. While attached to a
 * window the view listens on the default EventBus for LoginState changes.
 */
package com.yixia.know.widgets;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.yixia.know.R;

import com.base.lib.ui.ClickListener;
import app.helper.DensityUtils;
import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import app.model2.LoginState;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomNavWidget extends ConstraintLayout implements LifecycleObserver {

    /**
     * Filled only in the constructor with the three TabIndex keys; a lookup with any other key
     * returns null.
     */
    private final ArrayMap<Integer, View> tabViews = new ArrayMap<>();

    private final ImageView backgroundView;

    private OnTabClickListener onItemClickListener;
    /**
     * The last tab passed to updateSelection; null until the first call.
     */
    private View selectedView;
    private boolean stopped;


    public BottomNavWidget(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById below can find the background and tab ids.
        ViewGroup.inflate(context, R.layout.widget_bottom_nav, this);
        backgroundView = findViewById(R.id.iv_bg);

        tabViews.put(TabIndex.TAB_HOME, findViewById(R.id.btn_navigation_home));
        tabViews.put(TabIndex.TAB_ISSUE, findViewById(R.id.btn_navigation_issue));
        tabViews.put(TabIndex.TAB_MINE, findViewById(R.id.btn_navigation_mine));

        // Reads onItemClickListener at click time, so a listener set after construction still
        // receives clicks; while none is set, clicks are ignored.
        ClickListener listener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTabClick(v, indexOfId(v.getId()));
                }
            }
        };

        for (Map.Entry<Integer, View> entry : this.tabViews.entrySet()) {
            entry.getValue().setOnClickListener(listener);
        }

        // Only the home view's selected flag is set here; background and issue-tab sizes stay as
        // inflated until updateSelection runs.
        this.tabViews.get(TabIndex.TAB_HOME).setSelected(true);
    }


    /**
     * When the issue tab is selected, the tab becomes 80 by 80 dp and the background 85 dp tall
     * with the big image; otherwise the tab is 78 by 78 dp and the background 98 dp tall. Each
     * changed LayoutParams is written back with setLayoutParams so a new layout pass picks it up.
     */
    private void updateTabStyle(@NonNull Context context, boolean isSelect) {

        if (isSelect) {
            backgroundView.setImageResource(R.drawable.bg_bottom_nav_bar_big);

            ViewGroup.LayoutParams layoutParams = tabViews.get(TabIndex.TAB_ISSUE).getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(context, 80);
            layoutParams.width = DensityUtils.dpToPx(context, 80);
            tabViews.get(TabIndex.TAB_ISSUE).setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = backgroundView.getLayoutParams();
            layoutParams2.height = DensityUtils.dpToPx(context, 85);
            backgroundView.setLayoutParams(layoutParams2);

        } else {
            backgroundView.setImageResource(R.drawable.bg_bottom_nav_bar);
            ViewGroup.LayoutParams layoutParams = tabViews.get(TabIndex.TAB_ISSUE).getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(context, 78);
            layoutParams.width = DensityUtils.dpToPx(context, 78);
            tabViews.get(TabIndex.TAB_ISSUE).setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = backgroundView.getLayoutParams();
            layoutParams2.height = DensityUtils.dpToPx(context, 98);
            backgroundView.setLayoutParams(layoutParams2);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        this.stopped = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        this.stopped = true;
    }


    public void selectTab(@TabIndex int tab) {
        // callOnClick runs the shared listener directly, so onTabClick fires as for a tap. tab
        // must be a TabIndex value, or get returns null and the call throws.
        this.tabViews.get(tab).callOnClick();
    }

    /**
     * Marks the tab at the given index as selected and enlarges the center tab when it is chosen.
     */
    public void updateSelection(int index) {
        View view = this.selectedView = this.tabViews.get(index);
        for (Map.Entry<Integer, View> entry : this.tabViews.entrySet()) {
            View value = entry.getValue();
            // The identity check selects only the stored view and clears every other tab.
            value.setSelected(this.selectedView == value);
        }
        if (view.getId() == R.id.btn_navigation_issue) {
            updateTabStyle(getContext(), true);
        } else {
            updateTabStyle(getContext(), false);
        }
    }

    /**
     * Home maps to TAB_HOME, issue to TAB_ISSUE, and every other id, mine included, to TAB_MINE.
     */
    private int indexOfId(@IdRes int id) {
        if (id == R.id.btn_navigation_home) {
            return TabIndex.TAB_HOME;
        } else if (id == R.id.btn_navigation_issue) {
            return TabIndex.TAB_ISSUE;
        } else {
            return TabIndex.TAB_MINE;
        }
    }

    public void setTabsVisible(boolean visible) {
        if (visible) {
            backgroundView.setVisibility(View.VISIBLE);
            tabViews.get(TabIndex.TAB_HOME).setVisibility(View.VISIBLE);
            tabViews.get(TabIndex.TAB_ISSUE).setVisibility(View.VISIBLE);
            tabViews.get(TabIndex.TAB_MINE).setVisibility(View.VISIBLE);
        } else {
            backgroundView.setVisibility(View.INVISIBLE);
            tabViews.get(TabIndex.TAB_HOME).setVisibility(View.INVISIBLE);
            tabViews.get(TabIndex.TAB_ISSUE).setVisibility(View.INVISIBLE);
            tabViews.get(TabIndex.TAB_MINE).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so LoginState events arrive only
        // while the bar is in a window.
        EventBus.getDefault().register(this);
    }

    /**
     * A logout takes the bar back to Home: the Mine tab shows the member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(LoginState state) {
        if (!state.isLoggedIn()) {
            // Goes through selectTab, so the change reaches the OnTabClickListener just as a user
            // tap would.
            selectTab(TabIndex.TAB_HOME);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Source retention keeps the annotation out of compiled classes; its constants serve both as
     * tabViews keys and as the indices passed to onTabClick.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
        int TAB_HOME = 0;
        int TAB_ISSUE = 2;
        int TAB_MINE = 4;
    }

    public interface OnTabClickListener {
        void onTabClick(View v, int index);
        void onTabReselect(View v, int index);
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnItemClickListener(OnTabClickListener listener) {
        this.onItemClickListener = listener;
    }
}
