/*
 * Shows a vertical, swipeable list of video pages. The video list comes from the fragment
 * arguments and grows as the user nears its end. onCreate reads the arguments, initViews creates a
 * ViewPager2 whose adapter makes one VideoPageFragment per list item, jumps to the start position,
 * and after the first layout starts the host's postponed enter transition and activates the start
 * page. PageChangeListener reports an impression and activates each selected page. When fewer than
 * three videos remain, it asks the pick callback registered for fromPage for more, and
 * PagedLoadCallback appends the result and re-enables loading. The videos list is shared by the
 * adapter, both listener classes and the report call, so every change to it must be followed by an
 * adapter notification.
 */
package video.fastswitch;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.data.PickCallbackRegistry;
import app.player.callback.VideoPickCallback;
import app.log.LogDispatcher;
import app.player.media.LightnessTool;
import app.player.media.VolumeTool;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.video.core.R;

import app.video.config.report.ClientShowEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FastSwitchFragment extends BaseFragment {
    /**
     * Argument keys shared by onCreate and FastSwitchBuilder; a key must match on both sides for a
     * value to arrive. The builder also writes the resume-position, show-controller and end-action
     * keys, which onCreate does not read.
     */
    private final static String FROM_PAGE_KEY = "from_page";
    private final static String POSITION_KEY = "position";
    private final static String VIDEOS_KEY = "videos";
    private final static String KEEP_PLAY_KEY = "keep_play";
    private final static String SHOW_COMMENT_KEY = "show_Comment";
    private final static String REPORT_SOURCE_KEY = "report_source";
    private final static String REPORT_KEYWORD_KEY = "report_keyword";
    private final static String REPORT_REFRESH_COUNT_KEY = "report_refresh_count";
    private final static String RESUME_POSITION_KEY = "resume_position";
    private final static String SHOW_CONTROLLER_KEY = "show_controller";
    private final static String END_ACTION_KEY = "end_action";
    private String fromPage;
    /**
     * Read from the arguments in onCreate and then grown in place by PagedLoadCallback; the
     * adapter's item count is its size.
     */
    private List<ContentMediaVideoBean> videos;
    private boolean keepPlay;
    private boolean showComment;
    public String reportKeyword;
    public int reportSource;
    public int reportRefreshCount;
    private ViewPager2 viewPager;
    /**
     * The start position from the arguments. Page changes do not update it, so onDelayedRefresh
     * and the layout callback always target the start page, not the current page.
     */
    private int position;
    private LightnessTool lightnessTool;
    private VolumeTool volumeTool;

    private FragmentStateAdapter pagerAdapter;

    public void setLightnessTool(LightnessTool lightnessTool) {
        this.lightnessTool = lightnessTool;
    }

    public void setVolumeTool(VolumeTool volumeTool) {
        this.volumeTool = volumeTool;
    }

    /**
     * Sends one client-show event per selected page; null media is skipped. The page number groups
     * positions in blocks of 20, so position 45 gives 45 / 20 + 1 = 3 and positions 0 to 19 give
     * page 1.
     */
    private void reportClientShow(int position, ContentMediaBean media) {
        if (media == null) {
            return;
        }

        ClientShowEvent clientShowEvent = new ClientShowEvent(media.getMediaId(),
                media.getMediaId(), media.getImpressionId());
        clientShowEvent.setPage(position / 20 + 1);
        clientShowEvent.setPosition(position);
        clientShowEvent.setPageType(2);
        clientShowEvent.setContentType(0);
        LogDispatcher.log(1, "event_clientshow", clientShowEvent);
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, and with the default item
     * ids that id is the position. The lookup therefore finds the start page only while it is
     * attached and is a VideoPageFragment; otherwise nothing happens.
     */
    private void onDelayedRefresh(Long aLong) throws Throwable {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + position);
        if (fragment instanceof VideoPageFragment) {
            ((VideoPageFragment) fragment).refresh();
        }
    }

    /**
     * Uses the same tag lookup as onDelayedRefresh, so it does nothing for pages the adapter has
     * not created yet or has already removed.
     */
    private void activateFragment(int position) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + position);
        if (fragment instanceof VideoPageFragment) {
            ((VideoPageFragment) fragment).activate();
        }
    }

    /**
     * Without arguments every field keeps its default, and videos stays null, which the adapter
     * needs before it can report an item count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromPage = getArguments().getString(FROM_PAGE_KEY);
            position = getArguments().getInt(POSITION_KEY);
            videos = getArguments().getParcelableArrayList(VIDEOS_KEY);
            keepPlay = getArguments().getBoolean(KEEP_PLAY_KEY);
            showComment = getArguments().getBoolean(SHOW_COMMENT_KEY);
            reportSource = getArguments().getInt(REPORT_SOURCE_KEY);
            reportKeyword = getArguments().getString(REPORT_KEYWORD_KEY);
            reportRefreshCount = getArguments().getInt(REPORT_REFRESH_COUNT_KEY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_video_fragment_fast_switch;
    }

    /**
     * Only keeps the pager reference; the adapter and listeners are set up in initViews.
     */
    @Override
    public void onViewReady(@NonNull View view) {
        viewPager = view.findViewById(R.id.view_page);
    }

    @Override
    public void bindData(@NonNull View view) {

    }

    /**
     * Reports and activates the selected page, and starts at most one load at a time by clearing
     * canLoadMore until PagedLoadCallback sets it again. If no callback is registered for
     * fromPage, the flag stays false and no further load is tried.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        private boolean canLoadMore = true;

        @Override
        public void onPageSelected(int position) {
            // 上报_clientshow
            ContentMediaBean item = videos.get(position);
            reportClientShow(position, item);

            // 激活当前页
            activateFragment(position);

            // 接近末尾时加载更多
            if (videos.size() - position < 3 && canLoadMore) {
                canLoadMore = false;

                final PagedLoadCallback loadCallback = new PagedLoadCallback(this);
                VideoPickCallback callback = PickCallbackRegistry.getInstance().get(fromPage);
                if (callback != null) {
                    callback.onPickFinished(false, loadCallback);
                }
            }
        }
    }

    /**
     * Connects one load result back to the listener that asked for it, so only that listener's
     * canLoadMore is reset.
     */
    public class PagedLoadCallback implements VideoPickCallback.MediaListCallback {

        public final PageChangeListener pageChangeListener;

        public PagedLoadCallback(final PageChangeListener pageChangeListener) {
            this.pageChangeListener = pageChangeListener;
        }

        @Override
        public void onMediasLoaded(List<ContentMediaVideoBean> medias) {
            // The old size is where the inserted range starts. For example, 10 existing videos
            // plus 5 new ones notify items 10 to 14, and the pages already created are kept.
            int old = videos.size();

            videos.addAll(medias);
            pagerAdapter.notifyItemRangeInserted(old, medias.size());
            pageChangeListener.canLoadMore = true;
        }
    }


    @Override
    public void initViews(@NonNull View view) {
        // Turns off ViewPager2's own state saving, so the current item and page fragments are not
        // restored from saved state; the start position from the arguments is used every time.
        viewPager.setSaveEnabled(false);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new FragmentStateAdapter(FastSwitchFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its position, its video and the three report values. The volume
                // and lightness tools are passed as they are when the page is created, so they
                // should be set on this fragment before the pages are built.
                final VideoPageFragment fragment = VideoPageFragment.FACTORY
                        .create(position, videos.get(position),
                                reportSource, reportKeyword, reportRefreshCount);

                fragment.setVolumeTool(volumeTool);
                fragment.setLightnessTool(lightnessTool);

                return fragment;
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);

        // Jumps straight to the start position with no scroll animation.
        viewPager.setCurrentItem(position, false);

        // Runs once after the first layout, because the listener removes itself before doing
        // anything else.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (getActivity() != null) {
                    // Starts the host activity's postponed enter transition 150 ms later. The
                    // activity is checked again when the delay ends, because the fragment may have
                    // been detached by then.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (getActivity() != null) {
                            getActivity().supportStartPostponedEnterTransition();
                        }
                    }, 150);
                }

                // 手动激活
                if (position > 0) {
                    FastSwitchFragment.this.activateFragment(position);
                }
            }
        });

        // Registered last, after the adapter and start position are set.
        viewPager.registerOnPageChangeCallback(new PageChangeListener());

    }

    @Override
    public void loadData() {
        // With showComment set, the start page is refreshed 300 ms later on the main thread. The
        // subscription is kept in the inherited disposables collection, and errors are only
        // printed.
        if (showComment) {
            // 需要展示评论时，延迟300ms后刷新当前页
            Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onDelayedRefresh(aLong), Throwable::printStackTrace);
            disposables.add(disposable);
        }
    }

    /**
     * Returns -1 until onViewReady has found the pager; after that it returns the pager's current
     * item, which follows swipes.
     */
    public int getCurrentPageIndex() {
        if (viewPager == null) {
            return -1;
        }
        return viewPager.getCurrentItem();
    }

    public static final class FastSwitchBuilder {
        /**
         * Builds the argument bundle that onCreate later reads, one key per setter; build()
         * attaches it to a new fragment.
         */
        private final Bundle args = new Bundle();

        public FastSwitchBuilder setResumePosition(boolean resumePosition) {
            this.args.putBoolean(RESUME_POSITION_KEY, resumePosition);
            return this;
        }

        public FastSwitchBuilder setShowController(boolean showController) {
            this.args.putBoolean(SHOW_CONTROLLER_KEY, showController);
            return this;
        }

        public FastSwitchFragment build() {
            final FastSwitchFragment fastSwitchFragment = new FastSwitchFragment();
            fastSwitchFragment.setArguments(args);
            return fastSwitchFragment;
        }

        public FastSwitchBuilder setKeepPlay(boolean keepPlay) {
            this.args.putBoolean(KEEP_PLAY_KEY, keepPlay);
            return this;
        }

        /**
         * Copies the list into a new ArrayList because the bundle stores parcelable lists only as
         * ArrayList.
         */
        public FastSwitchBuilder setVideos(List<ContentMediaVideoBean> videos) {
            this.args.putParcelableArrayList(VIDEOS_KEY, new ArrayList<>(videos));
            return this;
        }

        public FastSwitchBuilder setEndAction(int endAction) {
            this.args.putInt(END_ACTION_KEY, endAction);
            return this;
        }

        public FastSwitchBuilder setFromPage(String fromPage) {
            this.args.putString(FROM_PAGE_KEY, fromPage);
            return this;
        }

        public FastSwitchBuilder setReportKeyword(String reportKeyword) {
            this.args.putString(REPORT_KEYWORD_KEY, reportKeyword);
            return this;
        }

        public FastSwitchBuilder setPosition(int position) {
            this.args.putInt(POSITION_KEY, position);
            return this;
        }

        public FastSwitchBuilder setReportRefreshCount(int reportRefreshCount) {
            this.args.putInt(REPORT_REFRESH_COUNT_KEY, reportRefreshCount);
            return this;
        }

        public FastSwitchBuilder setReportSource(int reportSource) {
            this.args.putInt(REPORT_SOURCE_KEY, reportSource);
            return this;
        }

        public FastSwitchBuilder setShowComment(boolean showComment) {
            this.args.putBoolean(SHOW_COMMENT_KEY, showComment);
            return this;
        }
    }
}
