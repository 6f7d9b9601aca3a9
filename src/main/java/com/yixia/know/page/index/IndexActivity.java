package com.yixia.know.page.index;

import app.helper.AppContext;
import app.setup.ConfigLoader;
import app.setup.NotificationPrompt;
import app.setup.VersionChecker;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.R;
import com.yixia.module.common.core.BaseActivity;

import app.ui.binding.ActivityIndexBinding;
import teenager.callback.TeenagerLockHandler;
import teenager.ui.TeenagerModeManager;

/**
 * The main screen: the tab pages (IndexFragment) over the floating video window. One instance
 * (singleTask): a later "/home/index" reaches it through onNewIntent.
 */
@Route(path = "/home/index")
public class IndexActivity extends BaseActivity {

    private static final String TAG_INDEX = "index";

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
        super.initView();
        ActivityIndexBinding binding = ActivityIndexBinding.bind(findViewById(android.R.id.content));
        if (getSupportFragmentManager().findFragmentByTag(TAG_INDEX) == null) {
            IndexFragment fragment = new IndexFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(binding.homeLayout.getId(), fragment, TAG_INDEX).commitNow();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IndexFragment fragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag(TAG_INDEX);
        if (fragment != null) {
            fragment.open(intent.getExtras());
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initAfterReady() {
        // the app's start: the once-a-day reminder to set kids mode
        try {
            new TeenagerLockHandler().withContext(this).withActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // kids mode: the 40-minute allowance and the night lock run while the main screen shows
        if (hasKidPassword()) {
            TeenagerModeManager.getInstance().attachToScreen(this, getSupportFragmentManager());
            TeenagerModeManager.getInstance().start(this);
        }
    }

    @Override
    public void onPause() {
        // before the next screen's onResume arms the limits for itself
        TeenagerModeManager.getInstance().onStop();
        super.onPause();
    }

    @Override
    public void loadData() {
    }

    /**
     * The launch tasks on a worker: the remote config (ConfigLoader), then the version check
     * (VersionChecker), whose prompt shows here, then the notification prompt (NotificationPrompt,
     * shown when the app's notifications are off).
     */
    @Override
    public void onDelayedStart() {
        disposables.add(Observable.fromCallable(() -> {
                    new ConfigLoader().withContext(getApplicationContext());
                    return new VersionChecker().withContext(getApplicationContext());
                })
                .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task -> {
                    task.withActivity(this);
                    new NotificationPrompt().withContext(this).withActivity(this);
                }, Throwable::printStackTrace));
    }

    @Override
    public void onClick(View v) {
    }
}
