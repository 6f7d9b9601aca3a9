/*
 * Plays inline video in the topmost fully visible row of the list. startAutoPlay sets autoPlaying
 * and calls playVisibleItem. playVisibleItem keeps the adapter's current row while it is fully
 * visible and otherwise moves playback to the first fully visible row. If the list has items but
 * is not laid out yet, it retries after 100 ms on the main thread. stopAutoPlay clears the flag
 * and cancels pending retries. A tap on a row's play cover either re-evaluates the visible rows or
 * smooth-scrolls to that row.
 */
package app.video.feed.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yixia.module.video.feed.R;

import com.yixia.module.video.feed.adapter.PlayingFeedAdapter;

/**
 * 自动播放的视频列表
 */
public abstract class VideoAutoPlayFragment extends BaseVideoListFragment {

    public boolean autoPlaying;

    /**
     * Uses the main looper, so retries run on the UI thread, where the layout manager is read.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Override
    public void Z0(@Nullable Bundle savedInstanceState) {
        super.Z0(savedInstanceState);
    }

    @Override
    public void onItemClick(int which, View view, int position) {
        if (view.getId() == R.id.btn_play_cover) {
            // Example: while row 4 is playing, tapping row 2 re-evaluates the visible window, and
            // tapping row 6 smooth-scrolls to row 6.
            if (position < adapter.getPosition()) {
                playVisibleItem(true);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        } else {
            super.onItemClick(which, view, position);
        }
    }

    /**
     * 停止列表播放
     */
    public void stopAutoPlay() {
        autoPlaying = false;
        // Removing all callbacks and messages cancels any retry that playVisibleItem has queued.
        retryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始列表播放
     */
    public void startAutoPlay() {
        autoPlaying = true;
        playVisibleItem(true);
    }

    /**
     * 延迟播放
     */
    private void playDelayed(boolean immediate) {
        playVisibleItem(immediate);
    }

    /**
     * 播放可见窗口的最上层播放
     */
    public void playVisibleItem(boolean immediate) {
        // The fields are read into locals once and null-checked, because ListPageFragment.g1 sets
        // layoutManager to null.
        PlayingFeedAdapter adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int oldPosition = adapter.getPosition();
        // 获取第一个完整展示的位置
        int firstCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // A negative position means no row is fully visible yet.
        if (firstCompletePosition < 0) {
            if (adapter.getDataCount() > 0) {
                // 列表尚未布局完成，稍后重试
                retryHandler.postDelayed(() -> playDelayed(immediate), 100);
            }
            return;
        }
        // 原来的位置不在完整可见范围内时播放第一个完整可见的，否则继续播放原来的
        adapter.updatePosition(oldPosition < firstCompletePosition || oldPosition > layoutManager.findLastCompletelyVisibleItemPosition() ? firstCompletePosition : oldPosition, immediate);
    }
}
