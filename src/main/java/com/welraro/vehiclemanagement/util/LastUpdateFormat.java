package com.welraro.vehiclemanagement.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the refresh header's last update time into a text such as "更新于 %s": "%s" becomes the
 * time, as "HH:mm" for today, "M-d HH:mm" for an earlier day of this year and "yyyy-M-d HH:mm"
 * otherwise.
 */
public class LastUpdateFormat extends SimpleDateFormat {

    private final String text;

    public LastUpdateFormat(String text) {
        super("HH:mm", Locale.getDefault());
        this.text = text;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-M-d HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "M-d HH:mm";
        } else {
            pattern = "HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        return toAppendTo.append(text.replace("%s", time));
    }
}
