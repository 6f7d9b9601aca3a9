/*
 * Lets a view act as a dialog button. A click on the view calls the stored
 * DialogInterface.OnClickListener with the stored dialog and which value.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.base.lib.ui.ClickListener;

public class DialogClickAction extends ClickListener {

    private final Dialog dialog;
    private final DialogInterface.OnClickListener listener;
    private final int which;

    public DialogClickAction(Dialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onViewClick(View view) {
        // Passes the values given at construction, not the clicked view.
        this.listener.onClick(dialog, which);
    }
}
