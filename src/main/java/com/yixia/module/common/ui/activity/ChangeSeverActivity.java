/*
 * Server switcher screen that lists three base-address prefixes (production HTTPS, test and dev)
 * and marks the one matching HttpConstants.firstValue. Tapping a row switches to that server. Off
 * the main thread, the switch drops the user session and cached requests, stores the new prefix
 * globally and in AppStore, and sets the native bridge mode. Back on the main thread, it starts
 * the reboot service and posts a restart action. The list found in initListener and the adapter
 * built in isReady must both exist before initAfterReady binds them.
 */
package com.yixia.module.common.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.http.dao.RequestDatabase;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.services.RebootService;

import app.contact.ContactItem;
import app.helper.AppContext;
import app.upload.http.HttpConstants;
import app.model.activity.ActionHolder;
import app.storage.AppStore;
import app.storage.UserStore;
import app.manager.Managers;
import app.server.switcher.adapter.ChangeServerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

public class ChangeSeverActivity extends BaseActivity {

    /**
     * These are prefixes, not full URLs, and they are compared by equals against
     * HttpConstants.firstValue, so a stored value must match one exactly to show as checked.
     */
    private static final String DEV_PREFIX = "http://dev-";
    private static final String TEST_PREFIX = "http://test-";
    private static final String HTTPS_PREFIX = "https://";

    private RecyclerView recyclerView;
    private ChangeServerAdapter serverAdapter;

    @Override
    public void initListener() {
        recyclerView = findViewById(android.R.id.list);
    }

    @Override
    public boolean isReady() {
        // 填充服务器
        serverAdapter = new ChangeServerAdapter();
        // 正式服务器
        serverAdapter.addItem(new ContactItem("正式", HTTPS_PREFIX));
        // 测试服务器
        serverAdapter.addItem(new ContactItem("test", TEST_PREFIX));
        serverAdapter.addItem(new ContactItem("dev", DEV_PREFIX));
        // 取得当前配置的服务器地址
        for (ContactItem item : serverAdapter.getItems()) {
            // Only an exact match is checked; if firstValue equals none of the three prefixes, no
            // row is checked.
            item.setChecked(item.getAddress().equals(HttpConstants.firstValue));
        }
        return true;
    }

    @Override
    public void initAfterReady() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(serverAdapter);
    }

    @Override
    public void loadData() {
        // The adapter reports the tapped row's position, which indexes into the three items added
        // in isReady.
        serverAdapter.setOnItemClickListener(recyclerView, this::onServerItemClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_sever;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle(null);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onServerItemClick(int who, View v, int position) {
        switchServer(position);
    }

    @Override
    public void onDelayedStart() {

    }

    /**
     * applyServer runs on the executor from AppContext, then restartApp runs on the main thread. A
     * failure in either step is only logged, so if applyServer throws, no restart happens. The
     * subscription is added to disposables.
     */
    private void switchServer(int position) {
        disposables.add(Observable.just(position)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                .map(this::applyServer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::restartApp,
                        throwable -> Log.w("ERROR:", throwable)
                ));
    }

    /**
     * 应用选中的服务器
     *
     * @param position 服务器选中行
     */
    private Integer applyServer(Integer position) throws Throwable {
        // 清空用户token
        Managers.getMemberManager().updateAccessToken("");   // 清除全局token
        // The session is wiped before the new address is set, so the user is logged out whichever
        // server is picked, even the current one.
        AppStore.getInstance().remove("user/freeToken");
        Managers.getMemberManager().logout();
        UserStore.getInstance().clear();
        // 清除请求数据库
        RequestDatabase.clearDatabase(getApplicationContext());
        // 应用选中的服务器
        String address = serverAdapter.getItem(position).getAddress();
        // This is the global base prefix read elsewhere; for example, position 1 sets it to the
        // test prefix.
        HttpConstants.firstValue = address;
        // 保存服务器到文件
        AppStore.getInstance().putString("app_info_server_scheme", address);
        // Mode 0 is for the HTTPS production prefix and mode 1 for test or dev; for example,
        // choosing dev gives mode 1.
        if (HTTPS_PREFIX.equals(HttpConstants.firstValue)) {
            NativeBridge.setMode(0);
        } else {
            NativeBridge.setMode(1);
        }
        return position;
    }

    /**
     * 重启应用
     *
     * @param result 选中的服务器行
     */
    private void restartApp(Integer result) throws Throwable {
        // The reboot service is started first, and then ActionHolder(ACTION_ONE) is posted.
        startService(new Intent(getApplicationContext(), RebootService.class));
        EventBus.getDefault().post(new ActionHolder(ActionHolder.ActionFlags.ACTION_ONE));
    }
}
