/*
 * Landscape "more" menu: a panel that slides up with brightness and volume seek bars and a row of
 * actions. The seek bars write fractions into the LightnessTool and VolumeTool provided by the
 * caller. Save, cache, dislike and feedback go to an ActionCallback, and block-author sends a
 * BlockUserRequest. setMediaBean() hides owner-only actions and loads cache status from
 * VideoDatabase on a background executor, then marks the cache button on the main thread.
 * setLightnessTool() and setVolumeTool() must be called before attachTo(), and setMediaBean()
 * before a block-author click, because those paths use these fields without null checks.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.helper.AppContext;
import app.helper.DensityUtils;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.manager.Managers;
import app.player.media.LightnessTool;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import app.user.api.BlockUserRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.core.interfaces.ActionService;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.dao.VideoDatabase;
import com.yixia.module.video.core.interfaces.VideoSwitchProvider;
import com.yixia.module.video.core.widgets.PopComponent;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class MorePopWidget extends PopComponent {

    /**
     * The panel the animations move. Its touch listener consumes every touch, so taps inside it
     * never reach PopComponent's dismiss listener, and only taps outside it close the popup.
     */
    private final ViewGroup controllerMain;
    /**
     * 250dp, the distance the panel sits below its resting place before it slides in.
     */
    private final int slideDistance;
    private final LottieAnimationView lightnessAnim;
    private final LottieAnimationView volumeAnim;
    private final SeekBar lightnessSeekBar;
    private final SeekBar volumeSeekBar;
    /**
     * Selected state means the video is cached. A click on a selected button only shows a toast.
     */
    private final TextView cacheButton;
    private ContentMediaVideoBean mediaBean;
    private LightnessTool lightnessTool;
    private VolumeTool volumeTool;
    private ActionCallback callback;

    public MorePopWidget(@NonNull Context context) {
        this(context, null);
    }

    public MorePopWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public MorePopWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.m_video_widget_control_landscape_pop_more, this);

        controllerMain = findViewById(R.id.layout_controller_main);
        slideDistance = DensityUtils.dpToPx(context, 250);
        lightnessAnim = findViewById(R.id.lottie_lightness);
        volumeAnim = findViewById(R.id.lottie_volume);
        lightnessSeekBar = findViewById(R.id.progress_bar_lightness);
        volumeSeekBar = findViewById(R.id.progress_bar_volume);
        cacheButton = findViewById(R.id.btn_cache);

        controllerMain.setOnTouchListener((v, event) -> true);

        // A max of 100 makes progress / 100 a 0..1 fraction, for example 65 gives 0.65.
        lightnessSeekBar.setMax(100);
        lightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lightnessAnim.setProgress(progress / 100.0F);
                // Runs on both user and programmatic changes (fromUser is ignored), including the
                // one made in attachTo(), so lightnessTool must be set by then.
                lightnessTool.setLightness(progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        volumeSeekBar.setMax(100);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Divides by getMax(), which equals the /100 used for the tool because the max was
                // set to 100.
                volumeAnim.setProgress((float) progress / seekBar.getMax());
                volumeTool.setVolume(progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.btn_save) {
                    if (callback != null) {
                        callback.onSave();
                    }
                    // Save, dislike and feedback each call the callback if one is set and then
                    // dismiss. A null callback just closes the menu.
                    dismiss();
                } else if (v.getId() == R.id.btn_cache) {
                    if (v.isSelected()) {
                        ToastUtils.show(getContext(), "已缓存");
                        return;
                    }
                    if (callback != null) {
                        callback.cache();
                    }
                    dismiss();
                } else if (v.getId() == R.id.btn_dislike) {
                    if (callback != null) {
                        callback.onDislike();
                    }
                    dismiss();
                } else if (v.getId() == R.id.btn_black_author) {
                    // Block and feedback do nothing when ActionService reports notifications as
                    // disabled. The popup then stays open.
                    if (!ARouter.getInstance().navigation(ActionService.class).isNotificationEnabled()) {
                        return;
                    }
                    ((SubmitButton) v).onConfirm();
                    BlockUserRequest request = new BlockUserRequest();
                    // A video with no user sends "0" as the user id. This dereferences mediaBean,
                    // so setMediaBean() must have run before the click.
                    request.putBlockParams(mediaBean.getUser() == null ? "0" : mediaBean.getUser().getUserId(), "1");
                    HttpTool.requestSimple(request, new ResultCallback() {
                        @Override
                        public void onTypeChanged(int type) {
                            ((SubmitButton) v).onConfirm();
                            dismiss();
                            ToastUtils.show(v.getContext(), "已提交");
                        }
                    });
                } else if (v.getId() == R.id.btn_feedback) {
                    if (!ARouter.getInstance().navigation(ActionService.class).isNotificationEnabled()) {
                        return;
                    }
                    if (callback != null) {
                        callback.onFeedback();
                    }
                    dismiss();
                }
            }
        };
        // Buttons turned off by the provider are set to GONE but still get the shared listener
        // below. They just cannot be clicked while hidden.
        VideoSwitchProvider provider = ARouter.getInstance().navigation(VideoSwitchProvider.class);
        if (!provider.isSaveEnabled()) {
            findViewById(R.id.btn_save).setVisibility(GONE);
        }
        if (!provider.isCacheEnabled()) {
            findViewById(R.id.btn_cache).setVisibility(GONE);
        }
        findViewById(R.id.btn_save).setOnClickListener(clickListener);
        findViewById(R.id.btn_cache).setOnClickListener(clickListener);
        findViewById(R.id.btn_dislike).setOnClickListener(clickListener);
        findViewById(R.id.btn_feedback).setOnClickListener(clickListener);
        findViewById(R.id.btn_black_author).setOnClickListener(clickListener);
    }

    @Override
    public void animateIn() {
        // The arguments run from slideDistance to 0, the reverse of animateOut(), so the panel
        // rises into place over 250 ms.
        Animator animator = AnimatorUtil.animateTranslationY(controllerMain, 250, slideDistance, 0);
        animator.start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener listener) {
        Animator animator = AnimatorUtil.animateTranslationY(controllerMain, 250, 0, slideDistance);
        // The listener from dismiss() is added here, so the view is only removed from the parent
        // after the panel has slid away.
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public void attachTo(FrameLayout parentView) {
        // Syncs both bars and animations with the current tool values before the popup is added.
        // Changing a bar fires its listener, which writes the truncated value back, for example a
        // lightness of 0.427 becomes bar 42 and the tool is set to 0.42.
        lightnessSeekBar.setProgress((int) (lightnessTool.getLightness() * 100));
        lightnessAnim.setProgress(lightnessTool.getLightness());
        volumeSeekBar.setProgress((int) (volumeTool.getVolume() * 100));
        volumeAnim.setProgress(volumeTool.getVolume());

        super.attachTo(parentView);
    }

    public void setLightnessTool(LightnessTool lightnessTool) {
        this.lightnessTool = lightnessTool;
    }

    public void setVolumeTool(VolumeTool volumeTool) {
        this.volumeTool = volumeTool;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public void setMediaBean(ContentMediaVideoBean mediaBean) {
        this.mediaBean = mediaBean;
        // Dislike and feedback are hidden when the logged-in user is the video's author.
        if (Managers.getMemberManager().isLoggedIn() && mediaBean.getUser() != null && Managers.getMemberManager().getUser().getUserId().equals(mediaBean.getUser().getUserId())) {
            findViewById(R.id.btn_dislike).setVisibility(View.GONE);
            findViewById(R.id.btn_feedback).setVisibility(View.GONE);
        }

        // The database lookup runs on the AppContext executor and the result is applied on the
        // main thread. Errors are only printed.
        Observable.just(mediaBean)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                .map(this::isCached)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyCachedState, Throwable::printStackTrace);
    }

    /**
     * A false result leaves the button as it was. Selection is never cleared here.
     */
    private void applyCachedState(Boolean cached) throws Throwable {
        if (cached) {
            cacheButton.setSelected(true);
        }
    }

    /**
     * Takes the clarity from the field mediaBean and the id from the argument. Both are the same
     * object, passed in by setMediaBean(). A missing source or clarity counts as not cached.
     * Otherwise a stored status above 0 means cached, and try-with-resources closes the database
     * after the query.
     */
    private Boolean isCached(ContentMediaVideoBean bean) throws Throwable {
        VideoSourceBean sourceBean = VideoSourceUtils.getVideoSource(mediaBean.getMediaVideo());
        if (sourceBean == null || sourceBean.getClarity() == null) {
            return false;
        }
        try (VideoDatabase db = VideoDatabase.Companion.getDatabase(getContext())) {
            return db.getCacheDao().getStatus(bean.getMediaId(), sourceBean.getClarity()) > 0;
        }
    }

    /**
     * Each method is called by its matching button just before the popup dismisses itself.
     */
    public interface ActionCallback {
        void onSave();

        void cache();

        void onDislike();

        void onFeedback();
    }

}
