package app.core;

import com.ixrorel.basic.BasicApplication;

import org.greenrobot.eventbus.Subscribe;

import app.model.activity.ActionHolder;

/** The app's start (BasicApplication.onCreate) with nothing of its own, until the app's Application class lands. */
public class CoreApp extends BasicApplication {
    @Override
    public void initCommon(boolean isMainProcess, boolean gdpr) {
    }

    @Subscribe
    public void onAction(ActionHolder action) {
    }
}
