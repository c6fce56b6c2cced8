/*
 * Drives the repair module's RepairActivity in its report, work-order and assign modes under
 * Robolectric, logged in as alice, and checks what the session's server stores. fillForm and
 * reportLampRepair fill the report form through its tree pickers and submit it, and most tests
 * start from the single work order this produces. Later steps open that order from the work-order
 * list and build each started activity from its recorded intent. Dialogs are driven through
 * ShadowDialog. The JsonObject a test holds for an order is read again on each poll while the test
 * waits for status, asset or worker changes.
 */
package com.zalviria.zalviria_android.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalviria.networklib.models.RepairDetails;
import com.zalviria.networklib.models.WWWRepairHistory;
import com.zalviria.repair.AssignWorkUserSelectActivity;
import com.zalviria.repair.MultiLevelAdapter;
import com.zalviria.repair.RepairActivity;
import com.zalviria.repair.RepairAssetReplaceDialog;
import com.zalviria.repair.RepairHistoryDialog;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The repair module against the stand-in: report a repair, work its order, replace its asset. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void setUp() {
        // Each test runs logged in as alice before any screen is opened.
        session.login("alice", "alice-pass");
    }

    /** RepairActivity as the repair tiles of the main menus open it. */
    private static RepairActivity open(String type) {
        // The mode is chosen by the extra's key, and type is used as both key and value, for
        // example repair_type_repair. repair_username supplies the reporter name, later checked as
        // Alice Tan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class)
                .putExtra(type, type).putExtra("repair_username", "Alice Tan");
        return Robolectric.buildActivity(RepairActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Builds the activity that the given one last started, from that recorded intent.
        // getNextStartedActivity pops the intent, so each call consumes one start.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void touch(View view) {
        // Sends a single ACTION_UP at the origin with no ACTION_DOWN before it. The picker fields
        // and the resolution field are opened by this touch rather than by performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** In the tree picker the field opens, dives into each given entry but the last, and picks the last. */
    static void pickInTree(View field, String... path) {
        touch(field);
        for (int level = 0; level < path.length; level++) {
            // Each level reads the latest dialog, so every dive must leave the next level's list
            // in the newest AlertDialog.
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            MultiLevelAdapter adapter = (MultiLevelAdapter) list.getAdapter();
            // The index walks forward until the entry equals the wanted name, so that name has to
            // be present at this level.
            int i = 0;
            while (!adapter.getItem(i).equals(path[level])) i++;
            ((ViewGroup) adapter.getView(i, null, list)).getChildAt(level == path.length - 1 ? 0 : 1).performClick();
        }
    }

    private RepairActivity fillForm(boolean withLocation) {
        RepairActivity form = open("repair_type_repair");
        TextView urgency = form.findViewById(R.id.repair_urgency_label);
        // The urgency label fills once its data arrives, and the tree pickers are used only after
        // that load.
        StandInSession.awaitMain(() -> urgency.length() > 0);
        pickInTree(form.findViewById(R.id.repair_type_label), "Electrical", "Lighting");
        if (withLocation) {
            pickInTree(form.findViewById(R.id.repair_location_label), "Block A", "Lobby");
            TextView asset = form.findViewById(R.id.repair_asset_label);
            // Picking the lobby fills the asset label from the chosen location. The wait keeps a
            // later submit from running before that happens.
            StandInSession.awaitMain(() -> asset.length() > 0);
        }
        ((EditText) form.findViewById(R.id.crm_note_label)).setText("The lamp flickers");
        return form;
    }

    private List<JsonObject> workOrders() {
        return session.server.state().modules.workOrders;
    }

    /** Reports a lobby lamp repair through the form; its work order. */
    private JsonObject reportLampRepair() {
        RepairActivity form = fillForm(true);
        form.findViewById(R.id.crm_button_submit).performClick();
        // Returns the first stored order, which is this report when nothing was reported earlier
        // in the test.
        StandInSession.awaitMain(() -> !workOrders().isEmpty());
        return workOrders().get(0);
    }

    /** The work-order list, loaded. */
    private static ListView workOrderList() {
        RepairActivity activity = open("repair_type_work_order");
        ListView list = activity.findViewById(R.id.task_listview);
        // The wait needs a non-empty adapter, so this helper only suits tests that have reported
        // an order first.
        StandInSession.awaitMain(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void aReportedRepairShowsAsAWorkOrder() {
        JsonObject order = reportLampRepair();
        // The stored order carries the ids for Block A's Lobby and its lamp, the urgency the form
        // loaded without the test setting it, and the reporter name from the intent.
        assertEquals("LC-A-LOBBY", order.get("locationid").getAsString());
        assertEquals("AS-LAMP-1", order.get("assetid").getAsString());
        assertEquals("Urgent", order.get("urgency").getAsString());
        assertEquals("Alice Tan", order.get("reported").getAsString());

        // The list's first item is a RepairDetails whose type and location names are shown, not
        // the stored ids.
        RepairDetails shown = (RepairDetails) workOrderList().getAdapter().getItem(0);
        assertEquals("Lighting", shown.getRepairtype());
        assertEquals("Lobby", shown.getLocationname());
        assertEquals("The lamp flickers", shown.getRemarks());
    }

    /** A remark with a ';' reaches the work order whole. */
    @Test
    public void aRemarkWithASemicolonReachesTheWorkOrderWhole() {
        RepairActivity form = fillForm(true);
        ((EditText) form.findViewById(R.id.crm_note_label)).setText("The lamp flickers; replace it");
        form.findViewById(R.id.crm_button_submit).performClick();
        StandInSession.awaitMain(() -> !workOrders().isEmpty());
        // The remark is compared whole, so a cut at the ';' anywhere along the way would fail
        // here.
        assertEquals("The lamp flickers; replace it", workOrders().get(0).get("remarks").getAsString());
    }

    @Test
    public void checkingInAndThenFixingIsStoredAndShowsInTheHistory() {
        JsonObject order = reportLampRepair();
        ListView list = workOrderList();
        // The row view is built once and reused for check-in, for opening the details and for the
        // history button.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.list_repair_checkin_button).performClick();
        // order is the server's stored object, so its status is read afresh on every poll.
        StandInSession.awaitMain(() -> order.get("status").getAsString().equals("checkedin"));

        row.findViewById(R.id.list_repair_container).performClick();
        RepairActivity details = follow((Activity) list.getContext(), RepairActivity.class);
        TextView resolution = details.findViewById(R.id.repair_resolution);
        // The dialog showing before the touch is kept, so the wait can tell when a new one
        // appears. The touch is repeated on each poll until that happens.
        Dialog before = ShadowDialog.getLatestDialog();
        StandInSession.awaitMain(() -> {
            touch(resolution);
            return ShadowDialog.getLatestDialog() != before;
        });
        // Item 0 is Bulb replaced, whose solution id SO-BULB the fix entry in the history later
        // carries.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("Bulb replaced", resolution.getText().toString());
        ((EditText) details.findViewById(R.id.repair_remarks)).setText("New bulb fitted");
        details.findViewById(R.id.list_repair_fixed).performClick();
        StandInSession.awaitMain(() -> order.get("status").getAsString().equals("fixed"));

        row.findViewById(R.id.list_repair_history).performClick();
        RepairHistoryDialog history = follow((Activity) list.getContext(), RepairHistoryDialog.class);
        ListView entries = history.findViewById(R.id.dialog_crm_history);
        StandInSession.awaitMain(() -> entries.getAdapter() != null);
        // Two entries, check-in and then fix, in the order they were made. The history records
        // check-in as checkin, while the order's status read checkedin.
        assertEquals(2, entries.getAdapter().getCount());
        assertEquals("checkin", ((WWWRepairHistory) entries.getAdapter().getItem(0)).getRepairstatus());
        WWWRepairHistory fixed = (WWWRepairHistory) entries.getAdapter().getItem(1);
        assertEquals("fixed", fixed.getRepairstatus());
        assertEquals("New bulb fitted", fixed.getRepairedremarks());
        assertEquals("SO-BULB", fixed.getSolutionid());
    }

    /**
     * Reads a field declared on the owner's own class by reflection. getDeclaredField does not
     * find inherited fields.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void replacingTheAssetIsStored() throws Exception {
        JsonObject order = reportLampRepair();
        ListView list = workOrderList();
        list.getAdapter().getView(0, null, list).findViewById(R.id.list_repair_container).performClick();
        RepairActivity details = follow((Activity) list.getContext(), RepairActivity.class);
        // The details screen's first fragment holds the asset and location lists. The wait polls
        // these private fields until both are loaded before replace is pressed.
        Object fragment = details.getSupportFragmentManager().getFragments().get(0);
        StandInSession.awaitMain(() -> {
            try {
                return field(fragment, "repairAssetList") != null && field(fragment, "repairLocationList") != null;
            } catch (ReflectiveOperationException e) {
                // Reflection errors become an AssertionError, because the lambda cannot throw
                // checked exceptions and should fail the test.
                throw new AssertionError(e);
            }
        });
        details.findViewById(R.id.list_repair_replace).performClick();
        RepairAssetReplaceDialog replace = follow(details, RepairAssetReplaceDialog.class);
        touch(replace.findViewById(R.id.repair_asset));
        // Item 1 is the second asset, which the stored order later shows as AS-LAMP-2 named Lobby
        // lamp 2.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        pickInTree(replace.findViewById(R.id.repair_location), "Block A", "Lobby");
        replace.findViewById(R.id.list_repair_submit).performClick();

        // The dialog finishing marks that its submit has gone through.
        StandInSession.awaitMain(() -> replace.isFinishing());
        assertEquals("AS-LAMP-2", order.get("assetid").getAsString());
        assertEquals("Lobby lamp 2", order.get("assetname").getAsString());
        // The history is keyed by the order's repairdetailid, and its last entry is the newest,
        // which has to be the replacement.
        List<JsonObject> history = session.server.state().modules.repairHistory.get(order.get("repairdetailid").getAsString());
        assertEquals("replace", history.get(history.size() - 1).get("repairstatus").getAsString());
    }

    @Test
    public void assigningAWorkOrderToAWorkerIsStored() {
        JsonObject order = reportLampRepair();
        RepairActivity assign = open("repair_type_assign_work");
        ListView list = assign.findViewById(R.id.task_listview);
        StandInSession.awaitMain(() -> list.getAdapter().getCount() > 0);
        // Clicking the first task starts the worker picker for a result. Its intent is kept to
        // build the picker and to deliver the result back.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent pick = shadowOf(assign).getNextStartedActivityForResult().intent;
        AssignWorkUserSelectActivity users = Robolectric.buildActivity(AssignWorkUserSelectActivity.class, pick).setup().get();
        ListView workers = users.findViewById(R.id.user_list);
        StandInSession.awaitMain(() -> workers.getAdapter() != null);
        ((CheckBox) workers.getAdapter().getView(0, null, workers).findViewById(R.id.checkBox)).setChecked(true);
        users.findViewById(R.id.btn_save).performClick();
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the assign screen by hand.
        shadowOf(assign).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());

        StandInSession.awaitMain(() -> order.get("bid_worker").getAsString().equals("Bob Lim"));
        assertEquals("Bob Lim", order.get("bid_worker").getAsString());
        // Once assigned, the order drops out of the assign list, so its adapter empties.
        StandInSession.awaitMain(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void aRepairWithNoLocationIsRefused() {
        RepairActivity form = fillForm(false);
        form.findViewById(R.id.crm_button_submit).performClick();

        // Without a location, submit shows a MaterialDialog with the fill-in message and the
        // server stores no order.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(form.getString(R.string.please_fill_message), dialog.getContentView().getText().toString());
        assertTrue(workOrders().isEmpty());
    }

    @Test
    public void anEmptyWorkOrderListCanBePulledToRefresh() {
        RepairActivity orders = open("repair_type_work_order");
        SwipeRefreshLayout pull = orders.findViewById(R.id.ptr_layout);
        // Pull to refresh stays enabled even when the work-order list has loaded nothing.
        assertTrue(pull.isEnabled());
    }
}
