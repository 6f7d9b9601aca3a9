/*
 * Builds an alert dialog from layout_ui_alert with an optional title, a required message and up to
 * two buttons, each styled from a DialogText. create fills the views, hides any button whose text
 * was not set, and wires each button shown. With a listener, a click passes the dialog and 0 for
 * cancel or 1 for ok, and the dialog stays open. Without one, the click only dismisses the dialog.
 * show builds and displays a dialog in one step.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.yixia.module.common.ui.R;

public class MessageDialog extends androidx.appcompat.app.AppCompatDialog {

    public static class Builder {
        private final Context context;
        /**
         * Controls only outside touches, through setCanceledOnTouchOutside, and defaults to false.
         */
        private boolean cancelable;
        private DialogInterface.OnClickListener cancelListener;
        private DialogText cancelText;
        private DialogText message;
        private DialogInterface.OnClickListener okListener;
        private DialogText okText;
        private DialogText title;

        public Builder(@NonNull Context context2) {
            this.context = context2;
        }

        /**
         * A supplied listener replaces the default dismiss, so it must close the dialog itself if
         * needed.
         */
        private void onCancelClicked(MessageDialog messageDialog, View view) {
            if (this.cancelListener != null) {
                this.cancelListener.onClick(messageDialog, 0);
            } else {
                messageDialog.dismiss();
            }
        }

        private void onOkClicked(MessageDialog messageDialog, View view) {
            if (this.okListener != null) {
                this.okListener.onClick(messageDialog, 1);
            } else {
                messageDialog.dismiss();
            }
        }

        public MessageDialog create() {
            MessageDialog messageDialog = new MessageDialog(this.context, R.style.Dialog);
            View contentView = View.inflate(this.context, R.layout.layout_ui_alert, null);
            TextView titleView = contentView.findViewById(R.id.title_tv);
            TextView messageView = contentView.findViewById(R.id.msg_tv);
            TextView cancelView = contentView.findViewById(R.id.btn_cancel);
            TextView okView = contentView.findViewById(R.id.btn_ok);
            // The title is made visible only when one was set; otherwise it keeps the visibility
            // defined in the layout.
            if (this.title != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(this.title.getContent());
                // Size, bold and colour apply only when set (above 0, true, non-zero); otherwise
                // the layout's styling stays in place.
                if (this.title.getSize() > 0.0f) {
                    titleView.setTextSize(this.title.getSize());
                }
                if (this.title.isBold()) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (this.title.getColor() != 0) {
                    titleView.setTextColor(this.title.getColor());
                }
            }
            // message is read without a null check, so create throws NullPointerException if
            // setMessage was never called.
            messageView.setText(this.message.getContent());
            if (this.message.getSize() > 0.0f) {
                messageView.setTextSize(this.message.getSize());
            }
            if (this.message.isBold()) {
                messageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (this.message.getColor() != 0) {
                messageView.setTextColor(this.message.getColor());
            }
            if (this.cancelText != null) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText(this.cancelText.getContent());
                if (this.cancelText.getSize() > 0.0f) {
                    cancelView.setTextSize(this.cancelText.getSize());
                }
                if (this.cancelText.isBold()) {
                    cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (this.cancelText.getColor() != 0) {
                    cancelView.setTextColor(this.cancelText.getColor());
                }
                // The lambda captures messageDialog, so the handler acts on this instance.
                cancelView.setOnClickListener(view -> onCancelClicked(messageDialog, view));
            } else {
                // GONE removes the button from layout as well as from view.
                cancelView.setVisibility(View.GONE);
            }
            if (this.okText != null) {
                okView.setVisibility(View.VISIBLE);
                okView.setText(this.okText.getContent());
                if (this.okText.getSize() > 0.0f) {
                    okView.setTextSize(this.okText.getSize());
                }
                if (this.okText.isBold()) {
                    okView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (this.okText.getColor() != 0) {
                    okView.setTextColor(this.okText.getColor());
                }
                okView.setOnClickListener(view -> onOkClicked(messageDialog, view));
            } else {
                okView.setVisibility(View.GONE);
            }
            // Only outside touches are configured here; cancelling with the back key keeps the
            // dialog's default behaviour.
            messageDialog.setCanceledOnTouchOutside(this.cancelable);
            messageDialog.setContentView(contentView);
            return messageDialog;
        }

        public Builder setCancelText(DialogText dialogText) {
            this.cancelText = dialogText;
            return this;
        }

        public Builder setMessage(DialogText dialogText) {
            this.message = dialogText;
            return this;
        }

        public Builder setOkText(DialogText dialogText) {
            this.okText = dialogText;
            return this;
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice gives two dialogs.
         */
        public MessageDialog show() {
            MessageDialog create = create();
            create.show();
            return create;
        }

        /**
         * Passing a null listener restores dismiss-on-click for this button.
         */
        public Builder setCancelText(DialogText dialogText, DialogInterface.OnClickListener onClickListener) {
            this.cancelText = dialogText;
            this.cancelListener = onClickListener;
            return this;
        }

        public Builder setOkText(DialogText dialogText, DialogInterface.OnClickListener onClickListener) {
            this.okText = dialogText;
            this.okListener = onClickListener;
            return this;
        }

        public Builder setTitle(DialogText dialogText) {
            this.title = dialogText;
            return this;
        }

        /**
         * Plain-text shortcut with default size, style and colour. It keeps any listener set
         * earlier.
         */
        public Builder setCancelText(String text) {
            return setCancelText(new DialogText(text));
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }
}
