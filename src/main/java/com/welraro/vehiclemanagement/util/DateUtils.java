package com.welraro.vehiclemanagement.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts between millisecond times and date texts in a given pattern.
 */
public class DateUtils {

    /**
     * SimpleDateFormat is not thread-safe, so a format passed in here should be used from one
     * thread at a time.
     */
    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Returns -1 when the text is empty or does not match the pattern.
     */
    public static long parse(String text, SimpleDateFormat format) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            // parse reads from the start of the text and ignores anything after a match; text that
            // does not match throws ParseException.
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
