/*
 * A singleton that saves the selected calendar type in default shared preferences, fetches one
 * year of day info per type from the web service, and caches it. It looks up single days and
 * builds marker date lists on an AsyncTask. Each successful fetch replaces the whole cache, so
 * only the most recently fetched type and year are held at a time. The pool map tracks requests in
 * flight so that duplicate requests are suppressed.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;


import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.networklib.models.WWWCalendarDisplayable;
import com.zalviria.networklib.models.WWWCalendarNote;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Process-wide cache of calendar day info, keyed as type string plus year, then month number, then
 * day number, all strings; for example "personal2024" -> "3" -> "7". Writes and the marker copy
 * lock the outer map; other access is expected on the main thread.
 */
public class CalendarManager
{
    private HashMap<String, HashMap<String, HashMap<String, WWWCalendarDayInfo>>> calendarInfo = new HashMap<>();
    /**
     * Keys of requests in flight, built from the enum value plus year, for example "PERSONAL2024".
     * This differs from the lowercase cache key ("personal2024"), and each key is present only
     * while its request is pending.
     */
    private HashMap<String, Boolean> pool = new HashMap<>();
    private static CalendarManager sharedInstance;

    /**
     * Created on first call and reused afterwards, so the cache and the pool are shared by every
     * caller.
     */
    public static CalendarManager sharedInstance()
    {
        if (sharedInstance == null)
        {
            sharedInstance = new CalendarManager();
        }

        return sharedInstance;
    }

    /**
     * Each value string equals the constant's name and is what gets stored in preferences.
     */
    public enum CalendarType
    {
        PERSONAL("PERSONAL"), SUBORDINATE("SUBORDINATE"), DEPARTMENT("DEPARTMENT"), COMPANY("COMPANY");

        private CalendarType(String value)
        {
            this.value = value;
        }

        public String value;

        /**
         * Any unrecognised string, including the fallback read when nothing has been saved, yields
         * PERSONAL.
         */
        public static CalendarType fromString(String value)
        {
            switch (value)
            {
                case "PERSONAL":
                    return PERSONAL;

                case "SUBORDINATE":
                    return SUBORDINATE;

                case "DEPARTMENT":
                    return DEPARTMENT;

                case "COMPANY":
                    return COMPANY;
            }

            return PERSONAL;
        }

        /**
         * Returns a localized label from resources; the default branch is never reached by the
         * four current constants.
         */
        public String getLabel(Context context)
        {
            switch (this)
            {
                case PERSONAL:
                    return context.getResources().getString(R.string.calendar_personal);

                case SUBORDINATE:
                    return context.getResources().getString(R.string.calendar_subordinates);

                case DEPARTMENT:
                    return context.getResources().getString(R.string.calendar_department);

                case COMPANY:
                    return context.getResources().getString(R.string.calendar_company);

                default:
                    return context.getResources().getString(R.string.calendar_personal);

            }
        }
    }

    private CalendarManager()
    {
    }

    /**
     * The key literal is repeated in getCurrentCalendar, and both must match. commit writes to
     * disk before returning.
     */
    public void setCurrentCalendar(Context context, CalendarType type)
    {
        final String KEY_CALENDAR_TYPE = "asjldkfjowieyruowere";
        SharedPreferences calendarPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor calendarPrefsEditor = calendarPrefs.edit();
        calendarPrefsEditor.putString(KEY_CALENDAR_TYPE, type.value);
        calendarPrefsEditor.commit();
    }

    public CalendarType getCurrentCalendar(Context context)
    {
        final String KEY_CALENDAR_TYPE = "asjldkfjowieyruowere";
        SharedPreferences calendarPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String calendarTypeStr = calendarPrefs.getString(KEY_CALENDAR_TYPE, "");
        return CalendarType.fromString(calendarTypeStr);
    }

