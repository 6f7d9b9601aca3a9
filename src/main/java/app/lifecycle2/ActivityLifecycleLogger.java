/*
 * Logs each activity lifecycle transition, except instance-state saves, at info level under the
 * tag "ActivityStatus" once registered as an application-wide callback. Every message is the
 * activity's fully qualified class name, a colon and the callback name.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.Log2;

import java.util.Locale;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    // Locale.CHINA only fixes the formatting locale; with a lone %s it leaves the text unchanged,
    // e.g. "app.MainActivity:onActivityCreated".
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityCreated", activity.getClass().getName()));
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityDestroyed", activity.getClass().getName()));
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityPaused", activity.getClass().getName()));
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityResumed", activity.getClass().getName()));
  }

  /**
   * Saving instance state writes no log entry and leaves the bundle untouched.
   */
  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityStarted", activity.getClass().getName()));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Log2.info("ActivityStatus", String.format(Locale.CHINA, "%s:onActivityStopped", activity.getClass().getName()));
  }
}
