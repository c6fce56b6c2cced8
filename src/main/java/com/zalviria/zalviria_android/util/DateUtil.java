/*
 * Converts dates between the formats the server sends and accepts and the formats shown to users,
 * using shared SimpleDateFormat instances built once in a static block. Server strings are parsed
 * with the yyyy-MM-dd style first and, if that fails, with the English dd-MMM-yyyy style.
 * Presentation-to-server conversion parses the day-name format EEE, dd-MM-yyyy and formats the
 * result as yyyy-MM-dd. Parse failures are printed and become null or an empty string, never an
 * exception.
 */
package com.zalviria.zalviria_android.util;

import com.zalviria.networklib.util.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String SERVER_DATE_TIME_FORMAT_EN = "dd-MMM-yyyy HH:mm:ss";
    public static final String SERVER_DATE_TIME_FORMAT_CH = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_TIME_FORMAT_EN = "dd-MMM-yyyy";
    public static final String SERVER_TIME_FORMAT_CH = "yyyy-MM-dd";
    private static final String CLIENT_TIME_FORMAT = "dd-MM-yyyy";

    public static SimpleDateFormat dateFormatForPresentation = null;
    public static SimpleDateFormat dateTimeFormatForPresentation = null;
    public static SimpleDateFormat dateTimeFormatWithDefaultTimeForPresentation = null;
    private static SimpleDateFormat dateFormatForServerCh = null;
    private static SimpleDateFormat dateTimeFormatForServerCh = null;
    private static SimpleDateFormat dateFormatForServerEn = null;
    private static SimpleDateFormat dateTimeFormatForServerEn = null;
    public static SimpleDateFormat dateFormatForPresentationNew = null;
    public static final SimpleDateFormat serverDateFormatForTravelPlus;

    static {
        dateFormatForPresentation = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateTimeFormatForPresentation = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        // Digits are literals in a SimpleDateFormat pattern, so this always prints the date
        // followed by " 00:00", whatever the time of day.
        dateTimeFormatWithDefaultTimeForPresentation = new SimpleDateFormat("yyyy-MM-dd 00:00", Locale.getDefault());
        dateFormatForServerCh = new SimpleDateFormat(SERVER_TIME_FORMAT_CH, Locale.ENGLISH);
        dateTimeFormatForServerCh = new SimpleDateFormat(SERVER_DATE_TIME_FORMAT_CH, Locale.ENGLISH);
        dateFormatForServerEn = new SimpleDateFormat(SERVER_TIME_FORMAT_EN, Locale.ENGLISH);
        dateTimeFormatForServerEn = new SimpleDateFormat(SERVER_DATE_TIME_FORMAT_EN, Locale.ENGLISH);
        // Uses the default locale read when the class loads, so day names are printed and parsed
        // in that language; a later locale change is not picked up.
        dateFormatForPresentationNew = new SimpleDateFormat("EEE, dd-MM-yyyy", Locale.getDefault());
        // Same pattern as dateFormatForServerCh, but a separate final instance that is public.
        serverDateFormatForTravelPlus = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static String convertDateFormatFromPresentationToServer(String date) {
        return convertDateFormatFromPresentationToServer(date, dateFormatForServerCh);
    }

    /**
     * Returns null both for null input and for text that does not parse; the ParseException is
     * only printed.
     */
    public static Date dateFromString(String dateString, SimpleDateFormat simpleDateFormat){
        Date date = null;
        try {
            if(dateString != null) {
                date = simpleDateFormat.parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date getDateFrom(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        // month is zero-based as in Calendar; this set leaves hour, minute and second at the
        // current time, so only the milliseconds are zeroed.
        cal.set(year, month, day);
        return cal.getTime();
    }

    public static Date getDateFromServer(String dateString) {
        // A yyyy-MM-dd string parses here; a dd-MMM-yyyy string fails when MM meets letters, and
        // falls through to the English formatter.
        Date platformDate = dateFromString(dateString, dateFormatForServerCh);
        if(platformDate == null) {
            platformDate = dateFromString(dateString, dateFormatForServerEn);
        }

        return platformDate;
    }

    public static Date getDateTimeFrom(int year, int month, int dayOfMonth, int hour, int minute){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        // Seconds and milliseconds are zeroed, so two results for the same minute compare equal.
        cal.set(year, month, dayOfMonth, hour, minute, 0);
        return cal.getTime();
    }

    public static Date getDateTimeFromServer(String dateString) {
        Date platformDate = dateFromString(dateString, dateTimeFormatForServerCh);
        if(platformDate == null) {
            platformDate = dateFromString(dateString, dateTimeFormatForServerEn);
        }
        return platformDate;
    }

    public static String presentationDateStringFromOtherString(String dateString, SimpleDateFormat parseFormat){
        String returnDateString = null;
        Date date = dateFromString(dateString, parseFormat);
        if(date != null) {
            // Returns null, not "", when parsing fails; otherwise the text is in the day-name
            // presentation format.
            returnDateString = prettyDateForPresentationNew(date);
        }
        return returnDateString;
    }

    public static String prettyDateForPresentation(Date date){
        return dateFormatForPresentation.format(date);
    }

    public static String prettyDateForPresentationNew(Date date){
        if (date == null)
        {
            return "";
        }
        else
        {
            return dateFormatForPresentationNew.format(date);
        }
    }

    public static String prettyDateTimeForPresentation(Date date){
        return dateTimeFormatForPresentation.format(date);
    }

    public static String prettyDateTimeWithDefaultTimeForPresentation(Date date){
        return dateTimeFormatWithDefaultTimeForPresentation.format(date);
    }

    /**
     * Empty or invalid input yields ""; input that passes the check but fails to parse also
     * yields "".
     */
    public static String convertDateFormatFromPresentationToServer(String presentationDateString, SimpleDateFormat servertDateFormat) {
        String serverDateString = "";
        if(NetworkUtil.isValidString(presentationDateString)) {
            // Input must match EEE, dd-MM-yyyy in the default locale; any other shape fails to
            // parse.
            Date date = dateFromString(presentationDateString, dateFormatForPresentationNew);
            if(date != null) {
                serverDateString = servertDateFormat.format(date);
            }
        }
        return serverDateString;
    }

    public static String convertDateFormatFromPresentationToServer(Date date) {
        // Unlike the String overload there is no validity check; the date goes straight to
        // yyyy-MM-dd.
        return dateFormatForServerCh.format(date);
    }

}
