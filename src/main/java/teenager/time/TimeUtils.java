/*
 * Time checks: isNightTime reduces the current clock time and the 22:00 and 06:00 bounds to hour
 * and minute, then isInNightPeriod tests them against a window that wraps past midnight. isSameDay
 * compares two millisecond instants by calendar date.
 */
package teenager.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static boolean isInNightPeriod(Date date, Date begin, Date end) {

        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(date);

        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(begin);
        Calendar ca3 = Calendar.getInstance();
        ca3.setTime(end);

        //calc for night period from 22:00 to 06:00 next day
        return ca1.after(ca2) || ca1.before(ca3);
    }

    /**
     * check whether the current time is between 22:00 and 06:00
     */
    public static boolean isNightTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        Date begin = null;
        Date end = null;
        try {
            long ts = System.currentTimeMillis();
            // Formatting and then parsing drops the date, so now and both bounds fall on the same
            // base day and compare by time of day alone.
            date = format.parse(format.format(new Date(ts)));

            begin = format.parse("22:00");
            end = format.parse("06:00");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return TimeUtils.isInNightPeriod(date, begin, end);
    }

    public static boolean isSameDay(long now, long last) {
        boolean isSameDay = false;

        //check is same day
        Calendar currC = Calendar.getInstance();
        currC.setTime(new Date(now));
        Calendar lastC = Calendar.getInstance();
        lastC.setTime(new Date(last));

        // The fields come from the default time zone, so 23:59 and 00:01 on the same date match,
        // while the same month and day in different years do not.
        if (currC.get(Calendar.YEAR) == lastC.get(Calendar.YEAR)
                && currC.get(Calendar.MONTH) == lastC.get(Calendar.MONTH)
                && currC.get(Calendar.DAY_OF_MONTH) == lastC.get(Calendar.DAY_OF_MONTH)) {
            isSameDay = true;
        }
        return isSameDay;
    }
}
