package com.welraro.vehiclemanagement.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the refresh header's last update time into a text such as "更新于 %s": "%s" becomes the
 * time as "HH:mm".
 */
public class LastUpdateFormat extends SimpleDateFormat {

    private final String text;

    public LastUpdateFormat(String text) {
        super("HH:mm", Locale.getDefault());
        this.text = text;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        // The time goes into a fresh buffer and then replaces every "%s". For example, "更新于 %s" at
        // 9:05 gives "更新于 09:05". A text without "%s" shows unchanged.
        return toAppendTo.append(text.replace("%s", super.format(date, new StringBuffer(), pos)));
    }
}
