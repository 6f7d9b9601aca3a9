/*
 * Counts activity lifecycle callbacks to tell when the app moves between foreground and
 * background. When a start makes started exceed stopped while the app is flagged as background,
 * the app becomes foreground: AppState.appState is set to 1 and an ActivityState is posted on the
 * default EventBus, type 0 on the first launch and type 1 afterwards. When every started activity
 * has stopped, onActivityStopped or onActivityDestroyed sets appState to 2 and posts type 2. Every
 * update holds the class-wide lock, so all instances share one monitor.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.model.activity.ActivityState;

public class ActivityCounter implements Application.ActivityLifecycleCallbacks {

    private int createdCount;
    private int destroyedCount;
    private int resumedCount;
    private int pausedCount;
    private int startedCount;
    private int stoppedCount;

    /**
     * True while no activity is started; it starts out true so that the first onActivityStarted is
     * seen as a switch to foreground.
     */
    private boolean background;
    private boolean firstLaunch;

    public ActivityCounter() {
        resetCounters();
    }

    private void resetCounters() {
        createdCount = 0;
        resumedCount = 0;
        pausedCount = 0;
        startedCount = 0;
        stoppedCount = 0;
        destroyedCount = 0;
        background = true;
        firstLaunch = true;
    }

    public boolean allStopped() {
        return startedCount == stoppedCount;
    }

    public boolean allDestroyed() {
        return createdCount == destroyedCount;
    }

    public boolean hasStartedActivity() {
        return startedCount > stoppedCount;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        synchronized (ActivityCounter.class) {
            createdCount++;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityCounter.class) {
            destroyedCount++;
            // Covers activities that were finishing when they stopped, since onActivityStopped
            // skips those. For example, one activity closed with back has started 1 and stopped 1
            // at its stop, but it is finishing, so its destroy posts type 2 here.
            if (allStopped() && !background) {
                background = true;
                AppState.appState = 2;
                org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityState(2, activity));
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        synchronized (ActivityCounter.class) {
            pausedCount++;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        synchronized (ActivityCounter.class) {
            resumedCount++;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        synchronized (ActivityCounter.class) {
            startedCount++;
            // Only the transition is reported; once background is false, further starts just raise
            // the count.
            if (background && hasStartedActivity()) {
                // 切换到前台
                background = false;

                // 设置当前应用所处的状态
                AppState.appState = 1;
                if (firstLaunch) {
                    // 第一次启动
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityState(0, null));
                    firstLaunch = false;
                } else {

                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityState(1, activity));
                }
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        synchronized (ActivityCounter.class) {
            stoppedCount++;
            if (!activity.isFinishing() && allStopped() && !background) {
                // 切换到后台
                background = true;

                // 设置当前应用所处的状态
                AppState.appState = 2;

                org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityState(2, activity));
            }
        }
    }
}
