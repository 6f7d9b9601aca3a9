// Stand-in for the zyyoona7 WheelView/picker library (not on Maven Central): a wheel of the days of the set year and month.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class DayWheelView extends WheelView<Integer> {
    private int year;
    private int month;

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDays();
    }

    public void setYear(int year) {
        this.year = year;
        showDays();
    }

    /** month is 1 to 12; any other value gives 31 days. */
    public void setMonth(int month) {
        this.month = month;
        showDays();
    }

    public void setSelectedDay(int day) {
        setSelectedPosition(day - 1);
    }

    public int getSelectedDay() {
        return getSelectedItem();
    }

    private void showDays() {
        int days;
        if (month == 2) {
            days = new GregorianCalendar().isLeapYear(year) ? 29 : 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        } else {
            days = 31;
        }
        if (getData().size() == days) {
            return;
        }
        List<Integer> list = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            list.add(day);
        }
        setData(list);
    }
}
