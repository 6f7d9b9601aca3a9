/*
 * Builds a bottom sheet of tappable text rows from an array of DialogText items, with an optional
 * cancel row set apart below them. Builder.create stacks 60dp rows in a vertical LinearLayout,
 * separates items with inset 0.5dp dividers, and pins the window to the bottom at full display
 * width. Every row, the cancel row included, gets a DialogButtonClickListener that dismisses the
 * sheet and then reports the row's index to the single item listener. Call setItems before create,
 * because create reads the array's length directly.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.DensityUtils;
import app.helper.DeviceUtils;

import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.view.Button;

public class ActionSheetDialog extends androidx.appcompat.app.AppCompatDialog {

    public static class Builder {
        private final Context context;
        private DialogText cancelText;
        private DialogInterface.OnClickListener itemClickListener;
        /**
         * Array order sets each row's reported index, starting at 0.
         */
        private DialogText[] items;

        public Builder(@NonNull Context context2) {
            this.context = context2;
        }

        /**
         * The divider colour is fixed at rgb(244,244,244); create chooses its height and margins.
         */
        private View createDivider() {
            View view = new View(this.context);
            view.setBackgroundColor(Color.rgb(244, 244, 244));
            return view;
        }

        /**
         * An unset size falls back to 15 and an unset color to rgb(16,16,16). A click dismisses,
         * then reports position.
         */
        private View createItemView(Dialog dialog, DialogInterface.OnClickListener onClickListener, DialogText dialogText, int position) {
            // The row is a library Button used through its TextView API.
            TextView textView = new Button(this.context);
            textView.setText(dialogText.getContent());
            textView.setGravity(Gravity.CENTER);
            if (dialogText.getSize() > 0.0f) {
                textView.setTextSize(dialogText.getSize());
            } else {
                textView.setTextSize(15.0f);
            }
            if (dialogText.isBold()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // A colour of 0 counts as unset, so fully transparent black cannot be chosen and falls
            // back to the dark default.
            if (dialogText.getColor() != 0) {
                textView.setTextColor(dialogText.getColor());
            } else {
                textView.setTextColor(Color.rgb(16, 16, 16));
            }
            textView.setOnClickListener(new DialogButtonClickListener(dialog, onClickListener, position));
            return textView;
        }

        public ActionSheetDialog create() {
            // A new dialog is built on each call, so one Builder can produce several sheets.
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this.context, R.style.Dialog);
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundResource(R.drawable.shape_bg_ui_alert_controller);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this.context, 60));
            // Dividers are 0.5dp high, with the float size cut to int by the cast, and inset by
            // 19dp on each side.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPxFloat(this.context, 0.5f));
            dividerParams.leftMargin = DensityUtils.dpToPx(this.context, 19);
            dividerParams.rightMargin = DensityUtils.dpToPx(this.context, 19);
            // With three items, a divider is added after rows 0 and 1 only, because none follows
            // the last row.
            for (int i = 0; i < this.items.length; i++) {
                linearLayout.addView(createItemView(actionSheetDialog, this.itemClickListener, this.items[i], i), rowParams);
                if (i != this.items.length - 1) {
                    linearLayout.addView(createDivider(), dividerParams);
                }
            }
            // The cancel row sits under a full-width 8dp band in the divider colour and reports
            // position -1, so listeners can tell it apart from items numbered 0 and up.
            if (this.cancelText != null) {
                linearLayout.addView(createDivider(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this.context, 8)));
                linearLayout.addView(createItemView(actionSheetDialog, this.itemClickListener, this.cancelText, -1), rowParams);
            }
            actionSheetDialog.setContentView(linearLayout);
            Window window = actionSheetDialog.getWindow();
            // getWindow may return null, and then the bottom placement and animation are skipped.
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A y offset of 0, display-pixel width and bottom gravity together make the sheet
                // span the screen and rest on its lower edge.
                attributes.y = 0;
                attributes.width = DeviceUtils.getDisplayMetrics(this.context).widthPixels;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setAttributes(attributes);
            }
            return actionSheetDialog;
        }

        public Builder setCancelText(DialogText dialogText) {
            this.cancelText = dialogText;
            return this;
        }

        public Builder setItems(DialogText[] dialogTextArr) {
            this.items = dialogTextArr;
            return this;
        }

        public Builder setItemClickListener(DialogInterface.OnClickListener onClickListener) {
            this.itemClickListener = onClickListener;
            return this;
        }
    }

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ActionSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }
}
