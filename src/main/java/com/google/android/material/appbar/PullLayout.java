/*
 * An AppBarLayout header that adds a pull stretch to its scroll offset and relays refresh events
 * to listeners. PullBehavior sets the stretch through setHeadOffset and calls notifyRefresh; the
 * public setters find that behavior lazily from the layout params and forward to it.
 */
package com.google.android.material.appbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import d.j.a.c.b.d_2;
import d.j.a.c.b.e_2;

import java.util.ArrayList;
import java.util.List;

public class PullLayout extends AppBarLayout {
    /**
     * Filled by addCallback and onFinishInflate; duplicates are kept and null is ignored.
     */
    private List<e_2> callbacks = new ArrayList<>();
    private d_2 refreshCallback;
    private int extraOffset;
    /**
     * Last total passed to super.n, used to skip repeated calls.
     */
    private int appliedOffset;
    private PullBehavior behavior;

    public PullLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public PullLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(e_2 callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void setHeadOffset(int offset) {
        extraOffset = offset;
        // Passes the stretch alone to super.n, and only when it changed.
        if (appliedOffset != extraOffset) {
            appliedOffset = extraOffset;
            super.n(appliedOffset);
        }
    }

    public void notifyRefresh() {
        if (callbacks != null) {
            // Each listener's c() runs in registration order, before the single refreshCallback's
            // a().
            for (e_2 callback : callbacks) {
                callback.c();
            }
        }
        if (refreshCallback != null) {
            refreshCallback.a();
        }
    }

    /**
     * 取消注册监听器
     *
     * @param callback 监听器
     */
    public void removeCallback(e_2 callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public void n(int offset) {
        // The incoming offset gets the stretch added, e.g. -20 with a stretch of 30 forwards 10.
        offset += extraOffset;
        if (appliedOffset != offset) {
            appliedOffset = offset;
            super.n(appliedOffset);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child tagged "RefreshView" is added as a callback and also cast to
        // OnOffsetChangedListener and passed to b; both lookups find the same view.
        e_2 s = (e_2) findViewWithTag("RefreshView");
        if (s != null) {
            addCallback(s);
        }
        AppBarLayout.OnOffsetChangedListener listener = (AppBarLayout.OnOffsetChangedListener) findViewWithTag("RefreshView");
        if (listener != null) {
            b(listener);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The behavior is the result of f() on the CoordinatorLayout params, cast and cached;
        // until layout params exist the call only affects this view.
        if (behavior == null && getLayoutParams() != null) {
            behavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).f();
        }
        if (behavior != null) {
            // Disabling the view also turns off pull-to-refresh.
            behavior.setRefreshEnabled(enabled);
        }
    }

    public void setNormalHeadHeight(int height) {
        if (behavior == null && getLayoutParams() != null) {
            behavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).f();
        }
        if (behavior != null) {
            behavior.setNormalHeight(height);
        }
    }

    public void setOnRefreshCallback(d_2 onRefreshCallback) {
        refreshCallback = onRefreshCallback;
    }

    public void setRefresh(boolean refresh) {
        if (behavior == null && getLayoutParams() != null) {
            behavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).f();
        }
        if (behavior != null) {
            behavior.setRefreshing(refresh);
        }
        // Finishing a refresh calls b() on every listener even when no behavior is found.
        if (!refresh) {
            if (callbacks != null) {
                for (e_2 callback : callbacks) {
                    callback.b();
                }
            }
        }
    }

    public void setScrollable(boolean scrollable) {
        if (this.behavior == null && getLayoutParams() != null) {
            this.behavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).f();
        }
        if (this.behavior != null) {
            behavior.setScrollable(scrollable);
        }
    }
}
