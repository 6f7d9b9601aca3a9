/*
 * Turns a tap on a feed cover into a launch of a player screen. bindData sends every item click
 * from the adapter through onCoverClick to openPlayerPage. openPlayerPage first stores the content
 * of all adapter items in MediaListCache under this page's pageKey. When the tapped row is laid
 * out, it builds a shared-element transition from that row's cover image. It then starts
 * FullScreenActivity for the full-screen button and FastSwitchActivity for any other view, passing
 * the pageKey and the position under REQUEST_CODE_DETAIL.
 */
package app.video.feed.page;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.video.core.page.full.FullScreenActivity;
import com.yixia.module.video.core.page.portrait.FastSwitchActivity;
import com.yixia.module.video.feed.R;
import com.yixia.module.video.feed.adapter.BaseFeedAdapter;

import app.data.MediaListCache;

import java.util.ArrayList;

/**
 * 封面列表页，点击后进入播放页
 */
public abstract class BaseCoverListFragment extends ListPageFragment<BaseFeedAdapter, RecyclerView.LayoutManager> {

    /**
     * The which argument is ignored; only the position and the clicked view decide what opens.
     */
    private void onCoverClick(int which, View view, int position) {
        openPlayerPage(position, view);
    }

    @Override
    public void bindData(@NonNull View view) {
        super.bindData(view);
        // super runs first, so the load-more, refresh and empty-widget handlers are bound;
        // recyclerView was found earlier in ListPageFragment.onViewReady.
        adapter.setOnItemClickListener(recyclerView, this::onCoverClick);
    }

    private void openPlayerPage(int nowPosition, View view) {
        // Without an attached activity there is no context for the Intent or the transition, so
        // the tap is dropped before anything is cached.
        if (getActivity() == null) {
            return;
        }
        // 缓存列表数据，供播放页读取
        ArrayList medias = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            medias.add(adapter.getItems().get(i).getContent());
        }
        MediaListCache.getInstance().put(pageKey, medias);

        Bundle bundle = null;
        // findViewByPosition returns null for a row that is not laid out, such as one scrolled off
        // screen; bundle then stays null and the activity starts with no transition options.
        android.view.View itemView = layoutManager.findViewByPosition(nowPosition);
        android.view.View video;
        if (itemView != null) {
            video = itemView.findViewById(R.id.iv_cover);
            // 共享元素转场
            String transitionName = ViewCompat.getTransitionName(video);
            // When the cover has no transition name, an empty string is passed instead of null.
            bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), video, transitionName == null ? "" : transitionName).toBundle();
        }

        Intent intent = new Intent(getActivity(), view.getId() == R.id.btn_full_screen ? FullScreenActivity.class : FastSwitchActivity.class);
        intent.putExtra("page_key", pageKey);
        intent.putExtra("position", nowPosition);
        // This page sends keep_play false, while BaseVideoListFragment sends true.
        intent.putExtra("keep_play", false);
        intent.putExtra("report_source", getReportSource());
        intent.putExtra("report_keyword", getReportKeyword());
        intent.putExtra("report_refresh_count", adapter.getRefreshCount());
        startActivityForResult(intent, REQUEST_CODE_DETAIL, bundle);
    }
}
