/*
 * Shows a list of videos full screen as vertical pages, one FullscreenVideoFragment per item, read
 * from MediaListCache under the page key from the intent. isReady reads the intent and builds the
 * shared volume and brightness tools. initAfterReady builds the adapter, opens the start index,
 * and after the first layout starts playback, releases the postponed shared-element transition and
 * asks for landscape. PageChangeListener and MediasLoadCallback reach this state through the
 * static accessors. Back press first rotates to portrait and retries after a delay. Once in
 * portrait it returns the current index, playing state and media to the registered pick callback
 * and as the activity result.
 */
package com.yixia.module.video.core.page.full;

import androidx.core.app.SharedElementCallback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.ChangeBounds;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.interfaces.PlayActionIProvider;

import app.helper.CollectionUtils;
import app.log.LogDispatcher;
import app.player.callback.PlayerLayoutCallback;
import app.player.callback.VideoPickCallback;
import app.data.MediaListCache;
import app.data.PickCallbackRegistry;
import app.callback.PlayEndCallback;
import app.player.PlayerControlCallback;
import app.video.fullscreen.FullscreenVideoFragment;
import video.fastswitch.PageIndexViewModel;
import app.player.media.LightnessTool;
import app.player.media.VolumeTool;
import app.video.config.report.ClientShowEvent;
import app.model.activity.ActionHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullScreenActivity extends BaseActivity {

    /**
     * Report context read from the intent in isReady and handed to every fragment the adapter
     * builds; missing extras give 0 or null.
     */
    public int reportSource;
    public String reportKeyword;
    public int reportRefreshCount;

    private ViewPager2 viewPager;
    private FragmentStateAdapter adapter;
    private PageIndexViewModel pageIndexViewModel;

    /**
     * Fetched from MediaListCache by pageKey and appended to by MediasLoadCallback; when it is
     * null the adapter reports zero items.
     */
    private List<ContentMediaVideoBean> medias;
    private String pageKey;
    /**
     * Index the activity was opened at; paging does not change it, and it is returned as
     * original_position beside now_position.
     */
    private int position;

    private VolumeTool volumeTool;
    private LightnessTool lightnessTool;

    /**
     * These static accessors let PageChangeListener and MediasLoadCallback reach the private state
     * of a given activity.
     */
    public static List<ContentMediaVideoBean> getMedias(FullScreenActivity activity) {
        return activity.medias;
    }

    public static FragmentStateAdapter getAdapter(FullScreenActivity activity) {
        return activity.adapter;
    }

    public static String getPageKey(FullScreenActivity activity) {
        return activity.pageKey;
    }

    public static boolean startPlaybackAt(FullScreenActivity activity, int position) {
        return activity.startPlayback(position);
    }

    public static void reportClientShow(FullScreenActivity activity, int index, ContentMediaBean media) {
        activity.reportClientShowAt(index, media);
    }

    /**
     * 上报客户端展示
     */
    private void reportClientShowAt(int index, ContentMediaBean media) {
        if (media == null) {
            return;
        }

        // 埋点：客户端展示
        ClientShowEvent event = new ClientShowEvent(media.getMediaId(), media.getMediaId(), media.getImpressionId());
        // Pages are counted in blocks of 20, starting at 1: index 0 to 19 is page 1, and index 45
        // gives 1 + 45 / 20 = 3.
        event.setPage(1 + index / 20);
        event.setPosition(index);
        event.setPageType(2);
        event.setContentType(0);
        LogDispatcher.log(1, "event_clientshow", event);
    }

    /**
     * 原始参数，返回时带回
     */
    private Bundle originalBundle;

    /**
     * True while a delayed exit tick is scheduled.
     */
    private boolean exitPending;

    /**
     * Handed to each fragment through its builder; binds that item's play-end layout so it can act
     * on this activity.
     */
    private final PlayerLayoutCallback itemCallback = new PlayerLayoutCallback() {
        @Override
        public void bindLayout(int index, @Nullable ConstraintLayout layout, @NonNull PlayerControlCallback playerCallback) {
            ContentMediaVideoBean media = medias.get(index);

            // 下个 视频
            ContentMediaVideoBean next = null;
            // On the last item next stays null, so the bundle carries no following video.
            if (CollectionUtils.isValidIndex(index + 1, medias)) {
                next = medias.get(index + 1);
            }

            PlayEndCallback endCallback = flag -> {
                switch (flag) {
                    case 1:
                        // 退出播放
                        onBackPressed();
                        break;
                    case 2:
                        // 重播
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + index);
                        if (fragment instanceof FullscreenVideoFragment) {
                            ((FullscreenVideoFragment) fragment).replay();
                        }
                        break;
                    case 3:
                        // 播放下个视频
                        viewPager.setCurrentItem(index + 1, true);
                        break;
                    default:
                        break;
                }
            };

            Bundle bundle = new Bundle();
            bundle.putParcelable("media", media);
            bundle.putParcelable("next", next);

            // 播放结束业务处理
            PlayActionIProvider provider = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(PlayActionIProvider.class);
            if (provider != null) {
                provider.bindPlayEnd(R.id.layout_play_end, layout, endCallback, bundle);
            }
        }
    };

    @Override
    public boolean isReady() {
        // Must run before initAfterReady, which reads medias, position, the report fields and both
        // tools.
        pageIndexViewModel = new ViewModelProvider(this).get(PageIndexViewModel.class);
        pageKey = getIntent().getStringExtra("page_key");
        originalBundle = getIntent().getBundleExtra("original_bundle");
        medias = MediaListCache.getInstance().get(pageKey);
        position = getIntent().getIntExtra("position", 0);

        reportSource = getIntent().getIntExtra("report_source", 0);
        reportKeyword = getIntent().getStringExtra("report_keyword");
        reportRefreshCount = getIntent().getIntExtra("report_refresh_count", 0);

        volumeTool = new VolumeTool(FullScreenActivity.this);
        lightnessTool = new LightnessTool(FullScreenActivity.this);

        return true;
    }

    @Override
    public void initListener() {
        viewPager = findViewById(R.id.view_page);
    }

    @Override
    public void initAfterReady() {
        // The pager does not restore its own state; the start page always comes from the intent's
        // position.
        viewPager.setSaveEnabled(false);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter = new FragmentStateAdapter(FullScreenActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                FullscreenVideoFragment fullscreenVideoFragment = new FullscreenVideoFragment.FullscreenVideoBuilder()
                        .setPosition(position)
                        .setMedia(medias.get(position))
                        .setItemCallback(itemCallback)
                        .setSource(reportSource)
                        .setKeyword(reportKeyword)
                        .setRefreshCount(reportRefreshCount)
                        .build();

                fullscreenVideoFragment.setVolumeTool(volumeTool);
                fullscreenVideoFragment.setLightnessTool(lightnessTool);

                return fullscreenVideoFragment;
            }

            @Override
            public int getItemCount() {
                return medias == null ? 0 : medias.size();
            }
        });

        // Jumps straight to the start item with no scroll animation.
        viewPager.setCurrentItem(position, false);

        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the block runs only on the first layout pass.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Only a nonzero start index is started here; index 0 is left to the page
                // callbacks.
                if (position > 0) {
                    // 播放中的视频
                    startPlayback(FullScreenActivity.this.position);
                }

                // Releases the transition postponed at the top of onCreate, now that the pager has
                // been laid out.
                supportStartPostponedEnterTransition();

                // 横屏
                new Handler(Looper.getMainLooper()).postDelayed(() -> requestLandscape(), 150);
            }

            /**
             * 横屏
             */
            private void requestLandscape() {
                try {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 转场监听
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> names, List<View> sharedElements, List<View> sharedSnapshots) {
                super.onSharedElementStart(names, sharedElements, sharedSnapshots);
            }
        });

        // 切换监听
        viewPager.registerOnPageChangeCallback(new PageChangeListener(FullScreenActivity.this));
    }

    @Override
    public void loadData() {
        // 2 is the value of Configuration.ORIENTATION_LANDSCAPE, the same kind of value
        // onConfigurationChanged later sets on this LiveData.
        new ViewModelProvider(FullScreenActivity.this).get(PageIndexViewModel.class).getIndexLiveData().postValue(2);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.m_video_activity_full_screen;
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onBackPressed() {
        // A delayed retry is already scheduled, so repeated presses during the rotation are
        // ignored.
        if (exitPending) {
            return;
        }
        // 非竖屏，转为竖屏
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {

            // 退出
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);

            exitPending = true;
            disposables.add(Observable.timer(350, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> finishDelayed(aLong))
            );
        } else {
            if (viewPager.getCurrentItem() >= 0) {
                Intent data = new Intent();
                if (originalBundle != null) {
                    data.putExtra("original_bundle", originalBundle);
                }

                // The index the activity opened at, while now_position below is the page shown at
                // exit.
                data.putExtra("original_position", position);

                // If the current page's fragment does not exist yet, isPlaying and playingMedia
                // are left out of the result.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());
                if (fragment instanceof FullscreenVideoFragment) {
                    data.putExtra("isPlaying", ((FullscreenVideoFragment) fragment).isPlaying());
                    data.putExtra("playingMedia", medias.get(viewPager.getCurrentItem()));
                }
                data.putExtra("now_position", viewPager.getCurrentItem());

                // The callback registered under the same page key gets the same data that
                // setResult returns.
                VideoPickCallback callback = PickCallbackRegistry.getInstance().get(getIntent().getStringExtra("page_key"));
                if (callback != null) {
                    callback.onActivityResult(RESULT_OK, data);
                }

                setResult(Activity.RESULT_OK, data);
            }

            super.onBackPressed();
        }
    }

    /**
     * Clears the guard before calling back in; otherwise the second onBackPressed would return at
     * once.
     */
    private void finishDelayed(Long aLong) throws Throwable {
        exitPending = false;
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 横竖屏处理
        final int mOrientation = getResources().getConfiguration().orientation;
        // Publishes the new orientation through PageIndexViewModel, replacing the initial value
        // posted in loadData.
        pageIndexViewModel.getIndexLiveData().setValue(mOrientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Holds the shared-element enter transition until the first layout in initAfterReady
        // releases it.
        supportPostponeEnterTransition();

        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        // Enter and return both animate only bounds, for 100 ms each.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds()); // or other animation
        transitionSet.setDuration(100);
        getWindow().setSharedElementEnterTransition(transitionSet);
        // and return
        TransitionSet backTransitionSet = new TransitionSet();
        backTransitionSet.addTransition(new ChangeBounds());
        backTransitionSet.setDuration(100);
        getWindow().setSharedElementReturnTransition(backTransitionSet);
        getWindow().setTransitionBackgroundFadeDuration(30);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        // Reapplied on every resume to hide the status and navigation bars; onBackPressed replaces
        // these flags when leaving landscape.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ActionHolder event) {
        super.onReceivedEvent(event);
    }

    /**
     * Returns false when the fragment for that index has not been created yet, so the caller can
     * retry later.
     */
    private boolean startPlayback(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
        if (fragment instanceof FullscreenVideoFragment) {
            ((FullscreenVideoFragment) fragment).startPlayback();
            return true;
        }

        return false;
    }
}
