/*
 * Click handler for dialog buttons: it dismisses the given dialog and then, if a listener was
 * supplied, reports the click with the stored position, passing the same dialog as the
 * DialogInterface.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener {
    private Dialog dialog;
    private DialogInterface.OnClickListener onClickListener;
    private int position;

    public DialogButtonClickListener(Dialog dialog2, DialogInterface.OnClickListener onClickListener2, int position2) {
        this.dialog = dialog2;
        this.onClickListener = onClickListener2;
        this.position = position2;
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens even when no listener was supplied, so every button closes its dialog.
        this.dialog.dismiss();
        if (this.onClickListener != null) {
            this.onClickListener.onClick(this.dialog, this.position);
        }
    }

}
