/*
 * Drives the overtime-permission form through Robolectric as a user would, then reads back what
 * the session's server stored for "alice". Each test opens the form and waits for its currency
 * label to be filled. It then picks a start and an end time through the time pickers, waits for
 * the duration label to be recomputed, taps submit and accepts the no-attachment prompt. Checks
 * run only after a wait for both the stored request and the confirmation alert. The last tests
 * reopen a request stored directly in the server state, and refuse forms whose duration or start
 * is missing.
 */
package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.leave.LeaveTest.tap;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.BaseFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** Asking permission for overtime against the stand-in: a request stored with its hours, an end before the start refused. */
@RunWith(RobolectricTestRunner.class)
public class OTPermissionTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own session, and the
     * server state its assertions read.
     */
    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void login() {
        // Every lookup below goes through requests("alice"), so the login must come first.
        session.login("alice", "alice-pass");
    }

    /**
     * Opens the time field's picker with a touch, as the user does, and sets the time; then waits, as
     * the user does, for the duration the form asks for: a later answer to the start would overwrite
     * the end's.
     */
    static void pickTime(Activity activity, int id, int hour, int minute) {
        // Only an ACTION_UP at (0,0) is dispatched; the cast on the next line relies on it having
        // shown a TimePickerDialog. Without a dialog, getLatestDialog gives null and updateTime
        // fails.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime only moves the picker; the time reaches the form when the positive button is
        // clicked.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.awaitAnswers();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The explicit Intent
     * names the class and carries no extras, so the form opens blank for a new request.
     */
    static <T extends Activity> T open(Class<T> type) {
        // as the tile of the main menu starts it
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private OTPermissionActivity openForm() {
        OTPermissionActivity activity = open(OTPermissionActivity.class);
        // The label is filled only after the form's load answers; waiting for it to be non-empty
        // keeps the picks from racing that load.
        StandInSession.awaitMain(() -> text(activity, R.id.expensesReimbursedCurrencyLabel).length() > 0);
        return activity;
    }

    @Test
    public void aRequestIsStoredWithTheHoursAndTheUsersCurrency() {
        // Worked case: 18:00 to 20:30 is 150 minutes, shown as "02:30" and posted as PlanHours
        // "2.5" (150 / 60).
        OTPermissionActivity activity = openForm();
        assertEquals("SGD", text(activity, R.id.expensesReimbursedCurrencyLabel));
        pickTime(activity, R.id.overtimeStartTimeLabel, 18, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 20, 30);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("02:30"));
        assertEquals("02:30", text(activity, R.id.overtimeDurationLabel));
        ((TextView) activity.findViewById(R.id.otPlannedCostLabel)).setText("80");
        ((TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Quarter-end closing");

        tap(activity.findViewById(R.id.submit_button));
        // The request is sent only after this prompt is accepted.
        ok(alert()); // no attachment: go on
        // The confirmation alert appears after the server has answered; asserting straight after
        // the tap would find the list empty.
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);

        Submission request = session.server.state().requests("alice").get(0);
        assertEquals("permission for ot", request.flow);
        assertEquals("2.5", request.fields.get("PlanHours"));
        assertEquals("80", request.fields.get("PlanCost"));
        assertEquals("SGD", request.fields.get("Currency"));
        assertEquals("Quarter-end closing", request.fields.get("reason"));
        // starttime also carries a date, so only its time suffix is checked.
        assertTrue(request.fields.get("starttime").endsWith("T18:00:00"));
        assertEquals(request.no + " has been submitted.", message(alert()));
        ok(alert());
        // Acknowledging the confirmation finishes the form.
        assertTrue(activity.isFinishing());
    }

    /** With a photo and a video attached, both are uploaded with the request. */
    @Test
    public void aPhotoAndAVideoAttachedAreBothUploaded() throws Exception {
        OTPermissionActivity activity = openForm();
        pickTime(activity, R.id.overtimeStartTimeLabel, 18, 0);
        // A one-hour window keeps the form valid, so only the attachments differ from the first
        // test.
        pickTime(activity, R.id.overtimeEndTimeLabel, 19, 0);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("01:00"));
        TimeTrackTest.attachAPhotoAndAVideo(activity);

        tap(activity.findViewById(R.id.submit_button));
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);
        Submission request = session.server.state().requests("alice").get(0);
        assertEquals(request.no + " has been submitted.", message(alert()));
        // Both uploads are kept under "overtimeapply/" plus the task id; 2 is the photo and the
        // video.
        assertEquals(2, session.server.state().modules.files.get("overtimeapply/" + request.taskId).size());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAsNoDuration() {
        OTPermissionActivity activity = openForm();
        // 20:00 to 18:00 would be minus 120 minutes; the form shows "00:00" instead, and submit
        // then names the duration as missing.
        pickTime(activity, R.id.overtimeStartTimeLabel, 20, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 18, 0);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("00:00"));
        assertEquals("00:00", text(activity, R.id.overtimeDurationLabel));

        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on

        // The refusal is the compile prompt followed by one line per missing field, each ending in
        // "\n"; only the duration is listed, so start and end were accepted.
        assertEquals(activity.getString(R.string.please_fill_message_compile) + "\n" + activity.getString(R.string.overtime_duration) + "\n",
                message(alert()));
        assertTrue(session.server.state().requests("alice").isEmpty());
    }

    @Test
    public void aGroupRequestIsStoredAsAGroupRequest() {
        // Opened directly since openForm is typed to OTPermissionActivity; the group form uses the
        // same field ids.
        GroupOTPermissionActivity activity = open(GroupOTPermissionActivity.class);
        StandInSession.awaitMain(() -> text(activity, R.id.expensesReimbursedCurrencyLabel).length() > 0);
        pickTime(activity, R.id.overtimeStartTimeLabel, 9, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 17, 0);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("08:00"));

        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);

        Submission request = session.server.state().requests("alice").get(0);
        // The group form posts requesttype "2"; 09:00 to 17:00 gives PlanHours "8.0", and with no
        // cost typed PlanCost is "0.0".
        assertEquals("2", request.fields.get("requesttype"));
        assertEquals("8.0", request.fields.get("PlanHours"));
        assertEquals("0.0", request.fields.get("PlanCost"));
    }
    @Test
    public void aStoredRequestOpensFromItsTaskWithItsValues() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("fullname", "alice");
        fields.put("starttime", "Mon, 04-03-2030T18:00:00"); // the date as the form shows and posts it
        fields.put("endtime", "Mon, 04-03-2030T21:30:00");
        fields.put("PlanCost", "120");
        fields.put("Currency", "SGD");
        fields.put("PlanHours", "3.5");
        fields.put("reason", "Server move");
        // The request is stored straight into the server state under alice, as if submitted
        // earlier; its taskId is what the form is opened with below.
        Submission request = session.server.state().addRequest("submitOTPermission", "permission for ot", "OTA", null, "alice", fields);

        // as the my-request list starts it
        Intent task = new Intent(RuntimeEnvironment.getApplication(), OTPermissionActivity.class).putExtra("TASK_ID_KEY", request.taskId)
                .putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly);
        // System.err is swapped for a buffer and restored in finally, so the stream is put back
        // even if the wait fails.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true)); // where the form reports a date it can't parse
        OTPermissionActivity activity;
        try {
            activity = Robolectric.buildActivity(OTPermissionActivity.class, task).setup().get();
            // Waiting for both the reason and the duration means the stored values have been read
            // and 18:00 to 21:30 recomputed as "03:30".
            StandInSession.awaitMain(() -> text(activity, R.id.typeReasonLabel).equals("Server move") && text(activity, R.id.overtimeDurationLabel).equals("03:30"));
        } finally {
            System.setErr(err);
        }
        // The captured log is the failure message, so a failing run shows what the form printed.
        assertFalse(log.toString(), log.toString().contains("Unparseable date"));
        // The date label shows only the part of starttime before "T".
        assertEquals("Mon, 04-03-2030", text(activity, R.id.overtimeStartDateLabel));
        assertEquals("Server move", text(activity, R.id.typeReasonLabel));
        assertEquals("120", text(activity, R.id.otPlannedCostLabel));
        assertEquals("18:00", text(activity, R.id.overtimeStartTimeLabel));
        assertEquals("21:30", text(activity, R.id.overtimeEndTimeLabel));
        assertEquals("03:30", text(activity, R.id.overtimeDurationLabel));
        // A reopened request is titled with its number.
        assertEquals(request.no, activity.getTitle().toString());
    }

    @Test
    public void aRequestWithoutAStartTimeIsRefusedAsMissingItsStart() {
        OTPermissionActivity activity = openForm();
        pickTime(activity, R.id.overtimeEndTimeLabel, 20, 30);
        // With no start picked, the end is measured from 00:00, so the duration reads "20:30" and
        // passes. The refusal must therefore name the start time instead.
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("20:30"));
        ((TextView) activity.findViewById(R.id.otPlannedCostLabel)).setText("80");

        tap(activity.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on

        assertEquals(activity.getString(R.string.please_fill_message_compile) + "\n" + activity.getString(R.string.overtime_starttime) + "\n",
                message(alert()));
        assertTrue(session.server.state().requests("alice").isEmpty());
    }
}
