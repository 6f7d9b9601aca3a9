/*
 * Hosts a web page in a WebViewFragment under a custom title bar with a close button, a back
 * button, a progress bar and a right-hand action. The url and title extras are read in isReady.
 * initAfterReady creates the fragment together with a MutableLiveData that this activity shares
 * with it, and onDelayedStart observes that LiveData for page titles and right-button settings.
 * onProgress drives the progress bar, and onClick routes back and right-button taps. initListener
 * must bind the views before initAfterReady, and initAfterReady must run before onDelayedStart,
 * since each uses fields the earlier one sets.
 */
package com.yixia.module.common.ui.webview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.interfaces.WebViewService;
import com.yixia.module.common.ui.view.Button;

import app.bean.share.ShareInfo;
import app.web.bridge.NotifyMessage;
import app.web.bridge.ProgressListener;
import app.web.bridge.WebViewFragment;

@Route(path = "/common/webview", name = "内置浏览器")
public class WebViewActivity extends BaseActivity implements ProgressListener {

    private WebViewFragment fragment;
    private String url;
    private String title;
    private TextView titleView;
    private ProgressBar progressBar;
    private SimpleDraweeView rightIconView;
    private Button rightButton;
    /**
     * Last ShareInfo passed to showRightButton, kept so a later right-button tap can read its web
     * URL; it may be null.
     */
    private ShareInfo rightButtonBean;

    /**
     * Channel shared with the fragment; it stays null until initAfterReady creates it.
     */
    private MutableLiveData<NotifyMessage> notifications;

    /**
     * Static accessors that let the anonymous Observer in onDelayedStart read this activity's
     * fields.
     */
    static String getPageTitle(WebViewActivity activity) {
        return activity.title;
    }

    static TextView getTitleView(WebViewActivity activity) {
        return activity.titleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yixia_web_view;
    }

    @Override
    public boolean isReady() {
        // Either extra may be null; a null title lets titles sent by the page fill the bar later
        // (see onDelayedStart).
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        return true;
    }

    @Override
    public void loadData() {
        findViewById(R.id.btn_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initAfterReady() {
        // Needs titleView from initListener; a null title leaves the bar empty for now.
        titleView.setText(title);
        // The same LiveData instance is handed to the fragment and kept in notifications, so
        // whatever the fragment posts reaches the observer set up in onDelayedStart.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, fragment = WebViewFragment.newInstance(url, notifications = new MutableLiveData<>()))
                .commit();
    }

    @Override
    public void initListener() {
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.tv_title);
        rightIconView = findViewById(R.id.btv_right);
        rightButton = findViewById(R.id.btn_right);
        rightIconView.setOnClickListener(this::onClick);
        rightButton.setOnClickListener(this::onClick);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onDelayedStart() {
        // The observer is bound to this activity's lifecycle, so it stops receiving messages once
        // the activity is destroyed.
        notifications.observe(this, new Observer<NotifyMessage>() {
            @Override
            public void onChanged(NotifyMessage notificationBean) {
                if (notificationBean != null) {
                    // Type 1 carries a title string in getData, and type 2 carries a ShareInfo
                    // payload for the right button; any other type is ignored.
                    switch (notificationBean.type) {
                        case 1:
                            // A title from the intent wins: the page title is applied only when no
                            // title extra was given.
                            if (getPageTitle(WebViewActivity.this) == null) {
                                getTitleView(WebViewActivity.this).setText(notificationBean.getData());
                            }
                            break;
                        case 2:
                            if (notificationBean.getPayload() != null && notificationBean.getPayload() instanceof ShareInfo) {
                                showRightButton((ShareInfo) notificationBean.getPayload());
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Subtitle type 1 shows the text button with getContent (or an empty string), and type 2 shows
     * the icon loaded from getImgUrl; the other view is set to GONE, and any other type hides
     * both. A null shareInfo or subtitle still overwrites rightButtonBean but leaves both views as
     * they were.
     */
    public void showRightButton(ShareInfo shareInfo) {
        rightButtonBean = shareInfo;
        if (shareInfo != null && shareInfo.getSubTitle() != null) {
            // 1 显示文字按钮，2 显示图标按钮
            rightButton.setVisibility(shareInfo.getSubTitle().getType() == 1 ? View.VISIBLE : View.GONE);
            rightIconView.setVisibility(shareInfo.getSubTitle().getType() == 2 ? View.VISIBLE : View.GONE);
            if (shareInfo.getSubTitle().getType() == 1) {
                rightButton.setText(shareInfo.getSubTitle().getContent() != null ? shareInfo.getSubTitle().getContent() : "");
            } else {
                rightIconView.setImageURI(shareInfo.getSubTitle().getImgUrl() != null ? shareInfo.getSubTitle().getImgUrl() : "");
            }

        }
    }

    /**
     * Taps on the back button built by TopNavigationWidgets can land here too: that button has the
     * id R.id.btn_back, and its BackClickListener reflectively calls a public onClick(View) found
     * on its Context.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // While the fragment reports that login is required, back taps are swallowed and the
            // page stays open.
            if (fragment.isLoginRequired()) {
                return;
            }
            onBackPressed();
        } else if (v.getId() == R.id.btn_right || v.getId() == R.id.btv_right) {
            // The service is looked up through ARouter on each tap; nothing happens if no
            // implementation is found or the stored ShareInfo has no web URL.
            WebViewService service = ARouter.getInstance().navigation(WebViewService.class);
            if (service != null && rightButtonBean != null && rightButtonBean.getSubTitle() != null && rightButtonBean.getSubTitle().getWebUrl() != null) {
                service.canHandleUrl(rightButtonBean.getSubTitle().getWebUrl());
            }
        }
    }

    @Override
    public void onProgress(WebView webView, int newProgress) {
        // A value of 100 hides the bar; any other value, for example 40, shows the bar and sets
        // its progress to that value.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }
}
