/*
 * A pager tab title for the magicindicator CommonNavigator: a FrameLayout with one single-line
 * TextView, set up only through Builder. During paging, onEnter and onLeave blend the colour and
 * text size between the normal and selected values by the given fraction, and onSelected and
 * onDeselected toggle bold when selectedBold is set. The getContent* methods give the text's box
 * for the navigator: horizontally centred on this view using the longest line, and vertically
 * measured from the text view's bottom.
 */
package com.yixia.module.common.ui.view;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.helper.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 指示器 table tab view
 */
public class TableTextView extends FrameLayout implements IMeasurablePagerTitleView {

  private final TextView textView;

  /**
   * The text view is only created here; Builder.build configures it and adds it as a child.
   */
  public TableTextView(@NonNull Context context) {
    super(context);
    textView = new TextView(context);
  }

  /*
   * ------------------ IPagerTitleView ----------------------
   */

  private boolean selectedBold;
  /**
   * These styling values are copied in by Builder.build and are 0 when the builder never set them.
   */
  private int selectedColor;
  private int normalColor;
  private float selectedSize;
  private float normalSize;

  @Override public void onSelected(int index, int totalCount) {
    if(selectedBold) {
      // Bold is toggled on selection, while colour and size follow the scroll fraction.
      textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
  }

  @Override public void onDeselected(int index, int totalCount) {
    if(selectedBold) {
      textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    // The blend is skipped when both colours are equal, avoiding a redundant setTextColor on every
    // scroll step.
    if(selectedColor != normalColor) {
      textView.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }
    if(selectedSize != normalSize) {
      // Linear size blend in sp. Example: normal 14, selected 18, enterPercent 0.5 gives 14 + 4 ×
      // 0.5 = 16.
      textView.setTextSize(normalSize + (selectedSize - normalSize) * enterPercent);
    }
  }

  @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    if(selectedColor != normalColor) {
      textView.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
    }
    if(selectedSize != normalSize) {
      // Mirror of onEnter. Example: leavePercent 0.25 gives 18 - 4 × 0.25 = 17.
      textView.setTextSize(selectedSize - (selectedSize - normalSize) * leavePercent);
    }
  }

  @Override public int getContentLeft() {
    Rect bound = new Rect();
    String text;
    // For multi-line text the longest line by character count, not by measured width, sets the
    // content width.
    if(textView.getText().toString().contains("\n")) {
      String[] texts = textView.getText().toString().split("\\n");
      String maxText = "";
      for (String s : texts) {
        if(s.length() > maxText.length()) {
          maxText = s;
        }
      }
      text = maxText;
    } else {
      text = textView.getText().toString();
    }
    textView.getPaint().getTextBounds(text, 0, text.length(), bound);
    int contentWidth = bound.width();
    // Centres the text width on this view's span in its parent. Example: left 200, width 100,
    // content 60 gives 200 + 50 - 30 = 220, and getContentRight gives 280.
    return getLeft() + getWidth() / 2 - contentWidth / 2;
  }

  @Override public int getContentTop() {
    Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
    float contentHeight = metrics.bottom - metrics.top;
    // Uses the font's full top-to-bottom height, ending at the text view's bottom where the text
    // is aligned.
    return (int) (textView.getBottom() - textView.getPaddingBottom() - contentHeight);
  }

  @Override public int getContentRight() {
    Rect bound = new Rect();
    String text;
    if(textView.getText().toString().contains("\n")) {
      String[] texts = textView.getText().toString().split("\\n");
      String maxText = "";
      for (String s : texts) {
        if(s.length() > maxText.length()) {
          maxText = s;
        }
      }
      text = maxText;
    } else {
      text = textView.getText().toString();
    }
    textView.getPaint().getTextBounds(text, 0, text.length(), bound);
    int contentWidth = bound.width();
    return getLeft() + getWidth() / 2 + contentWidth / 2;
  }

  @Override public int getContentBottom() {
    Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
    float contentHeight = metrics.bottom - metrics.top;
    // The bottom is the text view's bottom minus its bottom padding, which matches the BOTTOM
    // gravity set on the text.
    return textView.getBottom() - textView.getPaddingBottom();
  }

  /**
   * Fields left unset stay 0 or false; text must be set before build, since build calls
   * text.toString().
   */
  public static class Builder {

    private final Context context;
    private CharSequence text;
    private int selectedColor;
    private int normalColor;
    private float selectedSize;
    private float normalSize;
    private boolean selectedBold;
    private int padding;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setText(CharSequence text) {
      this.text = text;
      return this;
    }

    public Builder setSelectedColor(int selectedColor) {
      this.selectedColor = selectedColor;
      return this;
    }

    public Builder setNormalColor(int normalColor) {
      this.normalColor = normalColor;
      return this;
    }

    public Builder setSelectedSize(float selectedSize) {
      this.selectedSize = selectedSize;
      return this;
    }

    public Builder setNormalSize(float normalSize) {
      this.normalSize = normalSize;
      return this;
    }

    public Builder setSelectedBold(boolean selectedBold) {
      this.selectedBold = selectedBold;
      return this;
    }

    public Builder setPadding(int padding) {
      this.padding = padding;
      return this;
    }

    public TableTextView build() {
      TableTextView view = new TableTextView(context);
      view.selectedColor = selectedColor;
      view.normalColor = normalColor;
      view.selectedSize = selectedSize;
      view.normalSize = normalSize;
      view.selectedBold = selectedBold;
      // Single line with an end ellipsis, so long titles cannot grow taller than the tab.
      view.textView.setMaxLines(1);
      view.textView.setEllipsize(TextUtils.TruncateAt.END);
      view.textView.setText(text);
      view.textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
      Paint paint = new Paint();
      // Width is measured at the larger of the two sizes, converted from sp to pixels, so the text
      // growing to the selected size does not change the tab width. Example: normal 14sp and
      // selected 18sp are measured at 18sp.
      paint.setTextSize(DensityUtils.spToPx(context, Math.max(selectedSize, normalSize)));
      float textWidth = paint.measureText(text.toString());
      // Tab width is the text width plus padding on both sides; the height fills the parent.
      LayoutParams lp = new LayoutParams((int) textWidth + padding * 2, LayoutParams.MATCH_PARENT);
      // Places the text view at the bottom centre of the frame, which the getContent* values rely
      // on.
      lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
      view.addView(view.textView, lp);
      return view;
    }
  }
}
