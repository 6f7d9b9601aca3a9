package teenager.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.model.activity.ActionHolder;
import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.activity.PasswordKeepOnActivity;

/**
 * Blocking dialog: back press, outside touch and cancel are all turned off, so only the two
 * buttons act.
 */
public class NightDialogFragment extends DialogFragment {

    @Override
    public void Z0(@Nullable Bundle savedInstanceState) {
        super.Z0(savedInstanceState);
        // dialog style 1 with the default theme
        o3(1, 0);
    }

    @Nullable
    @Override
    public View d1(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teenager_sdk_dialog_night, container, false);
    }

    @NonNull
    @Override
    public Dialog h3(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(y(), f3()) {

            // back press must not close this dialog
            @Override
            public void onBackPressed() {
            }
        };
        return dialog;
    }

    @Override
    public void w1() {
        super.w1();
        if (d3() != null) {
            Window window = d3().getWindow();
            if (window != null) {
                // Color 0 is fully transparent ARGB, so only the layout's own background shows;
                // both null checks skip this when there is no window.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void y1(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.y1(view, savedInstanceState);
        Dialog dialog = d3();
        // With these flags and back press swallowed, the dialog cannot be closed except through a
        // button.
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        // monitor app quit
        TextView quitApp = view.findViewById(R.id.tv_night_dialog_quit_app);
        quitApp.setOnClickListener(v -> {
            // Same ActionHolder(2) call as the quit button in FortyMinutesDialogFragment, but
            // without a3() first.
            org.greenrobot.eventbus.EventBus.f().q(new ActionHolder(2));
        });

        View keepOn = view.findViewById(R.id.btn_keep_on);
        keepOn.setOnClickListener(v -> {
            openPasswordKeepOn(v);
        });
    }

    private void openPasswordKeepOn(View view) {
        Intent intent = new Intent(M(), PasswordKeepOnActivity.class);
        Q2(intent);
    }
}
