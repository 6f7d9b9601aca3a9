/*
 * Shows the teenager_sdk_dialog_today layout as a dialog that, unlike the forty-minute and night
 * dialogs, keeps normal back handling and closes on an outside touch. Its quit text and its
 * set-mode text both call a3. The set-mode handler then builds an Intent for SetKidsModeActivity
 * from y() and passes it to Q2. d1 inflates the layout, w1 sets a transparent window background on
 * the Dialog from d3(), and y1 wires the two listeners.
 */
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

import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.activity.SetKidsModeActivity;

public class TodayDialogFragment extends DialogFragment {

    @Override
    public void Z0(@Nullable Bundle savedInstanceState) {
        super.Z0(savedInstanceState);
        // dialog style 1 with the default theme
        o3(1, 0);
    }

    @Nullable
    @Override
    public View d1(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teenager_sdk_dialog_today, container, false);
    }

    @Override
    public void w1() {
        super.w1();
        if (d3() != null) {
            Window window = d3().getWindow();
            if (window != null) {
                // Color 0 is transparent, so only the inflated layout shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void y1(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.y1(view, savedInstanceState);
        Dialog dialog = d3();
        if (null != dialog) {
            // Set to true here, so tapping outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(true);
        }

        TextView setMode = view.findViewById(R.id.tv_set_teenager_mode);

        TextView quitApp = view.findViewById(R.id.tv_quit_app);
        quitApp.setOnClickListener(this::dismissDialog);

        setMode.setOnClickListener(this::openKidsModeSettings);
    }

    private void dismissDialog(View view) {
        a3();
    }

    /**
     * jump to {@link SetKidsModeActivity} page
     */
    private void openKidsModeSettings(View view) {
        a3();

        Intent intent = new Intent(y(), SetKidsModeActivity.class);
        Q2(intent);
    }
}
