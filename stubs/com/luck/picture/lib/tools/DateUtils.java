/* Stand-in for PictureSelector's DateUtils: formats a media duration. */
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /** Milliseconds as minutes and seconds, e.g. 75000 gives "1:15". */
    public static String timeParse(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
