package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoListResponse;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.adapter.MyRequestAdapter;
import com.zalviria.zalviria_android.adapter.ToDoAdapter;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * To-do, my requests and notes against the stand-in, through the leave flow: the lists are read
 * with the calls and adapters of ToDoFragment / MyRequestFragment, and each row is opened in
 * LeaveActivity with the extras those fragments give it (they wait for other areas' screens).
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /**
     * A fresh session for each test; login is switched between bob and alice within a test.
     */
    @Rule
    public StandInSession session = new StandInSession();

    private Submission aliceLeave() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("StartDate", "2030-03-04 00:00:00");
        fields.put("StartAPM", "1");
        fields.put("EndDate", "2030-03-05 00:00:00");
        fields.put("EndAPM", "2");
        fields.put("TotalDays", "2");
        fields.put("day_num", "2");
        fields.put("hour_num", "16");
        fields.put("LeaveTypeId", "AL");
        fields.put("LeaveType", "Annual Leave");
        fields.put("Status", "0");
        // Stored with Status "0"; the tests read "4", "1" and "2" from this same object after
        // approve, return and reject.
        return session.server.state().addRequest("postLeave", "leave", "LE", null, "alice", fields);
    }

    /** One page of the to-do list (ToDoFragment.refreshData) or of my requests (MyRequestFragment.refreshData). */
    private static List<ZalviriaGetTodoItemResponse> page(boolean todo) {
        ZalviriaWebService manager = ZalviriaWebService.manager(RuntimeEnvironment.getApplication());
        // A one-element array lets the subscribe callback hand the page out of the lambda.
        ZalviriaGetTodoListResponse[] page = {null};
        (todo ? manager.downloadToDoList(0, 19) : manager.downloadSummaryData(0, 19)).subscribe(data -> page[0] = data);
        StandInSession.awaitMain(() -> page[0] != null);
        return page[0].rows;
    }

    /** The extras ToDoFragment.triggerTodoDetailWithTodoItem gives a leave row. */
    private static Intent todoIntent(ZalviriaGetTodoItemResponse todo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveActivity.class);
        intent.putExtra("TASK_ID_KEY", todo.getTaskID());
        intent.putExtra("USERID", todo.getUserid());
        // Worked case: after bob returns a leave its status is "1", so alice's row opens in return
        // mode, where cancel is offered.
        intent.putExtra("INTERFACE_MODE_KEY", todo.status.equals("1") ? BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn
                : BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove);
        // parseInt throws NumberFormatException if the status is not numeric.
        intent.putExtra("STATUS", Integer.parseInt(todo.status));
        intent.putExtra("TASK_INITIATOR", todo.task_initiator);
        intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
        intent.putExtra("FLOWTYPE", todo.getFlowNameEnum());
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        return intent;
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(LeaveActivity.class, intent).setup().get();
        // Every leave here has this type, so its label showing means the stored fields have
        // loaded.
        StandInSession.awaitMain(() -> text(activity.getWindow().getDecorView(), R.id.typeLeaveLabel).equals("Annual Leave"));
        return activity;
    }

    private static void tap(Activity activity, int id) {
        // The clock moves on two seconds before each press, as TimeTrackTest's submit does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
    }

    /** The approver acts on the row with a note and acknowledges the server's answer. */
    private void act(ZalviriaGetTodoItemResponse todo, int button, String note) {
        Activity form = open(todoIntent(todo));
        ((TextView) form.findViewById(R.id.notesLabel)).setText(note);
        tap(form, button);
        StandInSession.awaitMain(() -> alert() != null);
        // Confirming the answer and idling the looper lets the form finish before the check.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());
    }

    @Test
    public void bobApprovesAlicesLeaveWithANoteAndAliceSeesTheStatusAndTheNote() {
        Submission leave = aliceLeave();
        session.login("bob", "bob-pass");
        List<ZalviriaGetTodoItemResponse> todo = page(true);
        assertEquals(1, todo.size());
        // getView with no convertView or parent inflates a fresh row from a copy of the page.
        View row = new ToDoAdapter(RuntimeEnvironment.getApplication(), new java.util.ArrayList<>(todo)).getView(0, null, null);
        assertEquals("Alice Tan", text(row, R.id.todo_user_label));
        // The type label joins the leave type and the request number.
        assertEquals("Annual Leave / " + leave.no, text(row, R.id.todo_type_label));

        act(todo.get(0), R.id.approve_button, "Enjoy the trip");
        assertEquals("4", leave.status);
        // Once approved, the row leaves bob's to-do.
        assertTrue(page(true).isEmpty());

        session.login("alice", "alice-pass");
        ZalviriaGetTodoItemResponse mine = page(false).get(0);
        View myRow = new MyRequestAdapter(RuntimeEnvironment.getApplication(), new java.util.ArrayList<>(List.of(mine))).getView(0, null, null);
        assertEquals("Approved", text(myRow, R.id.todo_status_label));

        // MyRequestFragment opens it read-only; its note button opens the notes
        Intent readOnly = new Intent(RuntimeEnvironment.getApplication(), LeaveActivity.class);
        readOnly.putExtra("TASK_ID_KEY", mine.getTaskID());
        readOnly.putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly);
        readOnly.putExtra("STATUS", Integer.parseInt(mine.status));
        readOnly.putExtra("FLOWTYPE", mine.getFlowNameEnum());
        readOnly.putExtra("PROMPTBEFOREGOBACK", false);
        Activity form = open(readOnly);
        tap(form, R.id.noteButton);
        // Robolectric records the started Intent rather than starting it; the test builds
        // NotesActivity from it.
        Intent notesIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), notesIntent.getComponent().getClassName());
        Activity notes = Robolectric.buildActivity(NotesActivity.class, notesIntent).setup().get();
        ListView list = notes.findViewById(R.id.listView);
        StandInSession.awaitMain(() -> list.getAdapter() != null);
        // The header shows the status text "Approved".
        assertEquals("Approved", text(notes.getWindow().getDecorView(), R.id.handleUserLabel));
        // header, submit, agree, header, the note (the list view adds its refresh header first)
        View noteRow = list.getAdapter().getView(list.getHeaderViewsCount() + 4, null, list);
        assertEquals("Bob Lim", text(noteRow, R.id.expenseListUserLabel));
        assertEquals("Enjoy the trip", text(noteRow, R.id.expenseListStatusLabel));
    }

    @Test
    public void aReturnedLeaveIsInItsOwnersToDoAndCancellingItWithoutANoteIsRefused() {
        Submission leave = aliceLeave();
        session.login("bob", "bob-pass");
        act(page(true).get(0), R.id.return_button, "Which-dates?");
        // A returned leave goes back to status "1" and leaves bob's to-do.
        assertEquals("1", leave.status);
        assertTrue(page(true).isEmpty());

        session.login("alice", "alice-pass");
        List<ZalviriaGetTodoItemResponse> todo = page(true);
        // The returned leave reappears in alice's own to-do under the same number.
        assertEquals(leave.no, todo.get(0).no);
        Activity form = open(todoIntent(todo.get(0)));
        ((TextView) form.findViewById(R.id.notesLabel)).setText("");
        tap(form, R.id.cancel_button);
        assertEquals(form.getString(R.string.please_fill_message_compile) + "\n" + form.getString(R.string.general_notes) + "\n",
                message(alert()));
        // Status still "1" and the last audit action still bob's "moreinfo": the refused cancel
        // changed nothing.
        assertEquals("1", leave.status);
        assertEquals("moreinfo", leave.audit.get(leave.audit.size() - 1).action);
    }

    @Test
    public void aRejectedLeaveLeavesTheToDoAndItsNotesNameWhoRejectedIt() {
        Submission leave = aliceLeave();
        session.login("bob", "bob-pass");
        act(page(true).get(0), R.id.reject_button, "No cover");
        assertEquals("2", leave.status);
        assertTrue(page(true).isEmpty());

        session.login("alice", "alice-pass");
        // Built by hand rather than from a row; NOTE_STATUS 2 matches the rejected status just
        // asserted.
        Intent notesIntent = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class);
        notesIntent.putExtra("TASK_ID_KEY", leave.taskId);
        notesIntent.putExtra("NOTE_FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameLeave);
        notesIntent.putExtra("NOTE_STATUS", 2);
        Activity notes = Robolectric.buildActivity(NotesActivity.class, notesIntent).setup().get();
        StandInSession.awaitMain(() -> ((ListView) notes.findViewById(R.id.listView)).getAdapter() != null);
        // For a rejected request the header shows rejectedby_status and names the rejecting user.
        assertEquals(notes.getString(R.string.rejectedby_status), text(notes.getWindow().getDecorView(), R.id.handleUserLabel));
        assertEquals("Bob Lim", text(notes.getWindow().getDecorView(), R.id.handleUser));
    }
}
