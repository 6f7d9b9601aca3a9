/*
 * Pager tab title assembled by Builder: a one-line text view sized to fit its text plus padding,
 * and a hidden badge in the top-end corner shown by setCount. As the pager scrolls, onEnter and
 * onLeave blend text color and size between the stored values by the scroll fraction. The
 * getContent methods report the text's bounds so an indicator can line up with the text rather
 * than with the whole tab.
 */
package com.yixia.know.view;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yixia.know.R;

import app.helper.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class TableTextView extends FrameLayout implements IMeasurablePagerTitleView {

    /**
     * Both child views are created in the constructor but only added to the layout by
     * Builder.build, so a TableTextView made with the constructor alone shows nothing.
     */
    private final TextView textView;
    private float normalSize;
    private float selectedSize;
    private int normalColor;
    private int selectedColor;
    private boolean selectedBold;
    private final TextView countView;

    public TableTextView(@NonNull Context context) {
        super(context);
        textView = new TextView(context);
        countView = new TextView(context);
    }


    public static class Builder {
        private final Context context;
        private int padding;
        private CharSequence text;
        private float selectedSize;
        private float normalSize;
        private int normalColor;
        private int selectedColor;
        private boolean selectedBold;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * text must be set before build, because its toString is measured here; the width uses the
         * larger of the two sizes so the text still fits at its largest size.
         */
        public TableTextView build() {
            TableTextView tableTextView = new TableTextView(context);
            tableTextView.normalColor = selectedColor;
            tableTextView.selectedColor = normalColor;
            tableTextView.normalSize = selectedSize;
            tableTextView.selectedSize = normalSize;
            tableTextView.selectedBold = selectedBold;
            tableTextView.textView.setMaxLines(1);
            tableTextView.textView.setEllipsize(TextUtils.TruncateAt.END);
            tableTextView.textView.setText(text);
            tableTextView.textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            Paint textPaint = new Paint();
            textPaint.setTextSize(DensityUtils.spToPx(context, Math.max(selectedSize,normalSize)));
            float textWidth = textPaint.measureText(text.toString());
            // Example: text measuring 56.8px at the larger size with padding 10 gives (int)56.8 +
            // 20 = 76px; the cast truncates before the padding is added.
            int tableWidth = (int) textWidth+padding*2;

            LayoutParams layoutParams = new LayoutParams(tableWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            tableTextView.addView(tableTextView.textView, layoutParams);

            // The badge starts hidden with a 12dp minimum square; setCount shows it and widens it
            // for two-digit counts.
            tableTextView.countView.setBackgroundResource(R.drawable.shape_color_ff2348_r7);
            tableTextView.countView.setTextSize(9f);
            tableTextView.countView.setTextColor(Color.WHITE);
            tableTextView.countView.setVisibility(GONE);
            tableTextView.countView.setGravity(Gravity.CENTER);
            tableTextView.countView.setMinWidth(DensityUtils.dpToPx(context,12));
            tableTextView.countView.setMinHeight(DensityUtils.dpToPx(context,12));

            LayoutParams layoutCountParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutCountParams.gravity = Gravity.END;
            // Sits at the top-end corner, 6dp down and 2dp in from the end edge.
            layoutCountParams.setMargins(0, DensityUtils.dpToPx(context,6), DensityUtils.dpToPx(context,2), 0);
            tableTextView.addView(tableTextView.countView, layoutCountParams);
            return tableTextView;
        }

        public Builder normalColor(int mNormalColor) {
            this.normalColor = mNormalColor;
            return this;
        }

        public Builder normalSize(float mNormalSize) {
            this.normalSize = mNormalSize;
            return this;
        }

        public Builder padding(int mPadding) {
            this.padding = mPadding;
            return this;
        }

        public Builder selectedBold(boolean mSelectedBold) {
            this.selectedBold = mSelectedBold;
            return this;
        }


        public Builder selectedColor(int mSelectedColor) {
            this.selectedColor = mSelectedColor;
            return this;
        }

        public Builder selectedSize(float mSelectedSize) {
            this.selectedSize = mSelectedSize;
            return this;
        }

        public Builder text(CharSequence mText) {
            this.text = mText;
            return this;
        }
    }

    /**
     * No-op; text color and size change only through onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {

    }

    /**
     * At enterPercent 0 the text uses the selectedColor and selectedSize fields, and at 1 the
     * normal ones; setTextSize takes sp. Example: selectedSize 18, normalSize 14 and enterPercent
     * 0.25 give 18 + (14 - 18) * 0.25 = 17. Equal values skip the update.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (normalColor != selectedColor) {
            textView.setTextColor(ArgbEvaluatorHolder.eval(enterPercent,selectedColor,normalColor) );
        }
        if (normalSize != selectedSize) {
            textView.setTextSize(selectedSize + (normalSize - selectedSize) * enterPercent);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    /**
     * Moves size from normalSize at leavePercent 0 to selectedSize at 1, mirroring onEnter.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (normalColor != selectedColor) {
            // Color mirrors onEnter: normalColor at leavePercent 0, selectedColor at 1.
            textView.setTextColor(ArgbEvaluatorHolder.eval(leavePercent,normalColor,selectedColor) );
        }
        if (normalSize != selectedSize) {
            textView.setTextSize(normalSize - (normalSize - selectedSize) * leavePercent);
        }
    }

    /**
     * Picks the longest line by character count when the text holds line breaks, and centers its
     * width on the tab. Example: getLeft 100, width 80 and a text 40 wide give 100 + 40 - 20 =
     * 120.
     */
    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        String str = "";
        if(textView.getText().toString().contains("\n")){
            String[] strArray = textView.getText().toString().split("\\n");
            for (String temp:strArray){
                if(temp.length() > str.length()){
                    str = temp;
                }
            }
        }else{
            str = textView.getText().toString();
        }
        // getTextBounds gives the drawn glyph bounds, which can be narrower than the advance width
        // measured in build.
        textView.getPaint().getTextBounds(str, 0, str.length(), rect);
        int textWidth = rect.width();
        return getLeft()+(getWidth()/2)  - (textWidth/2);
    }

    /**
     * Relative to this view's own top; unlike left and right, no getTop offset is added. The
     * height spans the font's full top-to-bottom metrics, ending at the text view's bottom where
     * the text is aligned.
     */
    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Example: text view bottom 60, bottom padding 4, font top -16 and font bottom 4 give 60 -
        // 4 - 20 = 36.
        return (int) (textView.getBottom() - textView.getPaddingBottom() - textHeight);
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        String str = "";
        if(textView.getText().toString().contains("\n")){
            String[] strArray = textView.getText().toString().split("\\n");
            for (String temp:strArray){
                if(temp.length() > str.length()){
                    str = temp;
                }
            }
        }else{
            str = textView.getText().toString();
        }
        textView.getPaint().getTextBounds(str, 0, str.length(), rect);
        int textWidth = rect.width();
        // Same centered width as getContentLeft, so right minus left equals the text width, one
        // pixel less when that width is odd because of integer halving.
        return getLeft()+(getWidth()/2)  + (textWidth/2);
    }

    @Override
    public int getContentBottom() {
        // Uses the text view's coordinates within this tab, the same frame as getContentTop.
        return textView.getBottom() - textView.getPaddingBottom();
    }

    /**
     * Counts 1 to 9 get a 12dp minimum width and 10 to 99 get 20dp; above 99 shows three dots at
     * 20dp, and zero or negative hides the badge. The minimum width is set on each call because
     * the one badge view is reused as the count changes.
     */
    public void setCount(int count){
        if(count > 0 && count <=99){
            if(count >=10){
                countView.setMinWidth(DensityUtils.dpToPx(getContext(),20));
            }else{
                countView.setMinWidth(DensityUtils.dpToPx(getContext(),12));
            }

            countView.setVisibility(VISIBLE);
            countView.setText(count+"");
        }else if(count > 99){
            countView.setMinWidth(DensityUtils.dpToPx(getContext(),20));
            countView.setVisibility(VISIBLE);
            countView.setText("···");
        }else{
            countView.setVisibility(GONE);
        }
    }
}
