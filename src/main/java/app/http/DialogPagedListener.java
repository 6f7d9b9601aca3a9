package app.http;

import android.app.Dialog;

import io.reactivex.rxjava3.functions.Function;

/**
 * Fields are set only through the constructors; any field a constructor leaves out stays false,
 * null or 0.
 */
public abstract class DialogPagedListener<T, M> implements Function<T, M> {

    private Dialog dialog;
    private boolean refresh;
    private int position;

    /**
     * Leaves the dialog null and the position 0.
     */
    public DialogPagedListener(boolean refresh) {
        this.refresh = refresh;
    }

    public Dialog getDialog() {
        return dialog;
    }


    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public DialogPagedListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public DialogPagedListener(boolean refresh, Dialog dialog) {
        this.refresh = refresh;
        this.dialog = dialog;
    }

    public DialogPagedListener(int position, Dialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    public DialogPagedListener(boolean refresh, Dialog dialog, int position) {
        this.refresh = refresh;
        this.dialog = dialog;
        this.position = position;
    }
}
