/*
 * Shows a bottom dialog with six playback-speed buttons wired to a PlayerControlCallback. build()
 * reads the current speed from the callback to mark the matching button, and a single
 * SpeedClickListener serves all six buttons. On a click it closes the dialog and maps the clicked
 * view id to a speed. setCallback must be called before build(), because build() calls getSpeed()
 * on it.
 */
package app.video.share.dialog;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.helper.DeviceUtils;
import com.base.lib.ui.ClickListener;
import app.player.PlayerControlCallback;

import com.yixia.module.video.core.R;

/**
 * Dialog shell; only SpeedDialogBuilder creates and configures it.
 */
public class SpeedDialog extends AppCompatDialog {

    private SpeedDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class SpeedDialogBuilder {

        private final Context context;
        private PlayerControlCallback callback;
        private boolean night;

        public SpeedDialogBuilder(Context context) {
            this.context = context;
        }

        public SpeedDialog build() {
            SpeedDialog dialog = new SpeedDialog(context);
            View view = View.inflate(context, night ? R.layout.m_video_dialog_share_speed_night : R.layout.m_video_dialog_share_speed_white, null);
            TextView tv_speed_05 = view.findViewById(R.id.btn_speed_05_x);
            TextView tv_speed_075 = view.findViewById(R.id.btn_speed_075_x);
            TextView tv_speed_100 = view.findViewById(R.id.btn_speed_100_x);
            TextView tv_speed_125 = view.findViewById(R.id.btn_speed_125_x);
            TextView tv_speed_150 = view.findViewById(R.id.btn_speed_150_x);
            TextView tv_speed_200 = view.findViewById(R.id.btn_speed_200_x);

            // One listener serves all six buttons and tells them apart by view id.
            SpeedClickListener listener = new SpeedClickListener(dialog, callback);

            tv_speed_05.setOnClickListener(listener);
            tv_speed_075.setOnClickListener(listener);
            tv_speed_100.setOnClickListener(listener);
            tv_speed_125.setOnClickListener(listener);
            tv_speed_150.setOnClickListener(listener);
            tv_speed_200.setOnClickListener(listener);

            // Equality works here because each listed speed is exactly representable as a float;
            // any other value, such as 1.1, falls to the last branch and marks the 1.0x button.
            float speed = callback.getSpeed();
            if (speed == 0.5f) {
                highlightSelected(tv_speed_05, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);

            } else if (speed == 0.75f) {
                highlightSelected(tv_speed_075, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);

            } else if (speed == 1.25f) {
                highlightSelected(tv_speed_125, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);

            } else if (speed == 1.5f) {
                highlightSelected(tv_speed_150, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);

            } else if (speed == 2f) {
                highlightSelected(tv_speed_200, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);

            } else {
                highlightSelected(tv_speed_100, tv_speed_05, tv_speed_075, tv_speed_100, tv_speed_125, tv_speed_150, tv_speed_200);
            }

            dialog.setContentView(view);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.DialogBottom); // 添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels; //宽度为屏幕宽度
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dialogWindow.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * The selected view is also passed among views, and identity comparison marks only it. For
         * example, tv_speed_150 selects that button and clears the other five.
         */
        private void highlightSelected(View selectedView, View... views) {
            for (View view : views) {
                view.setSelected(view == selectedView);
            }
        }

        public SpeedDialogBuilder setCallback(PlayerControlCallback callback) {
            this.callback = callback;
            return this;
        }

        public SpeedDialogBuilder setNight(boolean night) {
            this.night = night;
            return this;
        }
    }

    /**
     * Applies the tapped speed to the player through the callback.
     */
    public static final class SpeedClickListener extends ClickListener {

        private final Dialog dialog;
        private PlayerControlCallback callback;

        public SpeedClickListener(Dialog dialog, PlayerControlCallback callback) {
            this.dialog = dialog;
            this.callback = callback;
        }

        @Override
        public void onViewClick(View v) {
            // Dismissing first means the dialog closes even when no callback was supplied.
            dialog.dismiss();
            if (callback == null) return;

            int i = v.getId();
            // An id outside the six speed buttons leaves the speed unchanged.
            if (i == R.id.btn_speed_05_x) {
                callback.setSpeed(0.5f);

            } else if (i == R.id.btn_speed_075_x) {
                callback.setSpeed(0.75f);

            } else if (i == R.id.btn_speed_100_x) {
                callback.setSpeed(1f);

            } else if (i == R.id.btn_speed_125_x) {
                callback.setSpeed(1.25f);

            } else if (i == R.id.btn_speed_150_x) {
                callback.setSpeed(1.5f);

            } else if (i == R.id.btn_speed_200_x) {
                callback.setSpeed(2f);

            }
        }
    }
}
