package com.zalviria.zalviria_android.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.zalviria.networklib.models.Task;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.FireRangeActivity;
import com.zalviria.zalviria_android.activity.GlobalTasksActivity;
import com.zalviria.zalviria_android.activity.TaskListActivity;
import com.zalviria.zalviria_android.database.WFDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** Care checklists against the stand-in: choose a plan, clear its tasks, see the location's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void setUp() {
        // what ZalviriaApplication.onCreate does
        StandInSession.clearStatic(WFDatabase.class, "sharedInstance");
        WFDatabase.init(RuntimeEnvironment.getApplication());
        session.login("alice", "alice-pass");
    }

    public static void touch(View view) {
        // Sends a lone ACTION_UP at (0,0) with no preceding down; that is enough for the views
        // this is used on, which react on release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The checklist start as the MMRC tile opens it; the plan chooser is ready when start shows. */
    public static FireRangeActivity openFireRange() {
        // The start button appears only once the chooser has loaded a plan, so its visibility
        // marks the screen as ready.
        FireRangeActivity activity = Robolectric.buildActivity(FireRangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FireRangeActivity.class)).setup().get();
        View start = activity.findViewById(R.id.checklist_button_start);
        StandInSession.awaitMain(() -> start.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Starts the chosen plan and returns its task list once loaded. */
    public static TaskListActivity startPlan(FireRangeActivity fireRange) {
        fireRange.findViewById(R.id.checklist_button_start).performClick();
        // The started intent is only recorded by Robolectric; the task list is built from it by
        // hand.
        Intent intent = shadowOf(fireRange).getNextStartedActivity();
        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();
        loaded(activity);
        return activity;
    }

    /** Waits until the list's refresh has finished. */
    public static void loaded(FragmentActivity activity) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.ptr_layout);
        // Without idling first, the wait could see a refresh that has not yet started and treat it
        // as already finished.
        ShadowLooper.idleMainLooper(); // runs the refresh that the list posts when shown
        StandInSession.awaitMain(() -> tasks(activity).getAdapter() != null && !refresh.isRefreshing());
    }

    public static ListView tasks(FragmentActivity activity) {
        return activity.findViewById(R.id.task_listview);
    }

    /**
     * Each call inflates a new row, since the convertView is null, so the row reflects the
     * adapter's current data.
     */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void choosingASeededPlanListsItsTasks() {
        FireRangeActivity fireRange = openFireRange();
        assertEquals("Daily fire check", ((TextView) fireRange.findViewById(R.id.checklist_plan_name)).getText().toString());

        touch(fireRange.findViewById(R.id.checklist_location_name));
        // Item 1 of the location dialog switches the chooser to the second plan, whose name is
        // checked once start shows again.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        View start = fireRange.findViewById(R.id.checklist_button_start);
        StandInSession.awaitMain(() -> start.getVisibility() == View.VISIBLE);
        assertEquals("Weekly fire check", ((TextView) fireRange.findViewById(R.id.checklist_plan_name)).getText().toString());

        ListView list = tasks(startPlan(fireRange));
        // The weekly plan has a single task.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Check the extinguishers", ((Task) list.getAdapter().getItem(0)).getItemname());
    }

    @Test
    public void aClearedTaskWithACommentIsStoredAndShowsInTheLocationsGlobalTasks() {
        TaskListActivity taskList = startPlan(openFireRange());
        row(tasks(taskList), 0).findViewById(R.id.row_task_comment_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_editText_comments)).setText("Extinguisher 3 is low");
        // Clear sends the check with the typed comment; the server stores it under the plan id and
        // then the item id.
        dialog.findViewById(R.id.dialog_button_clear).performClick();
        Map<String, Map<String, JsonObject>> checks = session.server.state().modules.checks;
        StandInSession.awaitMain(() -> checks.get("PL-DAILY").containsKey("PI-EXT"));
        JsonObject check = checks.get("PL-DAILY").get("PI-EXT");
        assertEquals("Extinguisher 3 is low", check.get("comments").getAsString());
        // The list item gets a logtime only after the clear is answered, so that is awaited before
        // isChecked is asserted.
        StandInSession.awaitMain(() -> ((Task) tasks(taskList).getAdapter().getItem(0)).getLogtime() != null);
        assertTrue(((Task) tasks(taskList).getAdapter().getItem(0)).isChecked());

        // the info menu of the chooser opens this with the chosen location
        GlobalTasksActivity global = Robolectric.buildActivity(GlobalTasksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalTasksActivity.class).putExtra("global_task_location", "LOC-N")).setup().get();
        loaded(global);
        // Characters 11 and 12 of checkedtime are parsed as the hour. At 12 or later the check
        // belongs to the afternoon list, which is not the one shown first.
        if (Integer.parseInt(check.get("checkedtime").getAsString().substring(11, 13)) >= 12) {
            // checked in the afternoon: switch from the morning's list
            Fragment fragment = global.getSupportFragmentManager().getFragments().get(0);
            // A bare RoboMenuItem is passed straight to the first fragment's options handler to
            // switch lists, and the new list's refresh is awaited again.
            fragment.onOptionsItemSelected(new RoboMenuItem());
            loaded(global);
        }
        Task shown = (Task) tasks(global).getAdapter().getItem(0);
        assertEquals("Check the extinguishers", shown.getItemname());
        assertEquals("Extinguisher 3 is low", shown.getComments());
    }

    @Test
    public void aTaskBehindAnUncheckedHigherPriorityOneCannotBeCleared() {
        ListView list = tasks(startPlan(openFireRange()));
        // Row 1 is the hose reels, which sits behind the still unchecked, higher-priority
        // extinguisher task.
        View hose = row(list, 1);
        assertEquals("Check the hose reels", ((TextView) hose.findViewById(R.id.row_task_name)).getText().toString());
        assertTrue(((TextView) hose.findViewById(R.id.row_task_time_cleared)).getText().toString().contains("Pending higher priority task"));
        // A blocked row has no click listener on its clear button, and nothing is stored on the
        // server for it.
        assertFalse(hose.findViewById(R.id.row_task_clear_button).hasOnClickListeners());
        assertFalse(session.server.state().modules.checks.get("PL-DAILY").containsKey("PI-HOSE"));
    }
}
