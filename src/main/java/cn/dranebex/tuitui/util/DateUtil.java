package cn.dranebex.tuitui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns server time strings into display strings. Null gives "", unparsable input is shown as is.
 */
public class DateUtil {

    private DateUtil() {
    }

    /** Full time without seconds, e.g. "2015-06-01 14:30" (the detail line of a record). */
    public static String format(String time, String pattern) {
        return reformat(time, pattern, "yyyy-MM-dd HH:mm");
    }

    /** Short time, e.g. "06-01 14:30" (the service time of a record). */
    public static String format2(String time, String pattern) {
        return reformat(time, pattern, "MM-dd HH:mm");
    }

    /** Splits "date time" at the first space into {date, time}; a missing part is "". */
    public static String[] splitDateAndTime(String dateTime) {
        if (dateTime == null) {
            return new String[]{"", ""};
        }
        String s = dateTime.trim();
        int i = s.indexOf(' ');
        if (i < 0) {
            return new String[]{s, ""};
        }
        return new String[]{s.substring(0, i), s.substring(i + 1).trim()};
    }

    private static String reformat(String time, String pattern, String display) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(pattern).parse(time);
            return new SimpleDateFormat(display).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