    /**
     * The request is keyed on the date's year as a Joda LocalDate sees it. For example, a PERSONAL
     * date in March 2024 gives fetchKey "PERSONAL2024", sends "personal" with year "2024", and
     * caches the result under "personal2024".
     */
    public void fetchCalendarInfo(Context context, CalendarType type, Date date, final CalendarManagerListener listener)
    {
        LocalDate localDate = LocalDate.fromDateFields(date);
        final int year = localDate.getYear();
        final String fetchKey = type.value + year;

        Boolean isFetching = pool.get(fetchKey);
        // A second request for a type and year already being fetched returns at once, and its
        // listener is never called.
        if (isFetching != null && isFetching)
        {
            return;
        }

        pool.put(fetchKey, true);

        // SUBORDINATE maps to "myteam". This mapping must stay in step with the one in getDayInfo,
        // or lookups will miss the cached data.
        String calendarTypeStr = "personal";
        switch (type)
        {
            case PERSONAL:
                calendarTypeStr = "personal";
                break;

            case DEPARTMENT:
                calendarTypeStr = "department";
                break;

            case SUBORDINATE:
                calendarTypeStr = "myteam";
                break;

            case COMPANY:
                calendarTypeStr = "company";
                break;

            default:
                break;
        }
        final String typeStrFinal = calendarTypeStr;

        WebServiceListener calendarInfoListener = new WebServiceListener()
        {
            @Override
            public void onSuccess(final Object data)
            {
                // The data is cast without checking; a null result is treated as a failure.
                HashMap<String, HashMap<String, WWWCalendarDayInfo>> calendarInfo = (HashMap<String, HashMap<String, WWWCalendarDayInfo>>) data;
                if (calendarInfo != null)
                {
                    synchronized (CalendarManager.this.calendarInfo)
                    {
                        // Clearing before the put drops any other type or year. For example,
                        // fetching 2024 after 2025 leaves only 2024 cached, and going back to 2025
                        // triggers a new fetch.
                        CalendarManager.this.calendarInfo.clear();
                        CalendarManager.this.calendarInfo.put(typeStrFinal + year, calendarInfo);
                    }
                    // The type and year are cleared from pool on every outcome so later fetches are
                    // not blocked.
                    pool.remove(fetchKey);
                    listener.onSuccess();
                }
                else
                {
                    pool.remove(fetchKey);
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(final Object errorData)
            {
                pool.remove(fetchKey);
                listener.onFailure();
            }
        };

        String serverUrl = NetworkUtil.getServerUrl(context);
        // The year is sent as a string, and the response is handled by calendarInfoListener above.
        ZalviriaWebService.sharedInstance(context).getCalendarInformation(calendarTypeStr, null, year + "", serverUrl, calendarInfoListener);
    }

    /**
     * Empties the cache under the same lock used for writes; requests in flight in pool are left
     * alone.
     */
    public void reset()
    {
        synchronized (calendarInfo)
        {
            calendarInfo.clear();
        }
    }

    /**
     * Returns the live map rather than a copy; code that reads it off the main thread locks it, as
     * getCalendarMarkerDates does.
     */
    public HashMap<String, HashMap<String, HashMap<String, WWWCalendarDayInfo>>> getCalendarInfo()
    {
        return calendarInfo;
    }

    /**
     * Returns null when the year, month or day is missing. The month is Joda's 1-based month of
     * year, and the month and day keys are written without zero padding.
     */
    public WWWCalendarDayInfo getDayInfo(Date date, CalendarType type)
    {
        LocalDate localDate = LocalDate.fromDateFields(date);
        int month = localDate.getMonthOfYear();
        int year = localDate.getYear();
        int day = localDate.getDayOfMonth();

        String calendarTypeStr = "personal";
        switch (type)
        {
            case PERSONAL:
                calendarTypeStr = "personal";
                break;

            case DEPARTMENT:
                calendarTypeStr = "department";
                break;

            case SUBORDINATE:
                calendarTypeStr = "myteam";
                break;

            case COMPANY:
                calendarTypeStr = "company";
                break;

            default:
                break;
        }

        HashMap<String, HashMap<String, WWWCalendarDayInfo>> yearlyData = this.calendarInfo.get(calendarTypeStr + year);

        if (yearlyData != null)
        {
            HashMap<String, WWWCalendarDayInfo> monthlyData = yearlyData.get(month + "");
            if (monthlyData != null)
            {
                WWWCalendarDayInfo dayData = monthlyData.get(day + "");
                return dayData;
            }
        }

        return null;
    }

    /**
     * Walks every cached day and splits dates into rest days and days with notes or out-of-office
     * entries; runs off the main thread on a copy of the shared map.
     */
    private static ArrayList<Date>[] getCalendarMarkerDates()
    {
        HashMap<String, HashMap<String, HashMap<String, WWWCalendarDayInfo>>> shared = CalendarManager.sharedInstance().getCalendarInfo();
        HashMap<String, HashMap<String, HashMap<String, WWWCalendarDayInfo>>> data;
        synchronized (shared)
        {
            // Only the outer map is copied under the lock, so the loops below run without holding
            // it.
            data = new HashMap<>(shared);
        }

        ArrayList<Date> holidayDatesList = new ArrayList<>();
        ArrayList<Date> datesWithNotes = new ArrayList<>();

        Set<String> yearKeys = data.keySet();
        for (Map.Entry<String, HashMap<String, HashMap<String, WWWCalendarDayInfo>>> eachYear : data.entrySet())
        {
            String year = eachYear.getKey();
            HashMap<String, HashMap<String, WWWCalendarDayInfo>> monthlyInfo = eachYear.getValue();

            Set<Map.Entry<String, HashMap<String, WWWCalendarDayInfo>>> weeklyInfoSet = monthlyInfo.entrySet();

            for (Map.Entry<String, HashMap<String, WWWCalendarDayInfo>> eachMonth : weeklyInfoSet)
            {
                String month = eachMonth.getKey();
                HashMap<String, WWWCalendarDayInfo> weekInfo = eachMonth.getValue();

                Set<Map.Entry<String, WWWCalendarDayInfo>> infoSet = weekInfo.entrySet();

                for (Map.Entry<String, WWWCalendarDayInfo> eachDay : infoSet)
                {
                    String day = eachDay.getKey();
                    WWWCalendarDayInfo infoData = eachDay.getValue();

                    if (infoData != null)
                    {
                        Date holidayDate = infoData.prettyDate;

                        if (infoData.dayType == WWWCalendarDayInfo.DayType.REST && infoData != null && holidayDate != null)
                        {
                            holidayDatesList.add(holidayDate);
                        }

                        if ((infoData.outOfOfficeInfos != null && infoData.outOfOfficeInfos.size() > 0) || (infoData.notes != null && infoData.notes.size() > 0))
                        {
                            datesWithNotes.add(infoData.prettyDate);
                        }
                    }
                }
            }
        }

        // Index 0 holds rest days and index 1 holds days with notes or out-of-office entries.
        // Their order follows HashMap iteration, not the calendar.
        return new ArrayList[]{holidayDatesList, datesWithNotes};
    }

    public interface GetMarkerDatesTaskListener
    {
        void markersCalculated(ArrayList<Date>[] markers);
    }

    /**
     * doInBackground runs getCalendarMarkerDates on a worker thread, and onPostExecute delivers
     * the lists on the main thread, skipping delivery when the listener is null.
     */
    public static class GetMarkerDatesTask extends AsyncTask<Void, Void, ArrayList<Date>[]>
    {
        GetMarkerDatesTaskListener listener;

        public GetMarkerDatesTask(GetMarkerDatesTaskListener listener)
        {
            super();
            this.listener = listener;
        }

        @Override
        public ArrayList<Date>[] doInBackground(final Void... voids)
        {
            return getCalendarMarkerDates();
        }

        @Override
        public void onPostExecute(final ArrayList<Date>[] result)
        {
            super.onPostExecute(result);

            if (listener != null)
            {
                listener.markersCalculated(result);
            }
        }
    }
}
