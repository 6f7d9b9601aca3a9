/*
 * Shows the teenager_sdk_dialog_forty_minutes layout as a dialog that neither back press nor an
 * outside touch closes, so the user has to pick one of its two buttons. The quit button dismisses
 * the dialog and posts an ActionHolder with ACTION_TWO on the default EventBus. The set-mode
 * button opens PasswordKeepOnActivity without dismissing. The style set in onCreate is what
 * getTheme hands to the dialog built in onCreateDialog, and onStart clears the window background
 * once the dialog exists.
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

public class FortyMinutesDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog style 1 with the default theme
        setStyle(1, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teenager_sdk_dialog_forty_minutes, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with getTheme(), which returns the theme fixed by setStyle in onCreate, so that
        // call has to stay in onCreate.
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
                // Color 0 is fully transparent; it removes the window's default background so only
                // the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Only the touch-outside cancel is turned off here; setCancelable is left as it is,
            // unlike in NightDialogFragment.
            dialog.setCanceledOnTouchOutside(false);
        }

        TextView setMode = view.findViewById(R.id.tv_set_teenager_mode);

        // monitor app quit
        TextView quitApp = view.findViewById(R.id.tv_quit_app);
        quitApp.setOnClickListener(this::quitApp);

        setMode.setOnClickListener(this::openPasswordSetting);
    }

    private void quitApp(View view) {
        // dismiss() runs first, then the same ActionHolder(ACTION_TWO) call the night dialog makes.
        dismiss();

        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionHolder(ActionHolder.ActionFlags.ACTION_TWO));
    }

    /**
     * jump to {@link PasswordKeepOnActivity} page
     */
    private void openPasswordSetting(View view) {
        // Launched through getContext(), and the dialog stays open behind the new activity.
        Intent intent = new Intent(getContext(), PasswordKeepOnActivity.class);
        getContext().startActivity(intent);
    }
}
