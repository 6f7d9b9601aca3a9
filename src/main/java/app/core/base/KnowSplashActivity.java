package app.core.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.ui.SplashActivity;
import com.yixia.know.R;

import app.network.NetworkChangeListener;
import app.share.links.AgreementPages;
import app.ui.binding.PrivacyDialogBinding;
import app.ui.binding.SplashBinding;
import question.route.UriRouter;

/**
 * The launcher: asks for consent to the privacy terms on the first start, then opens the main
 * screen. It also takes the app's links (know://app/..., a push's tap): once there is consent,
 * the link opens over the main screen.
 */
public class KnowSplashActivity extends SplashActivity {

    @Override
    public void initView() {
        setContentView(SplashBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAfterReady() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showPrivacyDialog(DialogInterface.OnClickListener dismissListener, DialogInterface.OnClickListener refuseListener) {
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.Dialog);
        PrivacyDialogBinding binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // only a button closes it
        dialog.setCancelable(false);
        binding.agreeButton.setOnClickListener(v -> dismissListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        binding.disagreeButton.setOnClickListener(v -> refuseListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        // the terms' links open them in the web page
        binding.messageButton.setOnClickListener(v -> AgreementPages.NAVIGATOR.openUserAgreement());
        binding.messageButton2.setOnClickListener(v -> AgreementPages.NAVIGATOR.openPrivacyPolicy());
        dialog.show();
    }

    /**
     * What the start left out without consent: the network listener, push, statistics, player.
     */
    @Override
    public void initSdks() {
        KnowApplication.startSdks(getApplicationContext(), true);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeListener(getApplicationContext()));
    }

    /** A link that comes while the consent dialog shows (singleTop): it opens once there is consent. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void enterMain(boolean isFirstLaunch) {
        Uri link = getIntent().getData();
        ARouter.getInstance().build("/home/index").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                UriRouter.openUriWithoutActivity(link);
            }
        });
        finish();
    }
}
