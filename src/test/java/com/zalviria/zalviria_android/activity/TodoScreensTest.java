package com.zalviria.zalviria_android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.BaseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * The to-do and my-request screens themselves (ToDoActivity, MyRequestActivity, as the main menu's
 * buttons open them): their rows open the request's form screen with the extras of each list.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoScreensTest {

    @Rule
    public StandInSession session = new StandInSession();

    /** The row at index (the list's pull-to-refresh header is row 0), tapped. */
    public static Intent open(Activity screen, int index) {
        ListView list = screen.findViewById(R.id.listView);
        StandInSession.awaitMain(() -> list.getAdapter() != null);
        // performItemClick with a null view and id 0 calls the list's item click listener
        // directly, with no layout or touch involved.
        list.performItemClick(null, index + 1, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Builds a fresh view for the row, applying the same header offset as open. It does not wait
     * for the adapter, so the tests call open on the screen first.
     */
    public static TextView label(Activity screen, int index, int id) {
        ListView list = screen.findViewById(R.id.listView);
        return list.getAdapter().getView(index + 1, null, list).findViewById(id);
    }

    @Test
    public void theToDoOpensAlicesLeaveForBobToApproveAndHerRequestsOpenItReadOnly() {
        // A seeded Status of "0" is shown as "Pending" in alice's list below.
        Submission leave = session.server.state().addRequest("postLeave", "leave", "LE", null, "alice",
                Map.of("LeaveType", "Annual Leave", "Status", "0"));
        session.login("bob", "bob-pass");
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        Intent approve = open(todo, 0);
        assertEquals("Annual Leave / " + leave.no, label(todo, 0, R.id.todo_type_label).getText().toString());
        assertEquals(LeaveActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals(View.GONE, todo.findViewById(R.id.empty_text).getVisibility()); // no empty words above the rows
        // The approve intent carries the request's task id under TASK_ID_KEY.
        assertEquals(leave.taskId, approve.getStringExtra("TASK_ID_KEY"));
        assertEquals(BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove, approve.getSerializableExtra("INTERFACE_MODE_KEY"));

        session.login("alice", "alice-pass");
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        Intent readOnly = open(mine, 0);
        assertEquals("Pending", label(mine, 0, R.id.todo_status_label).getText().toString());
        assertEquals(BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly, readOnly.getSerializableExtra("INTERFACE_MODE_KEY"));
    }

    @Test
    public void anEmptyMyRequestsListSaysSo() {
        session.login("alice", "alice-pass");
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        TextView empty = mine.findViewById(R.id.empty_text);
        StandInSession.awaitMain(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(mine.getString(R.string.list_empty), empty.getText().toString());
    }

    @Test
    public void overtimeAndOTPermissionRowsReadTheirFlowsNames() {
        // The permission request is added later and lists at row 0, which leaves the overtime
        // claim at row 1.
        Submission claim = session.server.state().addRequest("postOvertime", "actual overtime", "OT", null, "alice", Map.of("ottype", "1"));
        Submission permission = session.server.state().addRequest("submitOTPermission", "permission for ot", "OTA", null, "alice", Map.of());
        session.login("bob", "bob-pass");
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        assertEquals(OvertimeActivity.class.getName(), open(todo, 1).getComponent().getClassName());
        assertEquals("Overtime / " + claim.no, label(todo, 1, R.id.todo_type_label).getText().toString());
        // The application label shows the flow's display name, "Overtime", rather than the raw
        // flow "actual overtime".
        assertEquals("Overtime", label(todo, 1, R.id.todo_application_label).getText().toString());
        assertEquals("OT Permission / " + permission.no, label(todo, 0, R.id.todo_type_label).getText().toString());
    }

    @Test
    public void aToDoListThatWasEmptyShowsTheRowsOfALaterRefresh() {
        session.login("bob", "bob-pass");
        ActivityController<ToDoActivity> screen = Robolectric.buildActivity(ToDoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup();
        TextView empty = screen.get().findViewById(R.id.empty_text);
        // Waiting for the empty text first proves the initial load has finished with no rows
        // before a request is added.
        StandInSession.awaitMain(() -> empty.getVisibility() == View.VISIBLE);
        session.server.state().addRequest("postLeave", "leave", "LE", null, "alice",
                Map.of("LeaveType", "Annual Leave", "Status", "0"));
        // The leave request is added after that first load, so only the reload on resume can show
        // it.
        screen.pause().resume(); // the list refreshes on resume
        ListView list = screen.get().findViewById(R.id.listView);
        StandInSession.awaitMain(() -> list.getVisibility() == View.VISIBLE);
        // Once the reloaded list is visible, the empty text is hidden again.
        assertEquals(View.GONE, empty.getVisibility());
    }
}
