package app.core.base;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.ui.SplashActivity;
import com.yixia.know.R;

import app.network.NetworkChangeListener;
import app.ui.binding.PrivacyDialogBinding;
import app.ui.binding.SplashBinding;

/**
 * The launcher: asks for consent to the privacy terms on the first start, then opens the main
 * screen.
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

    @Override
    public void enterMain(boolean isFirstLaunch) {
        ARouter.getInstance().build("/home/index").navigation(this);
        finish();
    }
}
