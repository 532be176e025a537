/*
 * Converts between Date values and strings in the yyyy-MM-dd HH:mm:ss and yyyy-MM-dd patterns. It
 * also measures millisecond differences and splits them into second, minute, hour, day and year
 * components. calculateTimeReservedPercentage pulls a cell's reservations for one hour from
 * DataBase and merges them into a count of reserved minutes. The methods share no state, and each
 * builds its own SimpleDateFormat per call.
 */
package com.norvenex.util;

import android.util.Log;

import com.norvenex.DTOs.CellReservedTimeDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class TimeUtility {

    public static final String STANDARD_DATE_TIME_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    public static final String STANDARD_DATE_FORMAT_STRING = "yyyy-MM-dd";

    public TimeUtility()
    {

    }

    /**
     * Returns end minus start in milliseconds, negative when end is earlier. A string that fails
     * to parse is logged and gives 0, the same result as two equal times.
     */
    public static long getTimeDifference(String start, String end){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long difference;

        try {

            Date date1 =  simpleDateFormat.parse(start);
            Date date2 =  simpleDateFormat.parse(end);
            long time1 = date1.getTime();
            long time2 = date2.getTime();


            difference = time2 - time1;

        }
        catch (ParseException e) {
            e.printStackTrace();
            Log.e("getTimeDifference", e.getMessage());
            return 0;
        }

        return difference;
    }


    /**
     * Gives the same difference for Date objects; a null argument throws NullPointerException on
     * getTime.
     */
    public static long getTimeDifference(Date start, Date end){

        long difference;

        Date date1 = start;
        Date date2 = end;

        long time1 = date1.getTime();
        long time2 = date2.getTime();

        difference = time2 - time1;

        return difference;
    }

    /**
     * Gives only the seconds component, 0 to 59, not the total: 125000 ms is 125 s, and 125 % 60 =
     * 5. A negative difference gives a component that is negative or zero, because % keeps the
     * dividend's sign.
     */
    public static long convertTimeToSeconds(long difference){

        return (difference / 1000) % 60;
    }

    public static long convertTimeToMinutes(long difference){

        // Gives the minutes component: 3725000 ms is 62 minutes, and 62 % 60 = 2.
        return (difference / (60 * 1000)) % 60;
    }

    public static long convertTimeToHours(long difference){

        return (difference / (60 * 60 * 1000)) % 24;
    }

    public static long convertTimeToDays(long difference){

        // Gives the days component wrapped at 365, with no handling of months or leap years; the
        // divisor 86400000 still fits in an int.
        return (difference / (24 * 60 * 60 * 1000)) % 365;
    }

    public static long convertTimeToYears(long difference){

        // The long cast is needed because 365 days of milliseconds, 31536000000, overflows int
        // arithmetic.
        return (difference / ((long)365 * 24 * 60 * 60 * 1000));
    }


    // Returns the number of reserved minutes of the given cell within the given hour (60 when fully reserved).
    public static int calculateTimeReservedPercentage (String hour, String date, String cellCode , DataBase dataBase){

        ArrayList<CellReservedTimeDTO> reservationList =  dataBase.getCellReservedTimeListToCalculate(hour, date, cellCode);
        // Integer.parseInt throws NumberFormatException for a non-numeric hour. For hour 23 the
        // end becomes hour 24, which the lenient default SimpleDateFormat rolls over to midnight
        // of the next day.
        String nextHour = String.valueOf(Integer.parseInt(hour) + 1);

        // Single-digit hours are zero-padded to match the HH pattern, so 9 becomes 09 and its end
        // hour becomes 10.
        if (hour.length() == 1){
            hour = "0" + hour;
        }

        if (nextHour.length() == 1){
            nextHour = "0" + nextHour;
        }

        String startTime = date + " " + hour + ":00:00";
        String endTime = date + " " + nextHour + ":00:00";

        Date availableStart = null;
        Date availableEnd = null;

        long reservedStartTime = 0;
        long reservedEndTime = 0;

        try {
            // These formats use the device's default locale, unlike the English-locale formats
            // used elsewhere in the class.
            availableStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
            availableEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);

            Iterator iterator = reservationList.iterator();
            int counter = 0;

            while (iterator.hasNext())
            {
                CellReservedTimeDTO c = (CellReservedTimeDTO)iterator.next();
                Date startDate = null;
                Date endDate = null;
                startDate = c.getStartDateTimeDateObj();
                endDate = c.getEndDateTimeDateObj();

                // A reservation that covers the whole hour, including one that exactly matches its
                // bounds, ends the search with 60.
                if (availableStart.getTime() >= startDate.getTime() &&
                        availableEnd.getTime() <= endDate.getTime()) {

                    return 60;
                }

                // An overlap counts only when a reservation's start or end falls strictly inside
                // the hour. A reservation that starts exactly on the hour and ends inside it
                // qualifies through its end.
                if ((startDate.getTime() > availableStart.getTime() && startDate.getTime() < availableEnd.getTime()) ||
                        (endDate.getTime() > availableStart.getTime() && endDate.getTime() < availableEnd.getTime()))
                {
                    // counter rises for every listed reservation, overlapping or not, so this
                    // branch runs only when the list's first entry overlaps.
                    if (counter == 0) {

                        // The first overlap is clipped to the hour. For the hour 10:00 to 11:00
                        // and a reservation from 10:15 to 10:40, the range is 10:15 to 10:40,
                        // which is 25 minutes.
                        reservedStartTime = Math.max(c.getStartDateTimeDateObj().getTime(), availableStart.getTime());
                        reservedEndTime =  Math.min(c.getEndDateTimeDateObj().getTime(), availableEnd.getTime());

                        if (reservedStartTime > availableStart.getTime() && reservedEndTime > availableEnd.getTime()){
                            return 60;
                        }


                    } else {

                        // Later reservations keep their own start, but their end is clipped to the
                        // hour.
                        long startTime1 = c.getStartDateTimeDateObj().getTime();
                        long endTime1 = Math.min(c.getEndDateTimeDateObj().getTime(), availableEnd.getTime());

                        if (reservedStartTime > availableStart.getTime() && reservedEndTime > availableEnd.getTime()){
                            return 60;
                        }


                        // The expression reduces to endTime1, so an overlapping reservation
                        // stretches the range: 10:15 to 10:40 followed by 10:30 to 10:50 becomes
                        // 10:15 to 10:50, or 35 minutes. A reservation that starts before the
                        // current end and ends at or before it matches no branch and changes
                        // nothing.
                        if (reservedEndTime > startTime1 && reservedEndTime < endTime1) {

                            reservedEndTime = reservedEndTime - (reservedEndTime - startTime1) + (endTime1-startTime1);

                        }else if (reservedEndTime < startTime1){

                            // This reduces to reservedEndTime + (endTime1 - startTime1). A
                            // separate later reservation adds its length within the hour, and the
                            // gap is not counted.
                            reservedEndTime = reservedEndTime - reservedStartTime  + (endTime1-startTime1) + reservedStartTime;

                        }else if (reservedEndTime == startTime1){

                            // A reservation that starts exactly where the range ends also moves
                            // the end to endTime1, extending the range with no gap.
                            reservedEndTime = (endTime1 - reservedStartTime) + reservedStartTime;

                        }


                    }
                }

                counter++;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The reserved minutes are returned, at most 60. No overlap, or a parse failure, gives
        // 0.
        return (int)Math.min(60, (reservedEndTime - reservedStartTime) / (60 * 1000));

    }


    public static String getCurrentDateTime () {

        DateFormat dateFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_TIME_FORMAT_STRING, Locale.ENGLISH);
        Date date = new Date();

        return dateFormat.format(date);
    }


    public static String getCurrentDate() {

        DateFormat dateFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_FORMAT_STRING, Locale.ENGLISH);
        Date date = new Date();

        return dateFormat.format(date);
    }


    public static String convertDateToDateTime( Date date) {

        // The output has an abbreviated English month, the day, the year, a 12-hour clock and an
        // AM or PM marker.
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH);
        return outputFormat.format(date);
    }


    /**
     * Parses a date-only string and reformats it with the time 00:00:00; a string that does not
     * parse gives null.
     */
    public static String convertDateToDateTime(String inputDate){

        DateFormat inputFormat = null;
        DateFormat outputFormat = null;

        try {

            inputFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_FORMAT_STRING, Locale.ENGLISH);
            outputFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_TIME_FORMAT_STRING, Locale.ENGLISH);
            return outputFormat.format(inputFormat.parse(inputDate));

        } catch (ParseException e) {
            e.fillInStackTrace();
        }
        return null;
    }

    /**
     * Returns the last second of the given day, 23:59:59. Input that does not parse yields the
     * text Invalid date followed by the input instead of throwing, so callers get a string that is
     * not a timestamp.
     */
    public static String toEndOfDayString(String dateStr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_FORMAT_STRING, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(TimeUtility.STANDARD_DATE_TIME_FORMAT_STRING, Locale.ENGLISH);
        Date date;
        try {
            date = inputFormat.parse(dateStr);
        } catch (ParseException e) {
            return "Invalid date: " + dateStr;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return outputFormat.format(calendar.getTime());
    }


    /**
     * Subtracts the given days from today in the local calendar; a negative count gives a future
     * date.
     */
    public static String getDateBeforeDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(TimeUtility.STANDARD_DATE_FORMAT_STRING, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Calendar handles the rollover, so just after midnight this returns a time on the previous
     * day.
     */
    public static String getOneHourBeforeCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(TimeUtility.STANDARD_DATE_TIME_FORMAT_STRING, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        return sdf.format(calendar.getTime());
    }



}
