/*
 * Builds dialogs from a builder that holds texts, a theme style and window gravity. create
 * inflates a fixed layout with title, description, ok and cancel views, and shows each text view
 * only when its text is set. createWithLayout inflates any caller layout and only styles the
 * window. Both give the window a transparent background and a zero y offset, then place it with
 * the chosen gravity, which defaults to bottom-centered.
 */
package app.share.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yixia.know.R;

public class CenterDialog extends AppCompatDialog {

    public CenterDialog(Context context) {
        super(context);
    }

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CenterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters return the builder for chaining. Values set after create do not change a dialog that
     * is already built.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String content;
        private String okText;
        private int styleRes = R.style.DialogBottom;
        private int gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public CenterDialog create(){
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_center_classic_layout, null);
            CenterDialog dialog = new CenterDialog(context, styleRes);
            dialog.setContentView(view);

            // A null or empty ok text hides the ok button entirely. For example, setOkText("")
            // leaves only the cancel button visible.
            if (!TextUtils.isEmpty(okText)){
                view.findViewById(R.id.bt_dialog_ok).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.bt_dialog_ok)).setText(okText);
            }else {
                view.findViewById(R.id.bt_dialog_ok).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(title)){
                ((TextView) view.findViewById(R.id.tv_dialog_title)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            }else {
                view.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(content)){
                ((TextView) view.findViewById(R.id.tv_dialog_desc)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_dialog_desc)).setText(content);
            }else {
                view.findViewById(R.id.tv_dialog_desc).setVisibility(View.GONE);
            }

            // The cancel button always just dismisses the dialog.
            view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(v -> dialog.dismiss());


            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                // Wraps the content width, unlike createWithLayout, which stretches to full width.
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setGravity(gravity);

                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Inflates the given layout resource and wires none of its views, so any click handling
         * must be set on the returned dialog's content.
         */
        public CenterDialog createWithLayout(int layoutId) {

            View view = LayoutInflater.from(context).inflate(layoutId, null);

            CenterDialog dialog = new CenterDialog(context, styleRes);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            if (window != null) {
                // Here the style resource also serves as the window animation. create applies it
                // only as the dialog theme.
                window.setWindowAnimations(styleRes);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setGravity(gravity);

                window.setAttributes(lp);
            }
            return dialog;
        }


        /**
         * The chosen style is used as the dialog theme by both create methods.
         */
        public Builder setStyle(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }
    }


}
