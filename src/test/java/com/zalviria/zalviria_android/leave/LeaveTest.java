package com.zalviria.zalviria_android.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.standin.State;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.CancellationDetailsLeaveActivity;
import com.zalviria.zalviria_android.activity.CancellationStatusActivity;
import com.zalviria.zalviria_android.activity.CancellationsActivity;
import com.zalviria.zalviria_android.activity.LeaveActivity;
import com.zalviria.zalviria_android.activity.LeaveListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Leave against the stand-in: apply and see the balance, a refused form, cancel a leave and see its trail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void login() {
        session.login("alice", "alice-pass");
    }

    /** The newest alert that is showing, a progress dialog left out (a ProgressDialog is an AlertDialog too). */
    public static AlertDialog alert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && !(dialogs.get(i) instanceof ProgressDialog) && dialogs.get(i).isShowing()) return (AlertDialog) dialogs.get(i);
        }
        return null;
    }

    /** Presses the alert's positive button (the press reaches the dialog through the main looper). */
    public static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the view once the double-tap guard (one second) has passed. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    /** Picks the date in the field's dialog, and waits, as the user does, for what the form asks for it (a day count): a later answer to an earlier date would overwrite it. */
    public static void pickDate(Activity activity, int id, LocalDate date) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.awaitAnswers();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position, laid out as the list shows it. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private LeaveActivity openLeaveForm() {
        // as the Leave tile of the main menu starts it
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveActivity.class)).setup().get();
        StandInSession.awaitMain(() -> text(activity, R.id.typeLeaveLabel).length() > 0);
        // and today's day count, which the new form asks for: a later answer to it would overwrite a picked date's
        StandInSession.awaitAnswers();
        return activity;
    }

    @Test
    public void twoDaysOfAnnualLeaveAreStoredAndTheBalanceShowsTwoDaysLess() {
        LocalDate monday = LocalDate.now().plusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LeaveActivity activity = openLeaveForm();
        assertEquals("Annual Leave", text(activity, R.id.typeLeaveLabel));
        pickDate(activity, R.id.typeStartDateLabel, monday);
        pickDate(activity, R.id.typeEndDateLabel, monday.plusDays(1));
        StandInSession.awaitMain(() -> text(activity, R.id.typeDurationLabel).equals("2.0"));
        assertEquals("2.0", text(activity, R.id.typeDurationLabel));

        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on
        ok(alert()); // the summary
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);

        Submission leave = session.server.state().requests("alice").get(0);
        assertEquals("leave", leave.flow);
        assertEquals("AL", leave.fields.get("LeaveTypeId"));
        assertEquals("2.0", leave.fields.get("TotalDays"));
        assertEquals(monday + " 00:00:00", leave.fields.get("StartDate"));
        assertEquals(leave.no + " has been submitted.", message(alert()));
        ok(alert());
        assertTrue(activity.isFinishing());

        // the balance, through the form's balance link
        LeaveActivity form = openLeaveForm();
        form.findViewById(R.id.leaveLeftLayout).performClick();
        Intent balances = shadowOf(form).getNextStartedActivity();
        assertEquals(LeaveListActivity.class.getName(), balances.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(LeaveListActivity.class, balances).setup().get();
        StandInSession.awaitMain(() -> ((RecyclerView) list.findViewById(R.id.list_view)).getAdapter() != null);
        View annual = row(list, 0);
        assertEquals("Annual Leave", text(annual, R.id.title));
        assertEquals("12 day(s) left", text(annual, R.id.description));
    }

    /** A leave note with a ';' is stored whole. */
    @Test
    public void aLeaveNoteWithASemicolonIsStoredWhole() {
        LeaveActivity activity = openLeaveForm();
        ((TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Family visit; back Monday");
        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on
        ok(alert()); // the summary
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty());
        assertEquals("Family visit; back Monday", session.server.state().requests("alice").get(0).fields.get("LeaveNotes"));
    }

    @Test
    public void anEmptyDurationInHoursIsRefusedWithTheFormsMessage() {
        LeaveActivity activity = openLeaveForm();
        // a rest day's count: the type's own day counts then answer "0" hours, which are refused as
        // empty ones are, whenever they come
        pickDate(activity, R.id.typeStartDateLabel, LocalDate.now().plusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)));
        StandInSession.awaitMain(() -> text(activity, R.id.typeDurationLabel).equals("0.0"));
        View type = activity.findViewById(R.id.typeLeaveLabel);
        type.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(alert()).clickOnItem(2); // Time Off, counted in hours
        TextView hours = activity.findViewById(R.id.manualHoursField);
        assertEquals(View.VISIBLE, hours.getVisibility());
        hours.setText("");

        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on

        assertEquals(activity.getString(R.string.error_leave_duration_hour_empty), message(alert()));
        assertTrue(session.server.state().requests("alice").isEmpty());
    }

    @Test
    public void aStoredLeaveIsCancelledWithANoteAndItsTrailShowsTheCancel() throws InterruptedException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("StartDate", "2030-03-04 00:00:00");
        fields.put("StartAPM", "1");
        fields.put("EndDate", "2030-03-04 00:00:00");
        fields.put("EndAPM", "2");
        fields.put("TotalDays", "1");
        fields.put("LeaveTypeId", "AL");
        fields.put("LeaveType", "Annual Leave");
        fields.put("LeaveNotes", "Family visit");
        State state = session.server.state();
        Submission leave = state.addRequest("postLeave", "leave", "LE", null, "alice", fields);
        Thread.sleep(1100); // the trail pairs a note with the step of the same second: the cancel comes a second later

        // as the Cancellations tile of the main menu starts it
        Activity cancellations = Robolectric.buildActivity(CancellationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CancellationsActivity.class)).setup().get();
        StandInSession.awaitMain(() -> ((RecyclerView) cancellations.findViewById(R.id.list_view)).getAdapter() != null);
        View first = row(cancellations, 0);
        assertEquals(leave.no, text(first, R.id.code));
        first.performClick();
        Intent detailsIntent = shadowOf(cancellations).getNextStartedActivity();

        Activity details = Robolectric.buildActivity(CancellationDetailsLeaveActivity.class, detailsIntent).setup().get();
        StandInSession.awaitMain(() -> text(details, R.id.cancellation_type).equals("Annual Leave"));
        assertEquals("Family visit", text(details, R.id.cancellation_application_notes));
        details.findViewById(R.id.submit_button).performClick(); // no note: refused
        assertEquals(details.getString(R.string.cancellation_leave_cancellation_notes_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(1, leave.audit.size());
        ((TextView) details.findViewById(R.id.cancellation_note)).setText("Rescheduled");
        details.findViewById(R.id.submit_button).performClick();
        StandInSession.awaitMain(details::isFinishing);

        Submission.Audit cancel = leave.audit.get(leave.audit.size() - 1);
        assertEquals("cancel", cancel.action);
        assertEquals("Rescheduled", cancel.note);

        // the trail, from the status of the leave opened again
        Activity again = Robolectric.buildActivity(CancellationDetailsLeaveActivity.class, detailsIntent).setup().get();
        StandInSession.awaitMain(() -> text(again, R.id.cancellation_type).equals("Annual Leave"));
        assertEquals(again.getString(R.string.cancellation_leave_approved), text(again, R.id.status_title)); // no longer pending
        again.findViewById(R.id.status_view).performClick();
        Activity trail = Robolectric.buildActivity(CancellationStatusActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        StandInSession.awaitMain(() -> ((RecyclerView) trail.findViewById(R.id.list_view)).getAdapter() != null);
        assertEquals(trail.getString(R.string.cancellation_leave_approved), text(trail, R.id.status_title));
        View last = row(trail, 1);
        assertEquals("cancel", text(last, R.id.status_label));
        assertEquals("Rescheduled", text(last, R.id.note));
        assertEquals("submit", text(row(trail, 0), R.id.status_label));
    }
}
