// Stand-in for the BlueBamboo printer library's DateUtil: date/time text conversions.
package com.net.londatiga.android.bluebamboo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * "2:05 PM" becomes "14:05" and "02:05:09 pm" becomes "14:05:09". Text that is not a 12-hour
     * time (already 24-hour, empty or null) is returned unchanged.
     */
    public static String convertTimeTo24hFormat(String time) {
        if (time == null) {
            return null;
        }
        String[][] formats = {{"h:mm:ss a", "HH:mm:ss"}, {"h:mm a", "HH:mm"}};
        for (String[] format : formats) {
            SimpleDateFormat in = new SimpleDateFormat(format[0], Locale.US);
            in.setLenient(false);
            try {
                return new SimpleDateFormat(format[1], Locale.US).format(in.parse(time.trim().toUpperCase(Locale.US)));
            } catch (ParseException e) {
                // Try the next form.
            }
        }
        return time;
    }
}
