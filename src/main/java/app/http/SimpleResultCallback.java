/*
 * Base ResultCallback that remembers the source type of the latest result and carries an optional
 * dialog, refresh flag and list position for subclasses. Success, error and complete are forwarded
 * to CallbackDispatcher just as the interface defaults do.
 */
package app.http;

import android.app.Dialog;

public abstract class SimpleResultCallback<T> implements ResultCallback<T> {
    /**
     * Starts at 0, equal to DataSource.NETWORK, so isCacheType stays false until onTypeChanged
     * reports CACHE.
     */
    private int dataType;
    private Dialog dialog;
    private boolean refresh;
    private int position;

    public SimpleResultCallback(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Stores the type instead of forwarding it to CallbackDispatcher as the interface default
     * does.
     */
    @Override
    public void onTypeChanged(int type) {
        this.dataType = type;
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

    public SimpleResultCallback() {
    }

    public SimpleResultCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    public SimpleResultCallback(boolean refresh, Dialog dialog) {
        this.refresh = refresh;
        this.dialog = dialog;
    }

    public SimpleResultCallback(int position, Dialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    public SimpleResultCallback(boolean refresh, Dialog dialog, int position) {
        this.refresh = refresh;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onError(int code, String throwable) {
        CallbackDispatcher.dispatchError(this, code, throwable);
    }

    @Override
    public void onComplete(int code) {
        CallbackDispatcher.dispatchComplete(this, code);
    }

    @Override
    public void onSuccess(T data) {
        CallbackDispatcher.dispatchSuccess(this, data);
    }

    /**
     * For example, after onTypeChanged(1) this returns true, and after onTypeChanged(0) it returns
     * false.
     */
    public boolean isCacheType() {
        return dataType == Result.DataSource.CACHE;
    }
}
