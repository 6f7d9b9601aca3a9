/*
 * One entry of a bottom navigation bar, filled from a MenuItemImpl by initialize. The inflated
 * layout holds an icon and two copies of the title: the small label is the unchecked form and the
 * large label the checked form. setChecked places the icon and shows, hides or scales the labels
 * according to labelVisibilityMode and shifting, using scale factors derived from the two text
 * sizes. A BadgeDrawable can be attached to the icon and is re-anchored whenever the icon is laid
 * out, and accessibility info reports the item's place among visible sibling items.
 */
package com.google.android.material.bottomnavigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.PointerIconCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/** @hide */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BottomNavigationItemView extends FrameLayout implements MenuView.ItemView {

  /**
   * Value of itemPosition until setItemPosition is called.
   */
  public static final int NO_POSITION = -1;
  /**
   * Merged into the drawable state by onCreateDrawableState when the item is checkable and
   * checked.
   */
  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  /**
   * Top margin of the icon, read once from a dimension resource.
   */
  private final int defaultMargin;
  private float shiftAmount;
  private float smallScale;
  private float largeScale;
  private int labelVisibilityMode;

  private boolean shifting;

  private ImageView iconView;
  private final ViewGroup labelGroup;
  private final TextView smallLabel;
  private final TextView largeLabel;
  @Nullable private BadgeDrawable badge;
  private int itemPosition = NO_POSITION;

  @Nullable private ColorStateList iconTintList;
  @Nullable private Drawable icon;
  /**
   * Tinted copy of icon; setIconTintList re-tints it later, while icon keeps the caller's drawable
   * for the identity check in setIcon.
   */
  @Nullable private Drawable tintedIcon;

  @Nullable private MenuItemImpl itemData;

  public BottomNavigationItemView(@NonNull Context context) {
    this(context, null);
  }

  public BottomNavigationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomNavigationItemView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    Resources res = getResources();

    LayoutInflater.from(context).inflate(R.layout.design_bottom_navigation_item, this, true);

    setBackgroundResource(R.drawable.design_bottom_navigation_item_background);
    defaultMargin =
        res.getDimensionPixelSize(R.dimen.design_bottom_navigation_margin);

    iconView = findViewById(R.id.icon);

    labelGroup = findViewById(R.id.labelGroup);
    smallLabel = findViewById(R.id.smallLabel);
    largeLabel = findViewById(R.id.largeLabel);
    // The original bottom padding is saved in a tag so setChecked can restore it after modes that
    // set it to 0; it has to exist before setChecked first runs.
    labelGroup.setTag(
        R.id.mtrl_view_tag_bottom_padding, labelGroup.getPaddingBottom());

    ViewCompat.P1(smallLabel, 2);
    ViewCompat.P1(largeLabel, 2);

    setFocusable(true);
    calculateTextScaleFactors(smallLabel.getTextSize(), largeLabel.getTextSize());
    if (iconView != null) {
      iconView.addOnLayoutChangeListener(
          new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                View v,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
              // The badge is re-anchored only while the icon is visible, so it follows the icon's
              // new bounds.
              if (iconView.getVisibility() == VISIBLE) {
                updateBadgeAnchor(iconView);
              }
            }
          });
    }
  }

  /**
   * With a small size of 12 px and a large size of 14 px: shiftAmount is -2, smallScale 14/12 ≈
   * 1.17 scales the small label up to the large size, and largeScale 12/14 ≈ 0.86 scales the large
   * label down to the small size. A zero size makes a scale infinite or NaN.
   */
  private void calculateTextScaleFactors(float smallLabelSize, float largeLabelSize) {
    shiftAmount = smallLabelSize - largeLabelSize;
    smallScale = (largeLabelSize * 1f) / smallLabelSize;
    largeScale = (smallLabelSize * 1f) / largeLabelSize;
  }

  /**
   * Initialize the item with a {@link MenuItemImpl} and set the visibility according to the
   * <code>
   * showAsAction
   * </code> flag
   *
   * @param itemData the data to set on the item.
   * @param menuType this argument isn't used in this case.
   */
  @Override
  public void initialize(@NonNull MenuItemImpl itemData, int menuType) {
    // itemData is assigned first because setChecked, setTitle and the drawable-state code read it.
    this.itemData = itemData;
    setCheckable(itemData.isCheckable());
    setChecked(itemData.isChecked());
    setEnabled(itemData.isEnabled());
    setIcon(itemData.getIcon());
    setTitle(itemData.getTitle());
    setId(itemData.getItemId());
    // Only a non-empty description replaces the one setTitle just derived from the title; the
    // tooltip likewise falls back to the title.
    if (!TextUtils.isEmpty(itemData.getContentDescription())) {
      setContentDescription(itemData.getContentDescription());
    }
    CharSequence tooltipText =
        !TextUtils.isEmpty(itemData.getTooltipText())
            ? itemData.getTooltipText()
            : itemData.getTitle();
    TooltipCompat.setTooltipText(this, tooltipText);
    // Hidden menu items take no space.
    setVisibility(itemData.isVisible() ? VISIBLE : GONE);
  }

  @Override
  public MenuItemImpl getItemData() {
    return itemData;
  }

  @Override
  public void setTitle(CharSequence title) {
    smallLabel.setText(title);
    largeLabel.setText(title);
    // The title serves as description and tooltip unless itemData provides its own non-empty ones.
    if (this.itemData == null || TextUtils.isEmpty(this.itemData.getContentDescription())) {
      setContentDescription(title);
    }
    CharSequence tooltipText =
        this.itemData == null || TextUtils.isEmpty(this.itemData.getTooltipText())
            ? title
            : this.itemData.getTooltipText();
    TooltipCompat.setTooltipText(this, tooltipText);
  }

  @Override
  public void setShortcut(boolean showShortcut, char shortcutKey) {
  }

  @Override
  public boolean e() {
    return false;
  }

  @Override
  public boolean f() {
    return true;
  }

  @Override
  public void setCheckable(boolean checkable) {
    // The argument is ignored; checkability is read from itemData when the drawable state is
    // rebuilt.
    refreshDrawableState();
  }

  public void setShifting(boolean shifting) {
    // A change re-runs setChecked so the layout matches; before initialize there is no item and
    // nothing is refreshed. setLabelVisibilityMode below works the same way.
    if (this.shifting != shifting) {
      this.shifting = shifting;
      final MenuItemImpl item = itemData;
      if (item != null) {
        // Set the checked state so that the UI will be refreshed
        setChecked(item.isChecked());
      }
    }
  }

  public void setLabelVisibilityMode(int mode) {
    if (labelVisibilityMode != mode) {
      labelVisibilityMode = mode;
      final MenuItemImpl item = itemData;
      if (item != null) {
        // Set the checked state so that the UI will be refreshed
        setChecked(item.isChecked());
      }
    }
  }

  public void setItemPosition(int position) {
    itemPosition = position;
  }

  public int getItemPosition() {
    return itemPosition;
  }

  @Override
  public void setChecked(boolean checked) {
    TextView view = largeLabel;
    // Pivots at the horizontal center and the text baseline keep scaled labels on the same
    // baseline; before layout the width is 0, so the pivot sits at the left edge.
    view.setPivotX(view.getWidth() / 2);
    view.setPivotY(view.getBaseline());
    TextView smallLabel = this.smallLabel;
    smallLabel.setPivotX(smallLabel.getWidth() / 2);
    smallLabel.setPivotY(smallLabel.getBaseline());

    int labelVisibilityMode = this.labelVisibilityMode;
    switch (labelVisibilityMode) {
      // Mode 0: checked shows the large label under a top-aligned icon with the saved padding;
      // unchecked centers the icon, drops the bottom padding and hides both labels.
      case 0:
        if (checked) {
          layoutIcon(iconView, defaultMargin, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
          setViewBottomPadding(labelGroup, (int) labelGroup.getTag(R.id.mtrl_view_tag_bottom_padding));
          view.setVisibility(VISIBLE);
          this.smallLabel.setVisibility(INVISIBLE);
        } else {
          layoutIcon(iconView, defaultMargin, Gravity.CENTER);
          setViewBottomPadding(labelGroup, 0);
          view.setVisibility(INVISIBLE);
          this.smallLabel.setVisibility(INVISIBLE);
        }
        break;
      // Mode 1 always keeps one label visible. Checked moves the icon margin by shiftAmount (e.g.
      // 8 + -2 = 6, the cast truncating toward zero) and shows the large label at full size;
      // unchecked shows the small label, and the hidden label is scaled to match the visible one.
      case 1:
        setViewBottomPadding(labelGroup, (int) labelGroup.getTag(R.id.mtrl_view_tag_bottom_padding));
        if (checked) {
          layoutIcon(
              iconView,
              (int) (defaultMargin + shiftAmount),
              Gravity.CENTER_HORIZONTAL | Gravity.TOP);
          setViewScaleValues(view, 1f, 1f, VISIBLE);
          setViewScaleValues(this.smallLabel, smallScale, smallScale, INVISIBLE);
        } else {
          layoutIcon(iconView, defaultMargin, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
          setViewScaleValues(view, largeScale, largeScale, INVISIBLE);
          setViewScaleValues(this.smallLabel, 1f, 1f, VISIBLE);
        }
        break;
      // Mode -1 follows mode 0 when shifting and mode 1 otherwise.
      case -1:
        if (shifting) {
          if (checked) {
            layoutIcon(iconView, defaultMargin, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            View viewGroup = labelGroup;
            setViewBottomPadding(viewGroup, (int) labelGroup.getTag(R.id.mtrl_view_tag_bottom_padding));
            view.setVisibility(VISIBLE);
          } else {
            layoutIcon(iconView, defaultMargin, Gravity.CENTER);
            setViewBottomPadding(labelGroup, 0);
            view.setVisibility(INVISIBLE);
          }
          this.smallLabel.setVisibility(INVISIBLE);
        } else {
          View viewGroup = labelGroup;
          setViewBottomPadding(viewGroup, (int) labelGroup.getTag(R.id.mtrl_view_tag_bottom_padding));
          if (checked) {
            layoutIcon(
                iconView,
                (int) (defaultMargin + shiftAmount),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            setViewScaleValues(view, 1f, 1f, VISIBLE);
            setViewScaleValues(this.smallLabel, smallScale, smallScale, INVISIBLE);
          } else {
            layoutIcon(iconView, defaultMargin, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            setViewScaleValues(view, largeScale, largeScale, INVISIBLE);
            setViewScaleValues(this.smallLabel, 1f, 1f, VISIBLE);
          }
        }
        break;
      // Mode 2 centers the icon and removes both labels from layout; the bottom padding is left as
      // it was.
      case 2:
        layoutIcon(iconView, defaultMargin, Gravity.CENTER);
        view.setVisibility(GONE);
        this.smallLabel.setVisibility(GONE);
        break;
      // Any other mode leaves the layout unchanged; only drawable state and selection are updated
      // below.
      default:
        break;
    }

    refreshDrawableState();

    setSelected(checked);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    smallLabel.setEnabled(enabled);
    largeLabel.setEnabled(enabled);
    iconView.setEnabled(enabled);

    // Enabled items get system pointer icon 1002; disabled ones clear it by passing null.
    if (enabled) {
      ViewCompat.setPointerIcon(
          this, PointerIconCompat.getSystemIcon(getContext(), 1002));
    } else {
      ViewCompat.setPointerIcon(this, null);
    }
  }

  @Override
  public int[] onCreateDrawableState(final int extraSpace) {
    // One extra slot is reserved so the checked state can be merged into the returned array.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (itemData != null && itemData.isCheckable() && itemData.isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override
  public void setIcon(@Nullable Drawable icon) {
    // The same reference means no work, so re-setting the icon keeps the existing tinted copy.
    if (icon == this.icon) {
      return;
    }
    this.icon = icon;
    if (icon != null) {
      Drawable.ConstantState state = icon.getConstantState();
      // A fresh instance from the constant state is mutated so tinting it does not change other
      // users of the same drawable; without a constant state the original itself is wrapped and
      // mutated. A null icon just clears the image.
      icon = DrawableCompat.r(state == null ? icon : state.newDrawable())
              .mutate();
      this.tintedIcon = icon;
      if (iconTintList != null) {
        DrawableCompat.setTintList(icon, iconTintList);
      }
    }
    iconView.setImageDrawable(icon);
  }

  public void setIconSize(int iconSize) {
    FrameLayout.LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
    iconParams.width = iconSize;
    iconParams.height = iconSize;
    iconView.setLayoutParams(iconParams);
  }

  public void setIconTintList(@Nullable ColorStateList tintList) {
    iconTintList = tintList;
    // Without an item or an icon the list is only stored; setIcon applies it to the next icon.
    if (itemData != null && tintedIcon != null) {
      DrawableCompat.setTintList(tintedIcon, iconTintList);
      tintedIcon.invalidateSelf();
    }
  }

  public void setItemBackground(@Nullable Drawable background) {
    // Each item gets its own mutated copy, so one item's pressed or checked state does not show on
    // others sharing the background.
    if (background != null && background.getConstantState() != null) {
      background = background.getConstantState().newDrawable().mutate();
    }
    ViewCompat.setBackground(this, background);
  }

  public void setItemBackground(int background) {
    // A resource id of 0 clears the background.
    setItemBackground(background == 0 ? null : ContextCompat.h(getContext(), background));
  }

  public void setTextAppearanceInactive(@StyleRes int inactiveTextAppearance) {
    TextViewCompat.E(smallLabel, inactiveTextAppearance);
    // A new appearance can change a text size, so the scale factors are recomputed.
    calculateTextScaleFactors(smallLabel.getTextSize(), largeLabel.getTextSize());
  }

  public void setTextAppearanceActive(@StyleRes int activeTextAppearance) {
    TextViewCompat.E(largeLabel, activeTextAppearance);
    calculateTextScaleFactors(smallLabel.getTextSize(), largeLabel.getTextSize());
  }

  public void setTextColor(@Nullable ColorStateList color) {
    // null leaves both colors unchanged.
    if (color != null) {
      smallLabel.setTextColor(color);
      largeLabel.setTextColor(color);
    }
  }

  public void setBadge(@NonNull BadgeDrawable badge) {
    // Attaches at once to the icon; a later recycle detaches and forgets it.
    this.badge = badge;
    if (iconView != null) {
      attachBadge(iconView);
    }
  }

  public void recycle() {
    detachBadge(iconView);
  }

  private void attachBadge(@Nullable View anchor) {
    if (!hasBadge()) {
      return;
    }

    if (anchor != null) {
      // Clipping is turned off so the badge can draw beyond this view's bounds and padding.
      setClipChildren(false);
      setClipToPadding(false);
      BadgeUtils.b(badge, anchor, getBadgeAnchor(anchor));
    }
  }

  private void detachBadge(@Nullable View anchor) {
    if (!hasBadge()) {
      return;
    }

    if (anchor != null) {
      setClipChildren(true);
      setClipToPadding(true);
      BadgeUtils.g(badge, anchor);
    }
    // Cleared even without an anchor, so hasBadge is false afterwards.
    badge = null;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    // A visible badge appends ", " and the result of badge.m() to the description, which is the
    // item's own description when non-empty, otherwise its title.
    if (badge != null && badge.isVisible()) {
      CharSequence contentDescription = this.itemData.getTitle();
      if (!TextUtils.isEmpty(this.itemData.getContentDescription())) {
        contentDescription = this.itemData.getContentDescription();
      }
      info.setContentDescription(contentDescription + ", " + badge.m());
    }
    AccessibilityNodeInfoCompat infoCompat = AccessibilityNodeInfoCompat.wrap(info);
    // Reported as one cell in a single row, its column given by getItemVisiblePosition, with the
    // current selection state.
    infoCompat.X0(
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            /* rowIndex= */ 0,
            /* rowSpan= */ 1,
            /* columnIndex= */ getItemVisiblePosition(),
            /* columnSpan= */ 1,
            /* heading= */ false,
            /* selected= */ isSelected()));
    if (isSelected()) {
      infoCompat.V0(false);
      infoCompat.J0(AccessibilityNodeInfoCompat.AccessibilityActionCompat.f);
    }
    infoCompat.B1(getResources().getString(R.string.item_view_role_description));
  }

  /**
   * Returns the {@link BadgeDrawable} for this menu item.
   *
   * @return The badge, if any, associated with this item, otherwise null.
   */
  @Nullable
  public BadgeDrawable getBadge() {
    return badge;
  }

  private void updateBadgeAnchor(View anchor) {
    if (!hasBadge()) {
      return;
    }
    BadgeUtils.i(badge, anchor, getBadgeAnchor(anchor));
  }

  /**
   * Counts visible item views before this one among the parent's children, e.g. [visible item,
   * gone item, visible item, this] gives 2. The view must have a parent.
   */
  private int getItemVisiblePosition() {
    ViewGroup parent = ((ViewGroup) getParent());
    int index = parent.indexOfChild(this);
    int visiblePosition = 0;

    for (int i = 0; i < index; i++) {
      View child = parent.getChildAt(i);
      if (child instanceof BottomNavigationItemView && child.getVisibility() == VISIBLE) {
        visiblePosition++;
      }
    }

    return visiblePosition;
  }

  private static void layoutIcon(@NonNull View iconView, int iconTop, int gravity) {
    FrameLayout.LayoutParams params = (LayoutParams) iconView.getLayoutParams();

    params.topMargin = iconTop;
    params.gravity = gravity;

    iconView.setLayoutParams(params);
  }


  private static void setViewScaleValues(
      @NonNull View view, float scaleX, float scaleY, int visibility) {
    view.setScaleX(scaleX);
    view.setScaleY(scaleY);
    view.setVisibility(visibility);
  }

  private boolean hasBadge() {
    return badge != null;
  }

  @Nullable
  private FrameLayout getBadgeAnchor(View anchor) {
    // The icon's parent FrameLayout is returned only for the icon anchor and only when
    // BadgeUtils.a is true; otherwise null.
    return anchor == iconView && BadgeUtils.a ? (FrameLayout) iconView.getParent() : null;
  }

  private static void setViewBottomPadding(@NonNull View view, int bottomPadding) {
    // Only the bottom padding changes; the other three sides are kept.
    view.setPadding(
        view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
  }
}
