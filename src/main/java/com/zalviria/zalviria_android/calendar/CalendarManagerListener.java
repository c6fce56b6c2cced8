/*
 * Callback pair through which CalendarManager.fetchCalendarInfo reports a cached year or a
 * failure.
 */
package com.zalviria.zalviria_android.calendar;

public interface CalendarManagerListener
{
    void onSuccess();

    void onFailure();
}
