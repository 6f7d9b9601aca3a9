/*
 * Supplies a three-tab navigator strip with its titles, a line indicator and click handling.
 * getCount is the number of titles, and getTitleView builds each tab's text with normal and
 * selected styles. It also attaches a TabClickListener, which forwards taps to the shared
 * OnItemClickListener with the tab index and drops a repeat tap on the same view within 500 ms.
 */
package app.profile.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.yixia.know.view.HXLinePagerIndicator;
import com.yixia.know.view.TableTextView;

import app.helper.DensityUtils;
import app.recycler.OnItemClickListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AnswerTabAdapter extends CommonNavigatorAdapter {
    /**
     * The order here sets the indexes that getTitleView receives and that the click listener
     * reports.
     */
    private final String[] titles = {"回答", "赞同", "提问"};

    private final OnItemClickListener clickListener;

    public AnswerTabAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
        indicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0F));
        indicator.setLineWidth(DensityUtils.dpToPx(context, 14.0F));
        indicator.setLineHeight(DensityUtils.dpToPx(context, 3.0F));
        indicator.setColors(Color.parseColor("#00C490"));
        indicator.setMode(2);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Unselected titles use white at alpha 0x40 out of 0xFF, and the selected title is opaque
        // white, larger and bold.
        TableTextView textView =
                new TableTextView.Builder(context).text(titles[index]).normalColor(Color.parseColor("#40FFFFFF"))
                        .selectedColor(Color.parseColor("#FFFFFF")).normalSize(14f).selectedSize(16f).selectedBold(true)
                        .padding(DensityUtils.dpToPx(context, 7)).build();

        // Applied after the builder has run, this call sets a 4dp bottom padding with zero on the
        // other sides.
        textView.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 4));
        textView.setOnClickListener(new TabClickListener(index, clickListener));
        return textView;
    }

    /**
     * One instance is created for each title view, so the throttle state below belongs to a single
     * tab.
     */
    public static class TabClickListener implements View.OnClickListener {
        private final int position;
        private final OnItemClickListener listener;
        private long lastClickTime = 0;
        private static final long MIN_CLICK_INTERVAL = 500;
        private View lastClickedView;

        public interface OnTabClickListener {
            void onTabClick(View view, int position);
        }

        public TabClickListener(int position, OnItemClickListener listener) {
            this.position = position;
            this.listener = listener;
        }

        public void dispatchClick(View v) {
            if (listener != null) {
                // The first argument is always passed as 0; the third is this tab's index.
                listener.onItemClick(0, v, position);
            }
        }

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // A tap within 500 ms of the last accepted tap on the same view is dropped. For
            // example, with taps at 1000 and 1300 ms the second is ignored, while one at 1600 ms
            // is accepted because 600 is at least 500. Only accepted taps update the stored time.
            if ((currentTime - lastClickTime) < MIN_CLICK_INTERVAL && v == lastClickedView) {
                return;
            }
            lastClickTime = currentTime;
            lastClickedView = v;
            dispatchClick(v);
        }
    }
}
