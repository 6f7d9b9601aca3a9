/*
 * Turns a count of seconds into an mm:ss or hh:mm:ss string with two-digit fields.
 */
package app.media.files;

public class TimeFormatter {
    //  convert seconds to the time string
    public static String formatDuration(int durationSeconds) {
        if (durationSeconds <= 0)
            return "00:00";

        String time;
        // duration holds whole minutes: 3725 seconds gives 62, so 1 hour, 2 minutes and 3725 -
        // 3600 - 120 = 5 seconds, "01:02:05"; 125 gives "02:05". Past 99 hours the text is capped.
        int duration = durationSeconds / 60;
        if (duration < 60) {
            int seconds = durationSeconds % 60;
            time = padTwoDigits(duration) + ":" + padTwoDigits(seconds);
        } else {
            int hours = duration / 60;
            if (hours > 99)
                return "99:59:59";

            int minutes = duration % 60;
            time = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(durationSeconds - hours * 3600 - minutes * 60);
        }

        return time;
    }

    public static String padTwoDigits(int value) {
        return (value >= 0 && value < 10) ? "0" + Integer.toString(value) : "" + value;
    }
}
