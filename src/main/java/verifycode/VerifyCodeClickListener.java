/*
 * Opens a hidden local config screen after repeated taps and a correct time-based code. onClick
 * counts taps and, on the eleventh, shows a numeric input dialog. Its confirm listener builds a
 * TOTP generator with a 30-second step and opens LocalConfigActivity only when the typed code
 * equals the current code.
 */
package verifycode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.yixia.know.R;
import com.yixia.module.common.ui.activity.LocalConfigActivity;

import app.otp.TotpGenerator;
import app.otp.TimeCorrectionStore;
import app.otp.TimeStep;
import app.helper.DensityUtils;

public class VerifyCodeClickListener implements View.OnClickListener {

    /**
     * Tap counter kept per listener instance. It carries over between dialogs and resets to 0 when
     * the dialog opens.
     */
    private int clickCount;

    @Override
    public void onClick(View v) {
        // Ten taps raise the count from 0 to 10 and return. The eleventh tap sees 10, resets the
        // count to 0 and shows the dialog.
        if (clickCount < 10) {
            clickCount++;
            return;
        } else {
            clickCount = 0;
        }

        Context context = v.getContext();
        EditText editText = new EditText(context);
        editText.setMaxLines(1);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        FrameLayout layout = new FrameLayout(context);
        // Gives a 40dp-tall input with 50dp side margins and 20dp top and bottom margins inside
        // the frame.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, 40)
        );
        lp.leftMargin = lp.rightMargin = DensityUtils.dpToPx(context, 50);
        lp.topMargin = lp.bottomMargin = DensityUtils.dpToPx(context, 20);
        layout.addView(editText, lp);

        editText.setGravity(Gravity.CENTER);

        new AlertDialog.Builder(context)
                .setTitle("输入动态验证码")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setView(layout)
                .setPositiveButton("确定", new ConfirmClickListener(editText))
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    public static class ConfirmClickListener
            implements DialogInterface.OnClickListener {

        private final EditText editText;


        public ConfirmClickListener(EditText editText) {
            this.editText = editText;
        }

        /**
         * A fresh clock store and generator are built on every confirm. The typed code must match
         * exactly; on a mismatch the dialog closes with no message.
         */
        private void verify(Context context, String code) {
            TimeCorrectionStore clock = new TimeCorrectionStore(context);
            TimeStep timeStep = new TimeStep(30L);
            TotpGenerator generator = new TotpGenerator(
                    clock,
                    timeStep,
                    "YOUR_TOTP_SECRET"
            );
            if (code.equals(generator.currentCode())) {
                context.startActivity(new Intent(context, LocalConfigActivity.class));
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            verify(editText.getContext(), editText.getText().toString());
        }
    }
}
