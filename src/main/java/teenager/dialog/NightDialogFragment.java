/*
 * Shows the teenager_sdk_dialog_night layout as a dialog that neither back press nor an outside
 * touch closes. Its quit text posts an ActionHolder with ACTION_TWO on the default EventBus while
 * the dialog stays shown, and the keep-on button opens PasswordKeepOnActivity. The style set in
 * onCreate feeds getTheme in onCreateDialog, and onStart makes the window background transparent
 * after the dialog is built.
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

import app.model.activity.ActionHolder;
import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.activity.PasswordKeepOnActivity;

public class NightDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog style 1 with the default theme
        setStyle(1, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teenager_sdk_dialog_night, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), getTheme()) {

            // back press must not close this dialog
            @Override
            public void onBackPressed() {
            }
        };
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Color 0 is transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(false);
            // Unlike the forty-minute dialog, this one is also marked non-cancelable, so back
            // press is blocked by the dialog's own flag as well as by the empty onBackPressed.
            dialog.setCancelable(false);
        }

        // monitor app quit
        TextView quitApp = view.findViewById(R.id.tv_night_dialog_quit_app);
        quitApp.setOnClickListener(v -> {
            // Same ActionHolder(ACTION_TWO) call as the quit button in FortyMinutesDialogFragment,
            // but without dismiss() first.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionHolder(ActionHolder.ActionFlags.ACTION_TWO));
        });

        View keepOn = view.findViewById(R.id.btn_keep_on);
        // btn_keep_on is looked up as a plain View, so any view type with this id in the layout
        // works.
        keepOn.setOnClickListener(v -> {
            openPasswordKeepOn(v);
        });
    }

    private void openPasswordKeepOn(View view) {
        Intent intent = new Intent(getContext(), PasswordKeepOnActivity.class);
        // Uses the fragment's own startActivity rather than getContext(), and leaves the dialog
        // open.
        startActivity(intent);
    }
}
