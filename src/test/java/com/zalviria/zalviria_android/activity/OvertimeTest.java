package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.activity.OTPermissionTest.open;
import static com.zalviria.zalviria_android.activity.OTPermissionTest.pickTime;
import static com.zalviria.zalviria_android.leave.LeaveTest.tap;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.OvertimeFragment;
import com.zalviria.zalviria_android.hub.GroupOTSelectUserActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Overtime claims against the stand-in: a personal claim with the computed hours, one rejected and one returned and resubmitted through the to-do, a group claim for two picked staff, an empty time refused. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void login() {
        // Tests that need an approver call login again later, so requests seeded or posted as one
        // user stay on the server for the next.
        session.login("alice", "alice-pass");
    }

    /** Opens the form and waits for the seeded OT types and rates. */
    private <T extends Activity> T openForm(Class<T> type) {
        // open comes from OTPermissionTest; the form fills its type and rate labels from server
        // data after creation, so both must be non-empty before a test reads them or picks times.
        T activity = open(type);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeTypeLabel).length() > 0 && text(activity, R.id.overtimeRateLabel).length() > 0);
        return activity;
    }

    /**
     * Taps direct submit, waits for both a stored request and an alert, and takes alice's request
     * 0 as this claim, so it assumes she had no earlier requests. It checks that the confirmation
     * reads "<no> has been submitted.", dismisses it, and checks that the form finished.
     */
    private Submission submitted(Activity activity) {
        tap(activity.findViewById(R.id.submit_direct_button));
        // Waiting on both conditions keeps the get(0) and message reads below from running before
        // either exists.
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);
        Submission claim = session.server.state().requests("alice").get(0);
        assertEquals(claim.no + " has been submitted.", message(alert()));
        ok(alert());
        assertTrue(activity.isFinishing());
        return claim;
    }

    @Test
    public void aPersonalClaimIsStoredWithTheHoursTheServerComputed() {
        OvertimeActivity activity = openForm(OvertimeActivity.class);
        assertEquals("Weekday Overtime", text(activity, R.id.overtimeTypeLabel));
        assertEquals("1.5x", text(activity, R.id.overtimeRateLabel));
        // 18:00 to 21:45 is 3 h 45 min, which the form shows as "03:45" once its duration is
        // computed.
        pickTime(activity, R.id.overtimeStartTimeLabel, 18, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 21, 45);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("03:45"));
        assertEquals("03:45", text(activity, R.id.overtimeDurationLabel));
        ((android.widget.TextView) activity.findViewById(R.id.overtimeMealLabel)).setText("12");

        Submission claim = submitted(activity);
        assertEquals("actual overtime", claim.flow);
        assertEquals("OTC01", claim.fields.get("otcid"));
        assertEquals("R15", claim.fields.get("otrate"));
        // The server stores decimal hours: 3 h + 45/60 h = 3.75.
        assertEquals("3.75", claim.fields.get("othrs"));
        assertEquals("18:00:00", claim.fields.get("starttime"));
        assertEquals("12", claim.fields.get("otmeal"));
        // Transport was never entered, so it is posted as "0.0".
        assertEquals("0.0", claim.fields.get("ottransport"));
        // Personal claims carry ottype "1"; the group claim below carries "2".
        assertEquals("1", claim.fields.get("ottype"));
    }

    @Test
    public void aSubmittedClaimOpensFromMyRequestsWithItsTotalsAndWithoutTheEditFields() {
        OvertimeActivity form = openForm(OvertimeActivity.class);
        pickTime(form, R.id.overtimeStartTimeLabel, 18, 0);
        pickTime(form, R.id.overtimeEndTimeLabel, 21, 45);
        StandInSession.awaitMain(() -> text(form, R.id.overtimeDurationLabel).equals("03:45"));
        ((android.widget.TextView) form.findViewById(R.id.overtimeMealLabel)).setText("12");
        Submission claim = submitted(form);

        // My requests, as the main menu's button opens it, opens the claim read-only
        Activity mine = open(MyRequestActivity.class);
        // The intent that the my-requests row started is replayed into OvertimeActivity, so the
        // form runs with that list's extras, here in read-only mode.
        OvertimeActivity shown = Robolectric.buildActivity(OvertimeActivity.class, TodoScreensTest.open(mine, 0)).setup().get();
        StandInSession.awaitMain(() -> text(shown, R.id.summaryTotalHourLabel).length() > 0);
        assertEquals("3.75", text(shown, R.id.summaryTotalHourLabel));
        assertEquals("12", text(shown, R.id.summaryTotalMealLabel));
        assertEquals("Alice Tan", text(shown, R.id.summaryNameLabel));
        assertEquals(shown.getString(R.string.personal_ot), text(shown, R.id.summaryTypeLabel));
        // The read-only form's title is the request number.
        assertEquals(claim.no, shown.getTitle().toString());
        // In read-only mode the edit fields and the direct-submit button are hidden and only the
        // summary is shown.
        assertFalse(shown.findViewById(R.id.overtimeTypeLabel).isShown());
        assertFalse(shown.findViewById(R.id.overtimeStartTimeLabel).isShown());
        assertFalse(shown.findViewById(R.id.submit_direct_button).isShown());
    }

    /** The first row of the user's to-do, opened, and its button tapped with a note; the server's answer. */
    private String actOnFirstToDoRow(int button) {
        // Opens row 0 of the current user's to-do and builds the form from the intent it starts.
        // It waits for the summary, types a note, taps the given button, and returns the server's
        // answer, which ends in " done.". It serves bob's reject and return as well as alice's
        // resubmit.
        OvertimeActivity form = Robolectric.buildActivity(OvertimeActivity.class, TodoScreensTest.open(open(ToDoActivity.class), 0)).setup().get();
        StandInSession.awaitMain(() -> text(form, R.id.summaryTotalHourLabel).length() > 0);
        ((android.widget.TextView) form.findViewById(R.id.notesLabel)).setText("Noted");
        tap(form.findViewById(button));
        // Answers take the form "<no>: <action> done.", as the assertions in the next test show.
        StandInSession.awaitMain(() -> alert() != null && message(alert()).endsWith(" done."));
        String answer = message(alert());
        ok(alert());
        assertTrue(form.isFinishing());
        return answer;
    }

    @Test
    public void bobRejectsOneClaimAndReturnsAnotherWhichAliceResubmitsToHim() {
        // The returned claim is added first and the rejected one second; bob's to-do lists the
        // later one at row 0, so reject acts on it.
        Submission returned = session.server.state().addRequest("postOvertime", "actual overtime", "OT", null, "alice", Map.of("ottype", "1", "othrs", "2"));
        Submission rejected = session.server.state().addRequest("postOvertime", "actual overtime", "OT", null, "alice", Map.of("ottype", "1", "othrs", "3"));
        session.login("bob", "bob-pass");
        assertEquals(rejected.no + ": reject done.", actOnFirstToDoRow(R.id.reject_button));
        // Once the rejected claim leaves bob's to-do, row 0 is the returned claim; the return
        // button's action is reported as "moreinfo".
        assertEquals(returned.no + ": moreinfo done.", actOnFirstToDoRow(R.id.return_button));

        session.login("alice", "alice-pass");
        Activity mine = open(MyRequestActivity.class);
        // The row click is made only so that open waits for the list's adapter before the status
        // label is read; row 0 is the rejected claim.
        TodoScreensTest.open(mine, 0);
        assertEquals("Rejected", TodoScreensTest.label(mine, 0, R.id.todo_status_label).getText().toString());
        // the returned claim is in her to-do, whose Resubmit makes it pending with bob again
        actOnFirstToDoRow(R.id.approve_button);
        assertEquals("0", returned.status);
        session.login("bob", "bob-pass");
        Activity todo = open(ToDoActivity.class);
        TodoScreensTest.open(todo, 0);
        // Back in bob's to-do, the resubmitted claim appears again under "Overtime / <no>".
        assertEquals("Overtime / " + returned.no, TodoScreensTest.label(todo, 0, R.id.todo_type_label).getText().toString());
    }

    @Test
    public void aGroupClaimIsStoredForTheTwoPickedStaff() {
        GroupOvertimeActivity activity = openForm(GroupOvertimeActivity.class);
        assertEquals("Team Overtime", text(activity, R.id.overtimeTypeLabel));

        // The select button starts the staff picker for a result. Robolectric only records that
        // start, so the test builds the picker itself from the captured intent.
        activity.findViewById(R.id.btnSelectUsers).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        GroupOTSelectUserActivity picker = Robolectric.buildActivity(GroupOTSelectUserActivity.class, pick.intent).setup().get();
        ListView list = picker.findViewById(R.id.user_list);
        StandInSession.awaitMain(() -> list.getAdapter().getCount() == 3);
        for (int i = 0; i < 2; i++) {
            // With a null convertView the adapter builds a fresh row; the "(2)" label after save
            // shows that both ticks were kept.
            View row = list.getAdapter().getView(i, null, list);
            ((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
        }
        picker.findViewById(R.id.btn_save).performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker's result is handed back with the original request intent, so the form's
        // result handling runs as it would on a device.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The staff label appends the picked count in parentheses: "(2)".
        assertEquals(activity.getString(R.string.lbl_select_staff) + "(2)", text(activity, R.id.txtSelectUsers));

        // 19:00 to 22:00 is "03:00", which the server stores as "3.0".
        pickTime(activity, R.id.overtimeStartTimeLabel, 19, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 22, 0);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("03:00"));

        Submission claim = submitted(activity);
        assertEquals("2", claim.fields.get("ottype"));
        assertEquals("OTC11", claim.fields.get("otcid"));
        // The picked users are posted as one comma-joined string, in list order.
        assertEquals("carol,stella", claim.fields.get("users"));
        assertEquals("3.0", claim.fields.get("othrs"));
    }

    @Test
    public void aClaimAddedToABatchIsKeptAsAnItemAndOpensAgainFromIt() {
        // as the batch claim detail's "add" starts it
        Intent add = new Intent(RuntimeEnvironment.getApplication(), OvertimeActivity.class).putExtra(OvertimeFragment.BATCH_ADD, true);
        // With BATCH_ADD set, the submit button saves the claim as a batch item and sends no
        // request.
        OvertimeActivity activity = Robolectric.buildActivity(OvertimeActivity.class, add).setup().get();
        // Only the rate label is awaited here, not the type label.
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeRateLabel).length() > 0);
        pickTime(activity, R.id.overtimeStartTimeLabel, 18, 0);
        pickTime(activity, R.id.overtimeEndTimeLabel, 20, 0);
        StandInSession.awaitMain(() -> text(activity, R.id.overtimeDurationLabel).equals("02:00"));
        ((android.widget.TextView) activity.findViewById(R.id.overtimeMealLabel)).setText("0");
        ((android.widget.TextView) activity.findViewById(R.id.overtimeTransportLabel)).setText("5");
        ((android.widget.TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Stock count");

        tap(activity.findViewById(R.id.submit_button));
        // The first alert asks about the missing attachment; OK goes on with the save.
        ok(alert()); // no attachment: go on
        StandInSession.awaitMain(() -> alert() != null && message(alert()).endsWith(" has been saved."));
        // The first word of the saved message is the new item's otadid, which is used below to
        // reopen it.
        String otadid = message(alert()).split(" ")[0];
        assertTrue(session.server.state().requests("alice").isEmpty()); // kept for the batch, not submitted
        ok(alert());
        assertTrue(activity.isFinishing());
        // the main menu's batch claims button counts the batch as a draft
        Activity menu = open(MainMenuActivity.class);
        android.widget.TextView drafts = menu.findViewById(R.id.batch_notification_badge).findViewById(R.id.badgeNumber);
        StandInSession.awaitMain(() -> drafts.getText().toString().equals("1"));
        assertEquals("1", drafts.getText().toString());

        // OTADID together with BATCH_UPDATE reopens the saved item in the form with its values
        // loaded.
        Intent item = new Intent(RuntimeEnvironment.getApplication(), OvertimeActivity.class)
                .putExtra(OvertimeFragment.OTADID, otadid).putExtra(OvertimeFragment.BATCH_UPDATE, true);
        OvertimeActivity again = Robolectric.buildActivity(OvertimeActivity.class, item).setup().get();
        // Both the reason and the recomputed duration are awaited, because the saved times and
        // text arrive only after the form has loaded.
        StandInSession.awaitMain(() -> text(again, R.id.typeReasonLabel).equals("Stock count") && text(again, R.id.overtimeDurationLabel).equals("02:00"));
        assertEquals("Stock count", text(again, R.id.typeReasonLabel));
        assertEquals("18:00", text(again, R.id.overtimeStartTimeLabel));
        assertEquals("5", text(again, R.id.overtimeTransportLabel));
        assertEquals("02:00", text(again, R.id.overtimeDurationLabel));

        // the batch claim list shows the overtime batch; its detail lists the item, which is submitted
        android.app.Activity detail = BatchClaimTest.openFirstClaim();
        android.widget.ListView items = detail.findViewById(R.id.listView);
        // The adapter's count includes any header and footer views, so they are subtracted to
        // count the item rows only.
        assertEquals(1, items.getAdapter().getCount() - items.getHeaderViewsCount() - items.getFooterViewsCount());
        detail.findViewById(R.id.submitButton).performClick(); // select (all)
        // The second click submits the selected items.
        detail.findViewById(R.id.submitButton).performClick();
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty());
        assertEquals("actual overtime", session.server.state().requests("alice").get(0).flow);
        // After submission the item is a pending request and the server's overtime expense store
        // is empty.
        assertTrue(session.server.state().expenses.overtime.isEmpty());
    }

    @Test
    public void aClaimWithoutTimesIsRefusedWithTheFormsMessage() {
        OvertimeActivity activity = openForm(OvertimeActivity.class);

        // With no times picked, submit shows the form's validation alert, and nothing reaches the
        // server.
        tap(activity.findViewById(R.id.submit_direct_button));

        String refusal = message(alert());
        // The refusal begins with the "please fill" prompt and a newline, followed by the missing
        // fields, one of them the start time.
        assertTrue(refusal, refusal.startsWith(activity.getString(R.string.please_fill_message_compile) + "\n"));
        assertTrue(refusal, refusal.contains(activity.getString(R.string.overtime_starttime)));
        assertTrue(session.server.state().requests("alice").isEmpty());
    }
}
