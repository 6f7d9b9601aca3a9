/*
 * Title bar laid out as a frame under the status bar, with a centred single-line title and an
 * optional square back button on the left. init works out the status bar padding and the header
 * size, adds the title, and then reads styled attributes for the back button, title text and
 * colour. Without attributes, as with the one-argument constructor, no back button is added and
 * the title keeps the TextView's default colour. The back button's BackClickListener debounces
 * taps and reflectively calls a public onClick(View) found on the hosting Context chain.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.view.ImageButton;

import java.lang.reflect.Method;

public class TopNavigationWidgets extends FrameLayout {

    /**
     * Minimum gap between two handled back taps; lastClickTime holds the last accepted tap.
     */
    private static final long CLICK_INTERVAL_MS = 500;

    private ImageButton backButton;
    public TextView titleView;
    private int headerWidth, headerHeight;
    private long lastClickTime = 0;

    public TopNavigationWidgets(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopNavigationWidgets(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopNavigationWidgets(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ImageButton getBackButton() {
        return backButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The button is created only once, and later calls with another drawable are ignored while it
     * exists. Its width and height both come from page_header_height, which makes it square.
     */
    private void showBackButton(@DrawableRes int backDrawableId) {
        if (backButton == null) {
            backButton = new ImageButton(getContext());
            backButton.setId(R.id.btn_back);
            backButton.setImageResource(backDrawableId);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    headerWidth,
                    headerHeight
            );
            addView(backButton, layoutParams);
            backButton.setOnClickListener(new BackClickListener(backButton));
        }
    }

    public void setTitle(@StringRes int titleRes) {
        setTitle(getContext().getText(titleRes));
    }

    public void setTitle(@NonNull CharSequence title) {
        titleView.setText(title);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The same fallback as TopNavigationLayout: page_padding_top is used when the system
        // dimension is missing or 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.page_padding_top);
        }
        setPadding(0, statusBarHeight, 0, 0);
        // The bar is at least the status bar plus one header row tall; for example, 24px + 48px
        // gives 72px.
        setMinimumHeight(statusBarHeight + getResources().getDimensionPixelSize(R.dimen.page_header_height));

        headerWidth = headerHeight = getResources().getDimensionPixelSize(R.dimen.page_header_height);

        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setMaxLines(1);
        // Long titles lose their middle, so the start and end stay visible.
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        titleLayoutParams.gravity = Gravity.CENTER;
        // Margins equal to the back button's width on both sides keep the title centred on the bar
        // and clear of the button, even when no button is shown.
        titleLayoutParams.rightMargin = titleLayoutParams.leftMargin = headerWidth;
        addView(titleView, titleLayoutParams);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopNavigationWidgets, defStyleAttr, 0);
            boolean hideBackBtn = typedArray.getBoolean(R.styleable.TopNavigationWidgets_hide_back, false);
            @DrawableRes
            int backDrawableId = typedArray.getResourceId(R.styleable.TopNavigationWidgets_back_drawable, R.drawable.btn_back_black);
            if (!hideBackBtn) {
                showBackButton(backDrawableId);
            }
            // A missing or empty title attribute leaves the title blank.
            String title = typedArray.getString(R.styleable.TopNavigationWidgets_title);
            if (title != null && title.length() > 0) {
                setTitle(title);
            }
            @ColorInt
            int textColor = typedArray.getColor(R.styleable.TopNavigationWidgets_title_color, 0xff334054);
            titleView.setTextColor(textColor);
            typedArray.recycle();
        }
    }

    /**
     * A non-static inner class, so every listener created by this bar shares the bar's
     * lastClickTime.
     */
    public class BackClickListener implements OnClickListener {

        private final View hostView;

        private Method clickMethod;

        private Context clickContext;

        public BackClickListener(@NonNull View view) {
            hostView = view;
        }

        // 沿 Context 链查找声明了 onClick(View) 的宿主
        private void findClickMethod(@Nullable Context context) {
            // getMethod sees only public methods, including inherited ones, and restricted
            // contexts are skipped. The first match stops the walk, and when nothing matches both
            // fields stay null.
            while (context != null) {
                try {
                    if (!context.isRestricted()) {
                        clickMethod = context.getClass().getMethod("onClick", View.class);
                        clickContext = context;
                        break;
                    }
                } catch (NoSuchMethodException ignored) {
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    context = null;
                }
            }
        }

        @Override
        public void onClick(@NonNull View v) {
            long nowTime = System.currentTimeMillis();
            // 防抖：间隔内的重复点击直接忽略
            if (nowTime - lastClickTime < CLICK_INTERVAL_MS) {
                return;
            }
            // For example, with taps at 1000 ms and 1300 ms the second is dropped (300 < 500), and
            // a tap at 1600 ms is handled, because only accepted taps move lastClickTime.
            lastClickTime = nowTime;

            // The lookup runs on the first accepted tap, and its method and receiver are cached
            // for later taps.
            if (clickMethod == null) {
                findClickMethod(hostView.getContext());
            }

            try {
                // Exceptions from the invoked method, and the case where no method was found, end
                // in the catch and are only printed.
                clickMethod.invoke(clickContext, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
