/*
 * A fixed key/value row inflated from widget_kv: an optional icon, a title, a value with hint, and
 * an arrow. All text, sizes, colours and visibility come from KVWidget styled attributes at
 * construction, with defaults of 15sp text, dark grey title, grey value and a hidden arrow.
 * Afterwards callers read or change the row through the view getters, getValue and setContent.
 */
package com.yixia.module.common.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.module.common.ui.R;

public class KVWidget extends ConstraintLayout {

  /**
   * Final, so each view is looked up once from the inflated layout.
   */
  private final TextView titleView, valueView;

  private final ImageView arrowView;

  public KVWidget(@NonNull Context context) {
    this(context, null, 0);
  }

  public KVWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KVWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflates widget_kv with this layout as its parent, so the views are added as its children.
    LayoutInflater.from(context).inflate(R.layout.widget_kv, this);

    // The icon is kept local: its visibility is only changed here, when an icon attribute is
    // present.
    ImageView iconView = findViewById(R.id.iv_icon);
    titleView = findViewById(R.id.tv_key);
    valueView = findViewById(R.id.tv_value);
    arrowView = findViewById(R.id.iv_enter_arrow);

    // Without attributes, the inflated layout's own values are kept unchanged.
    if(attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KVWidget);
      Drawable icon = a.getDrawable(R.styleable.KVWidget_icon);
      if(icon != null) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(VISIBLE);
      }
      titleView.setText(a.getString(R.styleable.KVWidget_title));
      // Sizes are applied in pixels; the 15sp default is converted to pixels with the display
      // metrics first.
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.KVWidget_title_size,
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.getResources().getDisplayMetrics())));
      titleView.setTextColor(a.getColor(R.styleable.KVWidget_title_color, 0xFF333333));
      valueView.setText(a.getString(R.styleable.KVWidget_value));
      valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.KVWidget_value_size,
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.getResources().getDisplayMetrics())));
      valueView.setTextColor(a.getColor(R.styleable.KVWidget_value_color, 0xFF666666));
      valueView.setHint(a.getString(R.styleable.KVWidget_value_hint));
      valueView.setHintTextColor(a.getColor(R.styleable.KVWidget_value_color, 0xFF999999));
      // The arrow is GONE unless arrow_visible is true, so it takes no space by default.
      arrowView.setVisibility(a.getBoolean(R.styleable.KVWidget_arrow_visible, false) ? VISIBLE : GONE);
      a.recycle();
    }
  }

  public ImageView getArrowView() {
    return arrowView;
  }

  public TextView getTitleView() {
    return titleView;
  }

  public TextView getValueView() {
    return valueView;
  }

  public String getValue() {
    // Returns the displayed value as a String; this is an empty string when no value is set, even
    // if a hint is shown.
    return valueView.getText().toString();
  }

  public void setContent(CharSequence text) {
    valueView.setText(text);
  }
}
