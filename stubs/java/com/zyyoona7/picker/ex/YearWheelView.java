// Stand-in for the zyyoona7 WheelView/picker library (not on Maven Central): a wheel of the years in a range, kept within a min and max year.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class YearWheelView extends WheelView<Integer> {
    private int start;
    private int minYear = Integer.MIN_VALUE;
    private int maxYear = Integer.MAX_VALUE;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYearRange(int start, int end) {
        this.start = start;
        List<Integer> years = new ArrayList<>();
        for (int year = start; year <= end; year++) {
            years.add(year);
        }
        setData(years);
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
        setSelectedYear(getSelectedYear());
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        setSelectedYear(getSelectedYear());
    }

    public void setSelectedYear(int year) {
        setSelectedPosition(year - start);
    }

    /** The selected year, or 0 while the range is empty. */
    public int getSelectedYear() {
        Integer year = getSelectedItem();
        return year == null ? 0 : year;
    }

    @Override
    protected int limit(int position) {
        List<Integer> years = getData();
        if (years.isEmpty()) {
            return position;
        }
        int year = Math.max(minYear, Math.min(maxYear, years.get(position)));
        return Math.max(0, Math.min(year - start, years.size() - 1));
    }
}
