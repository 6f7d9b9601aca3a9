/*
 * Feeds a MagicIndicator CommonNavigator with one title view per category and a line indicator.
 * Titles are read from a LiveData list of CategoryContentBean. That list is either wrapped from a
 * plain list or shared with the caller. Each title gets its own TabClickListener, which reports a
 * click as an item click, or a quick second tap on the same view as a double click carrying the
 * tab index.
 */
package app.ask.card;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.yixia.know.bean.response.CategoryContentBean;
import com.yixia.know.view.HXLinePagerIndicator;
import com.yixia.know.view.LinePagerIndicatorEx;
import com.yixia.know.view.TableTextView;

import app.recycler.OnItemClickListener;

import app.helper.DensityUtils;

import androidx.lifecycle.MutableLiveData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;

/**
 * Tab count and titles come from pageDataList. When getValue() gives null, there are no tabs.
 */
public class CategoryTabAdapter extends CommonNavigatorAdapter {
    private final TabClickListener.OnDoubleClickListener doubleClickListener;
    private final OnItemClickListener listener;

    /**
     * In the second constructor this LiveData is shared with the caller, and getCount reads its
     * current value on each call.
     */
    private MutableLiveData<ArrayList<CategoryContentBean>> pageDataList;

    public CategoryTabAdapter(OnItemClickListener listener,
            TabClickListener.OnDoubleClickListener doubleClickListener,
            ArrayList<CategoryContentBean> dataList) {
        this.listener = listener;
        this.doubleClickListener = doubleClickListener;
        // The field is still null at this point, so a new LiveData is always made here. Because
        // setValue is used, this constructor must run on the main thread.
        if (pageDataList == null) {
            pageDataList = new MutableLiveData<>();
        }
        pageDataList.setValue(dataList);
    }

    public CategoryTabAdapter(OnItemClickListener listener,
            TabClickListener.OnDoubleClickListener doubleClickListener,
            MutableLiveData<ArrayList<CategoryContentBean>> pageDataList) {
        this.listener = listener;
        this.doubleClickListener = doubleClickListener;
        this.pageDataList = pageDataList;
    }

    @Override
    public int getCount() {
        return pageDataList.getValue() == null ? 0 : pageDataList.getValue().size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicatorEx linePagerIndicator = new HXLinePagerIndicator(context);
        linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0f));
        linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 14.0f));
        linePagerIndicator.setLineHeight(DensityUtils.dpToPx(context, 3.0f));
        linePagerIndicator.setColors(Color.parseColor("#00C490"));
        linePagerIndicator.setMode(2);
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {

        // index must lie within the count from getCount(), which also means getValue() is not null here.
        TableTextView coloredTransitionPagerTitleView = new TableTextView.Builder(context).text(
                pageDataList.getValue().get(index).getName())
                .normalColor(Color.parseColor("#40FFFFFF"))
                .selectedColor(Color.parseColor("#FFFFFF"))
                .normalSize(14f)
                .selectedSize(18f)
                .selectedBold(true)
                .padding(DensityUtils.dpToPx(context, 7))
                .build();
        // After the build, the view's left, top and right padding are set to zero and the bottom
        // padding to 4dp.
        coloredTransitionPagerTitleView.setPadding(0, 0, 0,
                DensityUtils.dpToPx(context, 4));
        // A new listener per title, so each tab keeps its own double-click timing.
        coloredTransitionPagerTitleView.setOnClickListener(new TabClickListener(index, listener,
                doubleClickListener));
        return coloredTransitionPagerTitleView;
    }

    /**
     * A second click on the same view within DOUBLE_CLICK_INTERVAL of the last recorded single
     * click is reported as a double click instead of an item click.
     */
    public static class TabClickListener implements View.OnClickListener {

        private final OnItemClickListener listener;
        private final int position;
        private final OnDoubleClickListener doubleClickListener;
        // 两次点击间隔小于此值(毫秒)视为双击
        private static final long DOUBLE_CLICK_INTERVAL = 500;
        /**
         * Only single clicks update this time; double clicks leave it as it was.
         */
        private long lastClickTime = 0;
        private View lastView;

        public TabClickListener(int position, OnItemClickListener listener,
                OnDoubleClickListener doubleClickListener) {
            this.position = position;
            this.listener = listener;
            this.doubleClickListener = doubleClickListener;
        }

        public interface OnDoubleClickListener {
            void onDoubleClick(View view, int position);
        }


        public void onItemClick(View view) {
            if (listener != null) {
                // The first argument is always 0; only the view and the tab position vary.
                listener.onItemClick(0, view, position);
            }
        }

        public void onDoubleClick(View view) {
            if (doubleClickListener != null) {
                doubleClickListener.onDoubleClick(view, position);
            }
        }

        @Override
        public void onClick(View v) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: clicks at 1000 and 1300 on the same view differ by 300, which is under 500,
            // so the second is a double click. lastClickTime stays 1000, so a click at 1400 is
            // also a double click, and one at 1600 is a single click again.
            if (currentTimeMillis - lastClickTime < DOUBLE_CLICK_INTERVAL && v == lastView) {
                onDoubleClick(v);
                return;
            }
            lastClickTime = currentTimeMillis;
            lastView = v;
            onItemClick(v);
        }
    }
}
