/*
 * Shows a bottom date picker made of year, month and day wheels. A Builder gathers the title, year
 * range, initial date, cyclic scrolling, day visibility and a listener, and create wires them into
 * the wheels. Year and month selections are fed to the day wheel so it follows the chosen month,
 * and the ok button reports the three selected values to the listener. Builder setters return
 * void, so they cannot be chained.
 */
package app.share.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yixia.know.R;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;
import com.zyyoona7.wheel.WheelView;

import app.helper.DeviceUtils;

public class DatePickerDialog extends AppCompatDialog
{

    public DatePickerDialog(@NonNull Context context)
    {
        super(context);
    }

    public DatePickerDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public DatePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public static class Builder<T>
    {
        private Context context;
        private OnDateSetListener listener;

        private String title;
        private boolean dayVisible = true;
        private boolean cyclic;
        /**
         * startYear and endYear stay 0 unless setYearRange runs. create passes them as they stand
         * to the year wheel's range, minimum and maximum.
         */
        private int startYear;
        private int endYear;

        /**
         * The initial selection, which stays 0 until setSelectedDate runs. Month and day are
         * handed straight to the wheels, so their numbering follows the wheel library.
         */
        private int year;
        private int month;
        private int day;

        public Builder(Context context)
        {
            this.context = context;
        }

        public DatePickerDialog create()
        {
            // Uses the Dialog style as the theme, and DialogBottom only for the window animations
            // below.
            final DatePickerDialog dialog = new DatePickerDialog(context, R.style.Dialog);
            ViewGroup layout = (ViewGroup) View.inflate(context, R.layout.user_sdk_data_picker, null);
            // An empty title keeps whatever text the layout already holds.
            if (!TextUtils.isEmpty(title))
            {
                ((TextView) layout.findViewById(com.yixia.knowvideos.R.id.tv_title)).setText(title);
            }
            final YearWheelView yearWheel = layout.findViewById(R.id.wv_year);
            final MonthWheelView monthWheel = layout.findViewById(R.id.wv_month);
            final DayWheelView dayWheel = layout.findViewById(R.id.wv_day);

            yearWheel.setYearRange(startYear, endYear);
            yearWheel.setMinYear(startYear);
            yearWheel.setMaxYear(endYear);
            yearWheel.setSelectedYear(year);
            yearWheel.setCyclic(cyclic);
            monthWheel.setSelectedMonth(month);
            monthWheel.setCyclic(cyclic);

            // A hidden day wheel is still configured, so the ok button still reports its selected
            // day.
            dayWheel.setVisibility(dayVisible ? View.VISIBLE : View.GONE);

            // The day wheel gets the year and month before its selected day. The listeners below
            // keep the year and month updated on every change.
            dayWheel.setYear(year);
            dayWheel.setMonth(month);
            dayWheel.setSelectedDay(day);
            dayWheel.setCyclic(cyclic);

            // Keeps the day wheel's year in step with the year wheel, so the day list follows the
            // current selection.
            yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<Integer>()
            {
                @Override
                public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position)
                {
                    dayWheel.setYear(data);
                }
            });

            monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<Integer>()
            {
                @Override
                public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position)
                {
                    dayWheel.setMonth(data);
                }
            });

            layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The listener is read at click time, so one set after create still receives
                    // the result. With no listener set, ok does nothing. The dialog is passed
                    // along, and it stays open unless the listener dismisses it.
                    if (getListener(Builder.this) != null)
                    {
                        getListener(Builder.this).onDateSet(dialog, yearWheel.getSelectedYear(), monthWheel.getSelectedMonth(), dayWheel.getSelectedDay());
                    }
                }
            });

            // Touches outside do not close the dialog; only cancel, or a listener that dismisses
            // it, can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null)
            {
                dialogWindow.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.y = 0;
                // The width equals the screen width in pixels, taken from the display metrics.
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels;
                dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
            }

            return dialog;
        }

        public void setDayVisible(boolean dayVisible)
        {
            this.dayVisible = dayVisible;
        }

        public void setCyclic(boolean cyclic)
        {
            this.cyclic = cyclic;
        }

        /**
         * Static accessor that the anonymous ok listener uses to reach the builder's current
         * listener.
         */
        public static OnDateSetListener getListener(Builder builder)
        {
            return builder.listener;
        }

        public void setOnDateSetListener(OnDateSetListener onOkListener)
        {
            this.listener = onOkListener;
        }

        public void setSelectedDate(int year, int month, int day)
        {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setYearRange(int start, int end)
        {
            this.startYear = start;
            this.endYear = end;
        }
    }

    public interface OnDateSetListener
    {
        void onDateSet(DatePickerDialog dialog, int year, int month, int day);
    }
}
