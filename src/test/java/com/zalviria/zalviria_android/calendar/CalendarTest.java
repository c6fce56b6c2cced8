/*
 * Exercises the month calendar in Robolectric. Leave requests are put straight into
 * session.server's state, then CalendarManager's day infos and the day pager's list are checked.
 * Before each test, CalendarManager's shared instance is reset and set back to PERSONAL, because
 * its state lives on between tests. openCalendar waits until the personal info for workday has
 * loaded, so that the tests read day() only afterwards. Further tests cover an empty day, the
 * department view showing a colleague's leave, and two fetches of different types for the same
 * year both being answered.
 */
package com.zalviria.zalviria_android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The month calendar against the stand-in: rest days and leave, the day list, and the department view. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Rule
    public StandInSession session = new StandInSession();

    /** A weekday of this month (the calendar loads this year), a Tuesday or later so that its Monday is this month too. */
    private final LocalDate workday = LocalDate.now().withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));

    @Before
    public void login() {
        // Reset and set back to PERSONAL before logging in, so that no loaded days or calendar
        // type carry over from an earlier test.
        CalendarManager.sharedInstance().reset();
        CalendarManager.sharedInstance().setCurrentCalendar(RuntimeEnvironment.getApplication(), CalendarManager.CalendarType.PERSONAL);
        session.login("alice", "alice-pass");
    }

    private void leave(String account, LocalDate day) {
        // The fields a leave request carries: one day, with TotalDays 1 and type AL.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("StartDate", day + " 00:00:00");
        fields.put("StartAPM", "1");
        fields.put("EndDate", day + " 00:00:00");
        fields.put("EndAPM", "2");
        fields.put("TotalDays", "1");
        fields.put("LeaveTypeId", "AL");
        fields.put("LeaveType", "Annual Leave");
        // Stored directly in the server's state under the given account, so the calendar sees the
        // leave without going through the form.
        session.server.state().addRequest("postLeave", "leave", "LE", null, account, fields);
    }

    private static Date date(LocalDate day) {
        // Midnight of the day in the system zone; the pager's SELECTED_DATE extra is checked
        // against this same value.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static WWWCalendarDayInfo day(LocalDate day, CalendarManager.CalendarType type) {
        return CalendarManager.sharedInstance().getDayInfo(date(day), type);
    }

    /** As the calendar tile of the main menu starts it, once the year is loaded. */
    private CalendarActivity openCalendar() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)).setup().get();
        // The year loads asynchronously, and day() returns null until the personal info for
        // workday is there.
        StandInSession.awaitMain(() -> day(workday, CalendarManager.CalendarType.PERSONAL) != null);
        return calendar;
    }

    @Test
    public void theMonthMarksARestDayAndTheLeaveWhichTheDayListShows() {
        leave("alice", workday);
        CalendarActivity calendar = openCalendar();
        // The first Saturday on or after workday; workday falls between the 1st and the 7th, so
        // this Saturday is still in this month.
        LocalDate saturday = workday.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
        assertEquals(WWWCalendarDayInfo.DayType.REST, day(saturday, CalendarManager.CalendarType.PERSONAL).dayType);
        assertEquals(WWWCalendarDayInfo.DayType.WORK, day(workday, CalendarManager.CalendarType.PERSONAL).dayType);
        assertEquals(1, day(workday, CalendarManager.CalendarType.PERSONAL).outOfOfficeInfos.size());

        // a tap on the day opens the day pager
        CalendarFragment month = (CalendarFragment) calendar.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Calls the fragment's selection handler directly instead of tapping a cell; the intent it
        // starts is read next.
        month.onDateSelected(date(workday));
        Intent dayView = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarPageControlActivity.class.getName(), dayView.getComponent().getClassName());
        assertEquals(date(workday).getTime(), dayView.getLongExtra("SELECTED_DATE", -1));
        // Replays the started intent into a real pager activity so its list can be read.
        CalendarPageControlActivity pager = Robolectric.buildActivity(CalendarPageControlActivity.class, dayView).setup().get();
        StandInSession.awaitMain(() -> pager.findViewById(R.id.day_info_list) != null);
        ListView list = pager.findViewById(R.id.day_info_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alice Tan", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // The detail begins with the LeaveType that leave() stored.
        assertEquals(true, ((TextView) row.findViewById(R.id.txt_detail)).getText().toString().startsWith("Annual Leave"));
    }

    @Test
    public void aDayWithNothingOnItSaysSo() {
        CalendarActivity calendar = openCalendar();
        ((CalendarFragment) calendar.getSupportFragmentManager().findFragmentById(android.R.id.content)).onDateSelected(date(workday));
        CalendarPageControlActivity pager = Robolectric.buildActivity(CalendarPageControlActivity.class,
                shadowOf(calendar).getNextStartedActivity()).setup().get();
        // Waits until the pager has built its empty-state view.
        StandInSession.awaitMain(() -> pager.findViewById(R.id.txt_no_record) != null);
        TextView none = pager.findViewById(R.id.txt_no_record);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(pager.getString(R.string.calendar_day_empty), none.getText().toString());
    }

    @Test
    public void theDepartmentViewShowsAColleaguesLeaveThatThePersonalViewDoesNot() {
        leave("carol", workday); // carol works in alice's department
        CalendarActivity calendar = openCalendar();
        // For a colleague's leave, the personal day has no out-of-office list at all: the field is
        // null, not an empty list.
        assertNull(day(workday, CalendarManager.CalendarType.PERSONAL).outOfOfficeInfos);

        // The calendar button opens a chooser, and item 2 selects the department calendar.
        calendar.findViewById(R.id.btnCalendar).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(CalendarManager.CalendarType.DEPARTMENT, CalendarManager.sharedInstance().getCurrentCalendar(calendar));
        // Switching the type starts a new load, so the test waits for the department day info.
        StandInSession.awaitMain(() -> day(workday, CalendarManager.CalendarType.DEPARTMENT) != null);
        WWWCalendarDayInfo department = day(workday, CalendarManager.CalendarType.DEPARTMENT);
        assertNotNull(department.outOfOfficeInfos);
        assertEquals(1, department.outOfOfficeInfos.size());
    }

    /** Fetches the year of the day as the calendar screen does; the outcome goes into outcome[0]. */
    private static void fetch(CalendarManager.CalendarType type, LocalDate day, String[] outcome) {
        // The listener writes into the caller's one-element array, because an anonymous class can
        // only capture effectively final locals.
        CalendarManager.sharedInstance().fetchCalendarInfo(RuntimeEnvironment.getApplication(), type, date(day), new CalendarManagerListener() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void onFailure() {
                outcome[0] = "failure";
            }
        });
    }

    /** A switch of type while the year is loading: the second type's fetch is answered too. */
    @Test
    public void aFetchOfAnotherTypeForTheYearInFlightIsAnswered() {
        // One-element arrays act as holders that the listeners can set; null means that no answer
        // has come yet.
        String[] personal = {null}, department = {null};
        fetch(CalendarManager.CalendarType.PERSONAL, workday, personal);
        // Both fetches are for the same year, so the test passes only if the second listener is
        // called as well as the first.
        fetch(CalendarManager.CalendarType.DEPARTMENT, workday, department); // while the personal one is in flight
        StandInSession.awaitMain(() -> personal[0] != null && department[0] != null);
        assertEquals("success", personal[0]);
        assertEquals("success", department[0]);
    }
}
