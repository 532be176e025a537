package com.norvenex.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * App-wide helpers: number formatting with the profile's separators, rounding, dates in the
 * database formats, keyboard and view helpers, image files and printer paper helpers.
 * Dates are read and written with Locale.ENGLISH so stored strings keep ASCII digits.
 */
public class Utility {

    private static final String TAG = "Utility";

    /** Paper sizes as stored on a printer: 1 is the narrow 58 mm roll, 2 the 80 mm roll. */
    public static final int SMALL = 1;
    public static final int LARGE = 2;

    /** Table reservation state of a selected table. */
    public static final int TABLE_NOT_USE = 0;

    /** Stock adjustment type ids. */
    public static final String stockAdd = "1";
    public static final String stockReduce = "2";
    public static final String stockOverride = "3";

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String PREF_NAME = "utility_preferences";
    private static final String PREF_DARK_MODE = "dark_mode";

    public Utility() {
    }

    //region Numbers

    public static String getThousandSeparator() {
        return ProfileData.getInstance().getThousandSeparator();
    }

    public static String getDecimalSeparator() {
        return ProfileData.getInstance().getDecimalSeparator();
    }

    /**
     * Rounds half up. NaN and infinite values give 0.
     */
    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        if (places < 0) {
            places = 0;
        }
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Removes floating point noise, for example 0.30000000000000004 becomes 0.3, and turns -0.0
     * into 0.0.
     */
    public static double cleanDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        double cleaned = BigDecimal.valueOf(value).setScale(10, RoundingMode.HALF_UP).doubleValue();
        return cleaned == 0 ? 0.0 : cleaned;
    }

    /**
     * Money in the profile's format: decimalPlaces digits, thousand separator and decimal
     * separator from the profile. For example 1234.5 with two places gives "1,234.50".
     */
    public static String getDecimalPlaceString(int decimalPlaces, double value) {
        return formatNumber(value, decimalPlaces, decimalPlaces, getThousandSeparator(), getDecimalSeparator());
    }

    public static String getDecimalPlaceString(int decimalPlaces, int value) {
        return getDecimalPlaceString(decimalPlaces, (double) value);
    }

    /**
     * Same rounding as getDecimalPlaceString, with no thousand separator and "." as decimal
     * separator, as the server expects. For example 1234.5 gives "1234.50".
     */
    public static String getDecimalPlaceStringWithoutSeparator(int decimalPlaces, double value) {
        return formatNumber(value, decimalPlaces, decimalPlaces, "", ".");
    }

    /**
     * A quantity with up to three decimals and no trailing zeros: 2.0 gives "2", 1.250 gives
     * "1.25".
     */
    public static String getDecimalPlaceQty(double qty) {
        return formatNumber(qty, 0, 3, getThousandSeparator(), getDecimalSeparator());
    }

    /**
     * A rate with up to two decimals and no trailing zeros: 10.0 gives "10", 12.5 gives "12.5".
     */
    public static String getDecimalPlacePercentage(double value) {
        return formatNumber(value, 0, 2, "", getDecimalSeparator());
    }

    /**
     * Number of digits typed after the profile's decimal separator: "1.25" gives 2, "3" gives 0.
     */
    public static int getQtyDecimalPlace(String qtyText) {
        if (qtyText == null) {
            return 0;
        }
        String decimalSeparator = getDecimalSeparator();
        int index = qtyText.lastIndexOf(decimalSeparator);
        if (index < 0) {
            return 0;
        }
        int count = 0;
        for (int i = index + decimalSeparator.length(); i < qtyText.length(); i++) {
            if (Character.isDigit(qtyText.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads a number typed or shown in the profile's format ("1,234.50") and rounds it to
     * decimalPlaces. Text that is not a number gives 0.
     */
    public static double convertLocaleDouble(String text, int decimalPlaces) {
        if (text == null) {
            return 0;
        }
        String thousandSeparator = getThousandSeparator();
        String decimalSeparator = getDecimalSeparator();
        String value = text.trim();
        if (!thousandSeparator.isEmpty() && !thousandSeparator.equals(decimalSeparator)) {
            value = value.replace(thousandSeparator, "");
        }
        if (!decimalSeparator.equals(".")) {
            value = value.replace(decimalSeparator, ".");
        }
        StringBuilder clean = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isDigit(c) || c == '.' || (c == '-' && clean.length() == 0)) {
                clean.append(c);
            }
        }
        try {
            return round(Double.parseDouble(clean.toString()), decimalPlaces);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Formats digits typed into a money field as the cash register does: the digits fill in from
     * the right. With two places "1", "12", "123" show as 0.01, 0.12, 1.23.
     */
    public static String formatNumberStringToCurrency(String text, int decimalPlaces, String thousandSeparator, String decimalSeparator) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        BigDecimal value = digits.length() == 0 ? BigDecimal.ZERO : new BigDecimal(digits.toString());
        value = value.movePointLeft(Math.max(decimalPlaces, 0));
        return formatNumber(value, decimalPlaces, decimalPlaces, thousandSeparator, decimalSeparator);
    }

    /**
     * Parses a plain number such as "12.50". Empty or invalid text gives 0.
     */
    public static double getNumuricString(String value) {
        return convertToDouble(value);
    }

    public static double convertToDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int convertToInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static String convertDoubleToBigDecimalString(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    /**
     * The smallest amount at the given decimal places: 2 gives 0.01, 0 gives 1.
     */
    public static double getMinimumDividableValue(int decimalPlaces) {
        return BigDecimal.ONE.movePointLeft(Math.max(decimalPlaces, 0)).doubleValue();
    }

    public static boolean isWholeNumber(double value) {
        return !Double.isInfinite(value) && !Double.isNaN(value) && value == Math.floor(value);
    }

    /**
     * True when the text parses as a number, for example "12", "-3.5".
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True for digits only, optionally after a leading "+", as in a phone number.
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\+?[0-9]+");
    }

    public static boolean hasNonNumericCharacters(String text) {
        return text == null || !text.matches("[0-9]*");
    }

    public static HashMap<String, Double> getSumOfHashMap(List<HashMap<String, Double>> maps) {
        HashMapSum sum = new HashMapSum();
        for (HashMap<String, Double> map : maps) {
            if (map == null) {
                continue;
            }
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sum.addItem(entry.getKey(), entry.getValue() == null ? 0.0 : entry.getValue());
            }
        }
        return sum.getMap();
    }

    private static String formatNumber(double value, int minDecimals, int maxDecimals, String thousandSeparator, String decimalSeparator) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return formatNumber(BigDecimal.valueOf(value), minDecimals, maxDecimals, thousandSeparator, decimalSeparator);
    }

    private static String formatNumber(BigDecimal value, int minDecimals, int maxDecimals, String thousandSeparator, String decimalSeparator) {
        maxDecimals = Math.max(maxDecimals, 0);
        minDecimals = Math.max(Math.min(minDecimals, maxDecimals), 0);
        BigDecimal rounded = value.setScale(maxDecimals, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            rounded = rounded.abs();
        }
        String plain = rounded.abs().toPlainString();
        String integerPart = plain;
        String fraction = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            integerPart = plain.substring(0, dot);
            fraction = plain.substring(dot + 1);
        }
        while (fraction.length() > minDecimals && fraction.endsWith("0")) {
            fraction = fraction.substring(0, fraction.length() - 1);
        }
        StringBuilder grouped = new StringBuilder();
        int count = 0;
        for (int i = integerPart.length() - 1; i >= 0; i--) {
            grouped.insert(0, integerPart.charAt(i));
            count++;
            if (count % 3 == 0 && i > 0 && thousandSeparator != null) {
                grouped.insert(0, thousandSeparator);
            }
        }
        StringBuilder result = new StringBuilder();
        if (rounded.signum() < 0) {
            result.append('-');
        }
        result.append(grouped);
        if (!fraction.isEmpty()) {
            result.append(decimalSeparator).append(fraction);
        }
        return result.toString();
    }

    //endregion

    //region Strings and lists

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True when the editable holds no text or only spaces.
     */
    public static boolean checkEditableEmpty(Editable editable) {
        return editable == null || editable.toString().trim().isEmpty();
    }

    public static boolean validateEmail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when a product code holds only letters, digits, "-" and "_".
     */
    public static boolean checkSpecialCharacter(String text) {
        return text == null || text.matches("[a-zA-Z0-9_-]*");
    }

    /**
     * True when a barcode holds a character that barcodes cannot carry (anything other than
     * letters, digits, "-", "_" and ".").
     */
    public static boolean checkBarcodeAvailableCharacters(String text) {
        return text != null && !text.matches("[a-zA-Z0-9._-]*");
    }

    public static String removeConsecutiveNewLines(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(\r?\n)(\\s*\r?\n)+", "\n");
    }

    public static List<String> commaSeparatedStringToList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String part : text.split(",")) {
            String value = part.trim();
            if (!value.isEmpty()) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * "1,2,3" from {1, 2, 3}, for SQL IN lists.
     */
    public static String intArraytoCommaString(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    public static String intArraytoCommaString(List<Integer> values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }

    /**
     * The entries of allIds (comma separated, possibly quoted) that successIds does not list, in
     * their original form. For example "'5','7'" and "5" give "'7'".
     */
    public static String getNotBelongsTo(String allIds, String successIds) {
        Set<String> success = new HashSet<>();
        if (successIds != null) {
            for (String id : successIds.split(",")) {
                success.add(stripQuotes(id));
            }
        }
        StringBuilder notBelongs = new StringBuilder();
        if (allIds != null) {
            for (String id : allIds.split(",")) {
                String key = stripQuotes(id);
                if (key.isEmpty() || success.contains(key)) {
                    continue;
                }
                if (notBelongs.length() > 0) {
                    notBelongs.append(",");
                }
                notBelongs.append(id.trim());
            }
        }
        return notBelongs.toString();
    }

    private static String stripQuotes(String id) {
        return id.trim().replace("'", "").replace("\"", "").trim();
    }

    public static List<String> convertJsonArrayToList(String json) {
        List<String> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.e(TAG, "convertJsonArrayToList: " + e.getMessage());
        }
        return list;
    }

    public static List<Integer> convertJsonArrayToIntList(String json) {
        List<Integer> list = new ArrayList<>();
        for (String value : convertJsonArrayToList(json)) {
            try {
                list.add((int) Double.parseDouble(value.trim()));
            } catch (NumberFormatException e) {
                Log.e(TAG, "convertJsonArrayToIntList: " + value);
            }
        }
        return list;
    }

    /**
     * Splits a list into consecutive parts of at most size entries.
     */
    public static List<List<String>> breakStringList(List<String> list, int size) {
        List<List<String>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }

    public static String decodeURL(String url) {
        if (url == null) {
            return "";
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    public static String twelveDigitRandomAlphanumeric() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    //endregion

    //region Dates

    /**
     * Reparses value from inputPattern into outputPattern. Text that does not parse is returned as
     * it is.
     */
    public static String formatDate(String inputPattern, String outputPattern, String value) {
        if (value == null || inputPattern == null || outputPattern == null) {
            return value;
        }
        try {
            Date date = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            Log.e(TAG, "formatDate: " + value + " " + e.getMessage());
            return value;
        }
    }

    public static String formatDateWithDateType(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String getDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDateTime() {
        return getDateTime();
    }

    public static String getDateTimeWithMilliseconds() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }

    public static String getDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /**
     * Today moved by days, as yyyy-MM-dd. -30 gives the date thirty days ago.
     */
    public static String getDateDaysFromToday(int days) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(pointDate(days));
    }

    /**
     * The current time moved by days.
     */
    public static Date pointDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * The date after adding days to a yyyy-MM-dd date, in the same format.
     */
    public static String calculateEndDate(int days, String startDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(startDate));
            calendar.add(Calendar.DAY_OF_YEAR, days);
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(calendar.getTime());
        } catch (ParseException e) {
            return startDate;
        }
    }

    /**
     * Every day from start to end, both included, at the start's time of day.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        while (!calendar.after(end)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }

    public static Date getDateFromDateString(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * A date given as "2024-5-7" or "2024-05-07 10:00:00" as "2024-05-07".
     */
    public static String convertDateToStandedType(String date) {
        return formatDate(DATE_FORMAT, DATE_FORMAT, date);
    }

    /**
     * A time such as "9:5:00" as "09:05:00". Hours past 23 wrap into the next day's time.
     */
    public static String convertTimeToStandedType(String time) {
        return formatDate("HH:mm:ss", "HH:mm:ss", time);
    }

    public static String convertDateTimeToDate(String dateTime) {
        return formatDate(DATE_TIME_FORMAT, DATE_FORMAT, dateTime);
    }

    /**
     * The time of a stored date-time in 12-hour form, "hh:mm a".
     */
    public static String convertDateTimeToTime(String dateTime) {
        return formatDate(DATE_TIME_FORMAT, "hh:mm a", dateTime);
    }

    public static String getTime12ByDateTime(String dateTime) {
        return formatDate(DATE_TIME_FORMAT, "hh:mm a", dateTime);
    }

    /**
     * "02:30 PM" as "14:30".
     */
    public static String convert_AM_PM_TimeTo_24(String time) {
        return formatDate("hh:mm a", "HH:mm", time);
    }

    public static String getHourByDateTime(String dateTime) {
        return formatDate(DATE_TIME_FORMAT, "HH", dateTime);
    }

    public static String getMinutesByDateTime(String dateTime) {
        return formatDate(DATE_TIME_FORMAT, "mm", dateTime);
    }

    /**
     * The hour of an "HH:mm" time.
     */
    public static String getHourByTime(String time) {
        return formatDate("HH:mm", "HH", time);
    }

    public static String getMinutesByTime(String time) {
        return formatDate("HH:mm", "mm", time);
    }

    /**
     * The booked minutes of one booking inside the hour of a time-table cell, as "start,end".
     * A booking that starts in an earlier hour starts at 0 and one that ends in a later hour ends
     * at 59. For example 10:50 to 11:10 gives "50,59" in hour 10 and "0,10" in hour 11.
     */
    public static String getDuration(String hour, String startDateTime, String endDateTime) {
        int cellHour = convertToInt(hour);
        int startMinute = 0;
        int endMinute = 59;
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(format.parse(startDateTime));
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(endDateTime));
            if (start.get(Calendar.HOUR_OF_DAY) == cellHour) {
                startMinute = start.get(Calendar.MINUTE);
            }
            if (end.get(Calendar.HOUR_OF_DAY) == cellHour) {
                endMinute = end.get(Calendar.MINUTE);
            }
        } catch (ParseException | NullPointerException e) {
            Log.e(TAG, "getDuration: " + e.getMessage());
        }
        return startMinute + "," + endMinute;
    }

    //endregion

    //region Screen, views and keyboard

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Only tablets offer a choice of orientation; phones stay in portrait.
     */
    public static boolean isOrientationAvailable(Context context) {
        return isTablet(context);
    }

    /**
     * A back arrow is needed where the features menu is hidden: a portrait screen narrower than
     * Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH dp.
     */
    public static boolean showBackArrow(Activity activity, Context context) {
        Context source = activity != null ? activity : context;
        Configuration configuration = source.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                && getScreenWidthDp(source) < Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen diagonal in inches.
     */
    public static double getDisplaSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        double x = metrics.widthPixels / (double) metrics.xdpi;
        double y = metrics.heightPixels / (double) metrics.ydpi;
        return round(Math.sqrt(x * x + y * y), 1);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * How many columns of itemWidthDp fit across the screen, at least one.
     */
    public static int calculateSpanCount(Context context, int itemWidthDp) {
        return Math.max(1, (int) (getScreenWidthDp(context) / itemWidthDp));
    }

    /**
     * The activity behind a wrapped context, or the context itself when there is none.
     */
    public static Context unwrap(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return current instanceof Activity ? current : context;
    }

    public static void hideKeyboad(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboad(Dialog dialog, Activity activity) {
        if (dialog == null || activity == null) {
            return;
        }
        View view = dialog.getCurrentFocus();
        if (view == null && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyBoard(final Activity activity, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> hideKeyboad(activity), delayMillis);
    }

    private static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void keyboardToggleSoftInput(Activity activity, int hideFlags) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, hideFlags);
        }
    }

    /**
     * Puts the caret after the text so typing continues at the end.
     */
    public static void decimalPointSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Position of the first spinner entry whose text equals value (ignoring case), or 0.
     */
    public static int getIndex(Spinner spinner, String value) {
        if (value == null) {
            return 0;
        }
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item != null && item.toString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sizes a list view inside a scroll view to the full height of its rows.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextColor(color);
        }
        for (int i = 0; i < numberPicker.getChildCount(); i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
        numberPicker.invalidate();
    }

    /**
     * Underlines the text so it reads as a link.
     */
    public static void createBackLink(TextView textView, String text) {
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    public static void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    /**
     * Moves movingImage from animatedWrapper to targetView, as an item added to a list flies to
     * the list button, then hides it again.
     */
    public static void applyAnimation(Activity activity, View animatedWrapper, View targetView, long duration, final ImageView movingImage) {
        if (activity == null || animatedWrapper == null || targetView == null || movingImage == null) {
            return;
        }
        int[] from = new int[2];
        int[] to = new int[2];
        animatedWrapper.getLocationInWindow(from);
        targetView.getLocationInWindow(to);
        movingImage.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, to[0] - from[0], 0, to[1] - from[1]);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                movingImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        movingImage.startAnimation(animation);
    }

    public static ProgressDialog showProgress(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void showSingleButtonAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static int getStringResourceByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    //endregion

    //region Device and settings

    public static boolean isOnline(Context context) {
        return NetworkUtility.isDeviceOnline(context);
    }

    /**
     * Customer and kitchen displays talk over the local network with service discovery, which the
     * code supports from Android 7.
     */
    public static boolean isCDSandKDSFeatureSupportForDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getRingingToneName(Context context, String uri) {
        if (uri == null || uri.isEmpty()) {
            return "";
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
        return ringtone != null ? ringtone.getTitle(context) : "";
    }

    public static void saveDarkModeConfiguration(Context context, boolean darkMode) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(PREF_DARK_MODE, darkMode).apply();
        AppCompatDelegate.setDefaultNightMode(darkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static boolean shouldUseDarkMode(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREF_DARK_MODE, false);
    }

    /**
     * True when files can be written. On Android 10 and later the app's own folders need no
     * permission; before that the storage permission is asked for when missing.
     */
    public static boolean checkFilePemision(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                Constant.EXTERNAL_PERMISSION_REQUEST_CODE);
        return false;
    }

    public static boolean checkPhonePemision(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, Constant.EXTERNAL_PERMISSION_REQUEST_CODE);
        return false;
    }

    //endregion

    //region Files and images

    /** Folder of the images shown in the app (onboarding, home pictures). Null when it cannot be made. */
    public static File CreateAppImageDIR(Context context) {
        return createDir(new File(context.getFilesDir(), "app_images"));
    }

    /** Folder of product and customer pictures. */
    public static File Create_ICON_DIR(Context context) {
        File dir = createDir(new File(context.getFilesDir(), "icons"));
        return dir != null ? dir : new File(context.getFilesDir(), "icons");
    }

    public static File Create_CUSTOMER_ICON_DIR(Context context) {
        File dir = createDir(new File(context.getFilesDir(), "customer_icons"));
        return dir != null ? dir : new File(context.getFilesDir(), "customer_icons");
    }

    /** Folder of the log files sent to the server. */
    public static File Create_LOG_DIR(Context context) {
        File dir = createDir(new File(context.getFilesDir(), "logs"));
        return dir != null ? dir : new File(context.getFilesDir(), "logs");
    }

    /** Folder that backup downloads are written beside, on the shared storage. */
    public static File Create_MY_IMAGES_DIR2() {
        return createDir(new File(android.os.Environment.getExternalStorageDirectory(), "draneTia"));
    }

    private static File createDir(File dir) {
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        Log.e(TAG, "createDir: cannot create " + dir.getAbsolutePath());
        return null;
    }

    /**
     * Writes the bitmap as PNG into dir and returns the file's path, or "" when it cannot be
     * written.
     */
    public static String storeImage(Bitmap bitmap, File dir, String fileName) {
        return writeBitmap(bitmap, new File(dir, fileName), Bitmap.CompressFormat.PNG, 100);
    }

    public static String storeCustomerImage(Bitmap bitmap, File dir, String fileName) {
        return writeBitmap(bitmap, new File(dir, fileName), Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * Stores an invoice signature as files/invoice_signature_images/&lt;invoice&gt;.png, where the
     * receipt printer looks for it.
     */
    public static String storeImage(Bitmap bitmap, String mainInvoiceNumber, Context context) {
        File folder = new File(context.getFilesDir(), Constant.INVOICE_SIGNATURE_IMAGES_DIRECTORY_NAME);
        createDir(folder);
        return writeBitmap(bitmap, new File(folder, mainInvoiceNumber + ".png"), Bitmap.CompressFormat.PNG, 100);
    }

    private static String writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return "";
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "writeBitmap: " + e.getMessage());
            return "";
        }
    }

    /**
     * Scales the bitmap so its longer side is maxSize, keeping its shape.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, (int) (width / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    //endregion

    //region Printing

    /**
     * 1 for the narrow (58 mm) layout, 2 for the wide one. An external printer decides by its
     * paper size; the built-in printers use the narrow roll.
     */
    public static int getPrintPaperSize(String printerType, ExternalPrinterAdapter externalPrinter) {
        if (externalPrinter != null) {
            return PrinterCommonMethods.getPaperSize(externalPrinter);
        }
        return SMALL;
    }

    /**
     * The blank lines fed after a print, as many as the printer's feed setting.
     */
    public static String getPrinterFeed(ExternalPrinterAdapter externalPrinter) {
        StringBuilder feed = new StringBuilder();
        int lines = externalPrinter != null ? externalPrinter.feed : 0;
        for (int i = 0; i < lines; i++) {
            feed.append("\n");
        }
        return feed.toString();
    }

    /**
     * Draws receipt text in a monospace font onto bitmaps the width of the paper (384 dots for the
     * narrow roll, 576 for the wide one), each at most 1000 dots high.
     */
    public static ArrayList<Bitmap> drawTextToBitmap(String text, Context context, int paperSize) {
        int width = paperSize == LARGE ? 576 : 384;
        int charsPerLine = paperSize == LARGE ? 48 : 32;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(width / (charsPerLine * 0.6f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int linesPerBitmap = Math.max(1, 1000 / lineHeight);

        List<String> lines = new ArrayList<>();
        for (String line : (text == null ? "" : text).split("\n", -1)) {
            lines.add(line);
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int start = 0; start < lines.size(); start += linesPerBitmap) {
            int end = Math.min(start + linesPerBitmap, lines.size());
            Bitmap bitmap = Bitmap.createBitmap(width, (end - start) * lineHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            float y = -metrics.ascent;
            for (int i = start; i < end; i++) {
                canvas.drawText(lines.get(i), 0, y, paint);
                y += lineHeight;
            }
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    /**
     * The ESC/POS raster command (GS v 0) printing the bitmap in black and white. doubleWidth and
     * doubleHeight select the scaled modes.
     */
    public static byte[] genBitmapCode(Bitmap bitmap, boolean doubleWidth, boolean doubleHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = (byte) ((doubleWidth ? 1 : 0) | (doubleHeight ? 2 : 0));
        command[4] = (byte) (bytesPerRow % 256);
        command[5] = (byte) (bytesPerRow / 256);
        command[6] = (byte) (height % 256);
        command[7] = (byte) (height / 256);
        int index = 8;
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width) {
                        int pixel = bitmap.getPixel(x, y);
                        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        if (Color.alpha(pixel) > 127 && gray < 128) {
                            value |= 0x80 >> bit;
                        }
                    }
                }
                command[index++] = (byte) value;
            }
        }
        return command;
    }

    //endregion
}
