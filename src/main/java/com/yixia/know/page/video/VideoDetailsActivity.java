package com.yixia.know.page.video;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.page.video.model.VideoDetailsViewModel;
import com.yixia.know.page.video.widget.VideoDetailsLayout;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.core.BaseActivity;

import java.util.List;

import android.content.Context;
import android.graphics.Color;

import com.yixia.know.page.comment.model.CommentViewModel;
import com.yixia.module.common.ui.view.TableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import app.helper.DensityUtils;
import app.model2.MediaCommentCount;
import app.feed.model.FeedItem;
import app.helper.CollectionUtils;
import app.model.ApiResponse;
import app.model.PageResult;
import app.player.ExoVideoPlayer;
import app.player.media.LightnessTool;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import app.request.IssueModel;
import app.video.player.VideoDetailFragment;
import app.shared.common.video.answer.detail.param.AnswerParam;
import teenager.ui.TeenagerModeManager;

/**
 * 回答详情: the answer asked for (extra aid, or the AnswerBean in answer_detail), then the other
 * answers of its question, paged vertically; the page shown plays.
 */
@Route(path = "/home/answer/detail")
public class VideoDetailsActivity extends BaseActivity {

    private VideoDetailsViewModel viewModel;
    private VideoDetailsLayout detailsLayout;
    private ViewPager2 viewPager;
    private FragmentStateAdapter adapter;
    private VolumeTool volumeTool;
    private LightnessTool lightnessTool;
    private String aid;
    private CommentViewModel commentViewModel;
    private CommonNavigatorAdapter commentTabs;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_details;
    }

    @Override
    public boolean isReady() {
        aid = getIntent().getStringExtra("aid");
        AnswerBean answer = getIntent().getParcelableExtra("answer_detail");
        if (aid == null && answer != null) {
            aid = answer.getId();
        }
        viewModel = new ViewModelProvider(this).get(VideoDetailsViewModel.class);
        // the process-wide player, which the pages' players take before they have a context
        ExoVideoPlayer.getInstance(this);
        if (answer != null && answer.getMedia() != null && viewModel.getAnswers().getList().isEmpty()) {
            viewModel.getAnswers().getList().add(answer);
        }
        volumeTool = new VolumeTool(this);
        lightnessTool = new LightnessTool(this);
        return aid != null;
    }

    @Override
    public void initListener() {
        detailsLayout = (VideoDetailsLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        viewPager = detailsLayout.getViewPager();
    }

    @Override
    public void initAfterReady() {
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new VideoDetailFragment.Builder()
                        .setPosition(position)
                        .setMedia(viewModel.getAnswers().getList().get(position).getMedia())
                        .setVolumeTool(volumeTool)
                        .setLightnessTool(lightnessTool)
                        .build();
            }

            @Override
            public int getItemCount() {
                return viewModel.getAnswers().getList().size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.getAnswers().getCurrentIndex().setValue(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startPlayback(viewPager.getCurrentItem());
                }
            }
        });
        viewModel.getAnswers().getCurrentIndex().observe(this, this::showAnswer);
        viewModel.getOrientation().observe(this, this::applyOrientation);
        viewModel.getAnswerRequest().liveData.observe(this, this::onAnswerLoaded);
        viewModel.getSimilarRequest().liveData.observe(this, this::onAnswersLoaded);
        if (!viewModel.getAnswers().getList().isEmpty()) {
            viewModel.getAnswers().getCurrentIndex().setValue(0);
        }
        showComments();
    }

    /**
     * Under the video: the comments of the answer shown (DiscussFragment, which follows the
     * answer selected), with their count in the tab title.
     */
    private void showComments() {
        commentViewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        ViewPager2 comments = findViewById(R.id.view_pager);
        comments.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new DiscussFragment();
            }

            @Override
            public int getItemCount() {
                return 1;
            }

            // apart from the answers' pages ("f" + position) in the same fragment manager
            @Override
            public long getItemId(int position) {
                return 1000 + position;
            }

            @Override
            public boolean containsItem(long itemId) {
                return itemId == 1000;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(commentTabs = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Long count = commentViewModel.getCommentCount().getValue();
                return new TableTextView.Builder(context).setText(count == null ? "评论" : "评论 " + count)
                        .setNormalColor(Color.parseColor("#999999")).setSelectedColor(Color.WHITE)
                        .setNormalSize(14f).setSelectedSize(16f).setSelectedBold(true)
                        .setPadding(DensityUtils.dpToPx(context, 12f)).build();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        ((MagicIndicator) findViewById(R.id.magic_indicator)).setNavigator(navigator);
        commentViewModel.getCommentCount().observe(this, this::onCommentCount);
    }

    /**
     * The answer shown takes its comment count; the feeds hear it (MediaCommentCount).
     */
    private void onCommentCount(Long count) {
        commentTabs.notifyDataSetChanged();
        Integer index = viewModel.getAnswers().getCurrentIndex().getValue();
        List<AnswerBean> answers = viewModel.getAnswers().getList();
        if (count == null || index == null || !CollectionUtils.isValidIndex(index, answers)) {
            return;
        }
        ContentMediaVideoBean media = answers.get(index).getMedia();
        if (media.getStats() != null && media.getStats().getCommentNum() != count) {
            media.getStats().setCommentNum(count);
            EventBus.getDefault().post(new MediaCommentCount(media.getMediaId(), count));
        }
    }

    @Override
    public void loadData() {
        viewModel.getAnswerRequest().requestData.setValue(new AnswerParam(aid));
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View v) {
    }

    private void onAnswerLoaded(ApiResponse<AnswerBean> response) {
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getMedia() == null) {
            return;
        }
        AnswerBean answer = response.getData();
        List<AnswerBean> answers = viewModel.getAnswers().getList();
        if (answers.isEmpty()) {
            answers.add(answer);
            adapter.notifyItemInserted(0);
            viewModel.getAnswers().getCurrentIndex().setValue(0);
        }
        viewModel.getSimilarRequest().requestData.setValue(new IssueModel(answer.getQuestionId()));
    }

    /**
     * The question's other answers follow the one opened.
     */
    private void onAnswersLoaded(ApiResponse<PageResult<FeedItem>> response) {
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getList() == null) {
            return;
        }
        List<AnswerBean> answers = viewModel.getAnswers().getList();
        int size = answers.size();
        for (FeedItem item : response.getData().getList()) {
            Object content = item.getContent();
            if (content instanceof AnswerBean && ((AnswerBean) content).getMedia() != null && !contains(answers, ((AnswerBean) content).getId())) {
                answers.add((AnswerBean) content);
            }
        }
        adapter.notifyItemRangeInserted(size, answers.size() - size);
    }

    private static boolean contains(List<AnswerBean> answers, String id) {
        for (AnswerBean answer : answers) {
            if (answer.getId() != null && answer.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sizes the video area to the shown answer's video and starts it.
     */
    private void showAnswer(Integer index) {
        List<AnswerBean> answers = viewModel.getAnswers().getList();
        if (index == null || !CollectionUtils.isValidIndex(index, answers)) {
            return;
        }
        ContentMediaVideoBean media = answers.get(index).getMedia();
        VideoSourceBean source = VideoSourceUtils.getVideoSource(media.getMediaVideo());
        if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
            detailsLayout.updateSize(source.getWidth(), source.getHeight(), true);
        }
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        startPlayback(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // kids mode: the 40-minute allowance and the night lock run while an answer plays too
        if (hasKidPassword()) {
            TeenagerModeManager.getInstance().attachToScreen(this, getSupportFragmentManager());
            TeenagerModeManager.getInstance().start(this);
        }
    }

    @Override
    public void onPause() {
        TeenagerModeManager.getInstance().onStop();
        super.onPause();
    }

    private void startPlayback(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
        if (fragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) fragment).startPlayback();
        }
    }

    /**
     * The page's full-screen button asks for landscape (0): the video takes the screen, the
     * comments under it hide and the answers stop paging; portrait (1) brings them back.
     */
    private void applyOrientation(Integer orientation) {
        boolean landscape = orientation == 0;
        if (landscape == (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)) {
            return;
        }
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        detailsLayout.setFullScreen(landscape);
        viewPager.setUserInputEnabled(!landscape);
    }

    /**
     * Back in landscape turns the page to portrait first.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.getOrientation().getValue() == 0) {
            viewModel.getOrientation().setValue(1);
            return;
        }
        super.onBackPressed();
    }
}
