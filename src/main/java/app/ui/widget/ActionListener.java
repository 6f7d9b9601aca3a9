/*
 * Callback pair for a two-way choice; implementers get onConfirm or onCancel, with no arguments.
 */
package app.ui.widget;

public interface ActionListener {
    void onCancel();

    void onConfirm();
}
