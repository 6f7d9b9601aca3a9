/*
 * A single shared instance limits daily viewing time and stops viewing at 22:00, showing blocking
 * dialogs and posting KidsEventBean start and stop events on EventBus. attachToScreen must run
 * first, because the dialogs use the context and FragmentManager it stores; clearContext drops
 * that context again. start schedules a countdown from the remaining time kept in AppStore, plus a
 * timer that fires at 22:00. onStop cancels both and writes back the time left, measured between
 * resumeTime and pauseTime, and onVideoStart refills the stored allowance. The timeUp and
 * videoPlaying flags, set across these calls, decide which dialog appears and whether time is
 * saved.
 */
package teenager.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.activity.PasswordKeepOnActivity;
import com.yixia.module.teenager.ui.activity.SetKidsModeActivity;
import com.yixia.module.teenager.ui.event.KidsEventBean;

import app.helper.DensityUtils;
import app.manager.Managers;
import app.model.activity.ActionHolder;
import app.storage.AppStore;
import teenager.dialog.FortyMinutesDialogFragment;
import teenager.time.TimeUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TeenagerModeManager {

    // 今天是否显示过,如果显示过就不继续显示了
    public static final String todayShowTimeKey = "teenager/sdk/today/show/time";
    /**
     * AppStore key for the remaining allowance in milliseconds; a missing value reads as the full
     * leftTimeLimit.
     */
    public static final String leftTimeKey = "teenager/sdk/left/time";
    private static TeenagerModeManager instance = new TeenagerModeManager();
    /**
     * The full allowance is 40 × 60 × 1000 = 2,400,000 ms.
     */
    public long leftTimeLimit = 40 * 60 * 1000L;
    private FortyMinutesDialogFragment dialogFragment;
    private Dialog nightDialog;
    /**
     * Holds the countdown subscriptions; onStop clears it so that a later start can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * resumeTime and pauseTime bracket one session, and saveRemainingTime subtracts one from the
     * other.
     */
    private long resumeTime = 0;
    private long pauseTime = 0;
    /**
     * Set once a limit dialog has been shown. While it is true, saveRemainingTime writes nothing;
     * onVideoStart clears it.
     */
    public boolean timeUp = false;
    /**
     * When true, reaching 22:00 in checkNightTime only dismisses dialogs instead of stopping
     * playback.
     */
    private boolean videoPlaying = false;
    /**
     * Kept outside disposables, so showLimitDialog, onStop and onNightTimeReached dispose it
     * directly.
     */
    public Disposable nightTimer = null;

    private void checkNightTime(Activity activity) {
        long now = System.currentTimeMillis();
        // 判断是否在晚上10点以后，如果在则弹窗提示应退出应用，否则定时到晚上10点
        if (TimeUtils.isNightTime() || now >= getNightStartMillis()) {
            // 开始夜间模式
            if (!videoPlaying) {
                stopNightMode(activity);
            } else {
                dismissDialogs();
            }
        } else {
            // Only reached before 22:00, so the absolute value equals the wait. At 21:30 the first
            // tick comes after 1,800,000 ms, and the 100 ms repeats never matter because that
            // first tick disposes the timer.
            nightTimer = Observable.interval(Math.abs(now - getNightStartMillis()), 100L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> onNightTimeReached(activity, tick));
        }
    }

    /**
     * Clears videoPlaying and tells listeners to stop video, then dismisses any open dialogs
     * before showing the night dialog so that dialogs do not stack.
     */
    private void stopNightMode(Activity activity) {
        videoPlaying = false;
        postEvent(KidsEventBean.Action.ACTION_VIDEO_STOP);
        dismissDialogs();
        showNightDialog();
    }

    // 获取当天晚上十点的时间戳
    private long getNightStartMillis() {
        // Uses today's date in the default time zone; milliseconds are not reset, so the result
        // can lie up to 999 ms past 22:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static TeenagerModeManager getInstance() {
        return instance;
    }

    /**
     * Serves as the fallback source in start: it receives the downstream observer but never
     * signals it, and only shows the limit dialog.
     */
    private void onTimerError(Observer error) {
        showLimitDialog();
    }

    /**
     * Runs on the first emission in start; when the countdown ends, onLeftTimeElapsed runs on the
     * main thread.
     */
    private void scheduleLeftTimeCountdown(long leftTime, Long ignored) throws Throwable {
        disposables.add(Observable.timer(leftTime, TimeUnit.MILLISECONDS) // 倒数
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLeftTimeElapsed));
    }

    /**
     * Disposing first stops the 100 ms ticks, so the night stop path runs only once.
     */
    private void onNightTimeReached(Activity activity, Long tick) throws Throwable {
        nightTimer.dispose();
        stopNightMode(activity);
    }

    /**
     * Uses the stored context, so attachToScreen must have run and clearContext must not have run
     * since.
     */
    private void onKeepOnClicked(View view) {
        Intent intent = new Intent(context, PasswordKeepOnActivity.class);
        context.startActivity(intent);
    }

    /**
     * Records an empty allowance under leftTimeKey, then shows the limit dialog.
     */
    private void onLeftTimeElapsed(Long ignored) throws Throwable {
        AppStore.getInstance().putInt(leftTimeKey, 0);
        showLimitDialog();
    }

    // 显示晚上10点后弹出的Dialog
    private void showNightDialog() {
        // Needs the context set by attachToScreen; the new dialog replaces the reference that
        // dismissDialogs uses.
        nightDialog = new Dialog(context);
        View view = View.inflate(context, R.layout.teenager_sdk_dialog_night, null);
        TextView quitView = view.findViewById(R.id.tv_night_dialog_quit_app);
        quitView.setOnClickListener(v -> {
            // Quitting only posts ActionHolder(ACTION_TWO). Nothing here closes the activity.
            EventBus.getDefault().post(new ActionHolder(ActionHolder.ActionFlags.ACTION_TWO));
        });
        View keepOnView = view.findViewById(R.id.btn_keep_on);
        keepOnView.setOnClickListener(this::onKeepOnClicked);
        nightDialog.setContentView(view);
        Window window = nightDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogBottom);
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = DensityUtils.dpToPx(context, 270);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(layoutParams);
        }
        // Touches outside the dialog leave it open.
        nightDialog.setCanceledOnTouchOutside(false);
        nightDialog.create();
        nightDialog.show();
    }

    // 显示40分钟时间到时弹出的Dialog
    public void showLimitDialog() {
        // The night timer is dropped because this dialog already stops playback.
        if (nightTimer != null && !nightTimer.isDisposed()) {
            nightTimer.dispose();
        }
        videoPlaying = false;
        // 是否晚上10点，如果是则显示退出应用的弹窗，如果不是则显示时间到的弹窗
        if (TimeUtils.isNightTime()) {
            // timeUp makes saveRemainingTime skip writing until onVideoStart clears it.
            timeUp = true;
            dismissDialogs();
            showNightDialog();
            postEvent(KidsEventBean.Action.ACTION_VIDEO_STOP);
        } else {
            timeUp = true;
            dismissDialogs();
            dialogFragment = new FortyMinutesDialogFragment();
            // Shown with the FragmentManager from attachToScreen and an empty tag.
            dialogFragment.show(fragmentManager, "");
            postEvent(KidsEventBean.Action.ACTION_VIDEO_STOP);
        }
    }

    // 每天只弹出一次，提示设置青少年模式的Dialog
    public void showTodayReminder(Activity activity) {
        long now = System.currentTimeMillis();
        long lastTime = AppStore.getInstance().getLong(todayShowTimeKey, 0);
        // Skips the reminder when a password is already set or the stored timestamp falls on the
        // same day; a missing timestamp reads as 0.
        if (Managers.getKidModeManager().hasPassword() || TimeUtils.isSameDay(now, lastTime)) {
            return;
        }
        // 显示
        Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.teenager_sdk_dialog_today, null);
        View setTeenageModeView = view.findViewById(R.id.tv_set_teenager_mode);
        setTeenageModeView.setOnClickListener((v) -> {
            activity.startActivity(new Intent(activity, SetKidsModeActivity.class));
            dialog.dismiss();
        });
        View quitView = view.findViewById(R.id.tv_quit_app);
        quitView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogBottom);
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = DensityUtils.dpToPx(activity, 270);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(layoutParams);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.create();
        dialog.show();

        // Stored after showing, so later calls on the same day return early at the check above.
        AppStore.getInstance().putLong(todayShowTimeKey, now);
    }

    public void postEvent(KidsEventBean.Action action) {
        KidsEventBean event = new KidsEventBean();
        event.setAction(action);
        EventBus.getDefault().post(event);
    }

    public void start(Activity activity) {
        // Arms the 22:00 check before the countdown, so the night path can run even when no
        // allowance is left.
        checkNightTime(activity);
        // 读取剩余时间
        long leftTime = AppStore.getInstance().getLong(leftTimeKey, leftTimeLimit);
        // 没有剩余时间时直接弹出时间到的弹窗
        disposables.add(Observable.just(leftTime)
                .filter(ms -> leftTime > 0)
                .switchIfEmpty(this::onTimerError)
                .subscribe(tick -> {
                    scheduleLeftTimeCountdown(leftTime, tick);
                })
        );
    }

    public void clearContext() {
        context = null;
    }

    /**
     * Dismisses whichever dialog references exist; the references are not cleared, so later calls
     * dismiss the same dialogs again.
     */
    public void dismissDialogs() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        if (nightDialog != null) {
            nightDialog.dismiss();
        }
    }

    public void attachToScreen(Activity activity, FragmentManager fm) {
        // Starts the session clock that saveRemainingTime measures from.
        resumeTime = System.currentTimeMillis();
        fragmentManager = fm;
        context = activity;
        // An empty allowance shows the limit dialog; otherwise, after 22:00 the night stop runs at
        // once.
        if (AppStore.getInstance().getLong(leftTimeKey, leftTimeLimit) <= 0) {
            showLimitDialog();
        } else {
            if (TimeUtils.isNightTime()) {
                stopNightMode(activity);
            }
        }
    }

    public void onStop() {
        dismissDialogs();
        if (nightTimer != null && !nightTimer.isDisposed()) {
            nightTimer.dispose();
        }
        // clear, unlike dispose, keeps the composite usable for the next start.
        disposables.clear();
        // pauseTime must be set before saveRemainingTime reads it.
        pauseTime = System.currentTimeMillis();
        saveRemainingTime();
    }

    public void onVideoStart() {
        // Marks playback, so that checkNightTime after 22:00 only dismisses dialogs.
        videoPlaying = true;
        timeUp = false;
        resumeTime = System.currentTimeMillis();
        // 播放视频时重置剩余时间
        AppStore.getInstance().putLong(leftTimeKey, leftTimeLimit);
        postEvent(KidsEventBean.Action.ACTION_VIDEO_START);
    }

    /**
     * Relies on resumeTime from attachToScreen or onVideoStart and on pauseTime from onStop.
     */
    public void saveRemainingTime() {
        // Example: 15 minutes of play from a full allowance is 900,000 ms, so 2,400,000 - 900,000
        // = 1,500,000 ms is stored.
        long playTime = pauseTime - resumeTime;
        // The remainder is counted from the stored value and never goes below 0. Reaching the
        // limit or having timeUp set leaves the stored value as it was.
        long storedLeftTime = AppStore.getInstance().getLong(leftTimeKey, leftTimeLimit);
        if (playTime < leftTimeLimit && !timeUp) {
            AppStore.getInstance().putLong(leftTimeKey, Math.max(0L, storedLeftTime - playTime));
        }
    }
}
