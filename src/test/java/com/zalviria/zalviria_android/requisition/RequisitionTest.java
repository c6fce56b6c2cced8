/*
 * Drives the requisition screen against the session's server. It fills and submits a supply
 * request as alice, reopens it read-only with the my-request list's intent, approves it as bob
 * from a to-do intent, and leaves a screen while it loads. Items are added by answering the picker
 * activity's result by hand and then filling the item editor dialog, and the picker is retried
 * until its catalogue carries both items. Assertions read the server's stored Submission, its
 * fields and audit, and the text of the item cells the screen renders.
 */
package com.zalviria.zalviria_android.requisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalviria.networklib.models.WWWSupplyItem;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.PickerActivity;
import com.zalviria.zalviria_android.fragment.BaseFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Supply requests against the stand-in, from the requisition tile's intent and the my-request list's. */
@RunWith(RobolectricTestRunner.class)
public class RequisitionTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void logIn() {
        // Each test starts as alice, whose requests are read back through requests("alice").
        session.login("alice", "alice-pass");
    }

    private static RequisitionActivity openFromTile() {
        // The tile's intent carries only the flow type, which opens a new, editable form.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), RequisitionActivity.class)
                .putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition);
        RequisitionActivity form = Robolectric.buildActivity(RequisitionActivity.class, tile).setup().get();
        // the user's default delivery contact fills the form
        StandInSession.awaitMain(() -> text(form.findViewById(R.id.et_receiving_person)).equals("Alice Tan"));
        ((TextView) form.findViewById(R.id.et_reason)).setText("For the new joiners");
        return form;
    }

    /**
     * Assumes the view is a TextView; the cast fails for any other view.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> texts(View view) {
        // Walks the tree depth first, adding a view's own text before its children's, so a cell's
        // texts come out in child order.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(text(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Picks the item from the catalogue the picker is given; the item editor that opens. */
    private static AlertDialog pickItem(Activity form, String name) {
        // Holds the picker request found inside the lambda, because a lambda cannot assign a
        // local.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        StandInSession.awaitMain(() -> {
            // Add is clicked again on each poll, and each click records a new start. The loop
            // stops once that start's catalogue holds both items.
            shadowOf(form).clickMenuItem(R.id.action_add);
            picker[0] = shadowOf(form).getNextStartedActivityForResult();
            return picker[0].intent.getParcelableArrayListExtra("EXTRA_ITEMS").size() == 2;
        });
        for (WWWSupplyItem item : picker[0].intent.<WWWSupplyItem>getParcelableArrayListExtra("EXTRA_ITEMS")) {
            if (item.getItemname().equals(name)) {
                // The matching item goes back to the form as if the picker had finished with
                // RESULT_OK. A name not in the catalogue sends no result.
                shadowOf(form).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().putExtra(PickerActivity.EXTRA_PICKED_ITEM, item));
            }
        }
        // The editor the form opens for the picked item is the latest AlertDialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks the item, then sets its quantity and one attribute. */
    private static void addItem(Activity form, String name, String quantity, String attribute, int value) {
        AlertDialog editor = pickItem(form, name);
        ((TextView) editor.findViewById(R.id.et_quantity)).setText(quantity);
        ViewGroup fields = editor.findViewById(R.id.view_attr_container);
        // Only the field whose attribute name matches is set. Its et_field opens a choice list,
        // and value is the index clicked, so Size with 1 stores A3, as the first test asserts.
        for (int i = 0; i < fields.getChildCount(); i++) {
            SupplyItemAttributeField field = (SupplyItemAttributeField) fields.getChildAt(i);
            if (field.getAttributeName().equals(attribute)) {
                field.findViewById(R.id.et_field).performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(value);
            }
        }
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the editor's OK handling finish before the next item or the
        // submit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the my-request list builds for a requisition. */
    private static Intent fromHistory(Submission request) {
        // The extras mirror the my-request list's intent: the stored task id, read-only mode,
        // status 0, history origin and no prompt on going back.
        return new Intent(RuntimeEnvironment.getApplication(), RequisitionActivity.class)
                .putExtra("TASK_ID_KEY", request.taskId).putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly)
                .putExtra("STATUS", 0).putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition)
                .putExtra("isFromHistory", true).putExtra("PROMPTBEFOREGOBACK", false);
    }

    @Test
    public void requisitionWithTwoItemsIsStoredAndReopensFromMyRequests() {
        RequisitionActivity form = openFromTile();
        addItem(form, "Printer paper", "5", "Size", 1);
        addItem(form, "Ballpoint pen", "2", "Colour", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the form takes one tap a second
        form.findViewById(R.id.submit_button).performClick();
        StandInSession.awaitMain(form::isFinishing);

        // The first stored request for alice is the one just submitted.
        Submission request = session.server.state().requests("alice").get(0);
        assertEquals("requisition", request.flow);
        assertEquals("Alice Tan", request.fields.get("person"));
        // items is a JSON string inside the fields. The first item's attrs object holds Size as
        // A3, picked at index 1 of the choice list.
        JsonArray items = JsonParser.parseString(request.fields.get("items")).getAsJsonArray();
        assertEquals(2, items.size());
        assertEquals("A3", items.get(0).getAsJsonObject().getAsJsonObject("attrs").get("Size").getAsString());

        RequisitionActivity reopened = Robolectric.buildActivity(RequisitionActivity.class, fromHistory(request)).setup().get();
        ViewGroup cells = reopened.findViewById(R.id.container_supply_items);
        // Two items give four children here, just as one item gives two on the approver's screen.
        StandInSession.awaitMain(() -> cells.getChildCount() == 4);
        List<String> shown = texts(cells);
        assertTrue(shown.toString(), shown.contains("Printer paper x 5 ream\nSize: A3"));
        assertTrue(shown.toString(), shown.contains("Ballpoint pen x 2 box\nColour: Black"));
        // The reopened screen takes the request's number as its title.
        assertEquals(request.no, reopened.getTitle().toString());
    }

    @Test
    public void requisitionWithNoItemCannotBeSubmitted() {
        RequisitionActivity form = openFromTile();

        // With no item, submit is disabled and the placeholder shows the no-item text, so nothing
        // reaches the server.
        assertFalse(form.findViewById(R.id.submit_button).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_supply_item_placeholder).getVisibility());
        assertEquals(form.getString(R.string.requisition_no_item), ((TextView) form.findViewById(R.id.txt_supply_item_placeholder)).getText().toString());
        assertTrue(session.server.state().requests("alice").isEmpty());
    }

    /** A tap on OK with no quantity keeps the editor open with the picked item; with one it adds the item. */
    @Test
    public void anItemWithNoQuantityKeepsTheEditorOpen() {
        RequisitionActivity form = openFromTile();
        AlertDialog editor = pickItem(form, "Printer paper");
        // OK with an empty quantity leaves the same dialog showing and the item list still empty.
        // That dialog then accepts once a quantity is set.
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isShowing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_supply_item_placeholder).getVisibility());

        ((TextView) editor.findViewById(R.id.et_quantity)).setText("5");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isShowing());
        assertTrue(texts(form.findViewById(R.id.container_supply_items)).toString(),
                texts(form.findViewById(R.id.container_supply_items)).contains("Printer paper x 5 ream"));
    }

    /** Five reams of A3 printer paper, requested from the tile's form; the request as the stand-in stored it. */
    private Submission submitPrinterPaper() {
        RequisitionActivity form = openFromTile();
        addItem(form, "Printer paper", "5", "Size", 1);
        // Two seconds of main-looper time pass before the submit tap, as in the first test, so the
        // tap is not taken as too soon after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.submit_button).performClick();
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty());
        return session.server.state().requests("alice").get(0);
    }

    @Test
    public void theApproverApprovesItFromTheToDoList() {
        Submission request = submitPrinterPaper();

        // alice's approver opens it from his to-do list
        session.login("bob", "bob-pass");
        // The to-do intent adds approve mode and names alice as user, initiator and submitter
        // while bob is logged in.
        Intent fromToDo = new Intent(RuntimeEnvironment.getApplication(), RequisitionActivity.class)
                .putExtra("TASK_ID_KEY", request.taskId).putExtra("USERID", "alice")
                .putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove).putExtra("STATUS", 0)
                .putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition)
                .putExtra("TASK_INITIATOR", "alice").putExtra("SUBMITTER_ID_KEY", "alice").putExtra("PROMPTBEFOREGOBACK", false);
        RequisitionActivity task = Robolectric.buildActivity(RequisitionActivity.class, fromToDo).setup().get();
        ViewGroup cells = task.findViewById(R.id.container_supply_items);
        // One item shows as two cells, and the wait keeps approve from running before they load.
        StandInSession.awaitMain(() -> cells.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        task.findViewById(R.id.approve_button).performClick();

        // The audit entry before bob's is already there when the approval lands, so bob's agree is
        // the second of two.
        StandInSession.awaitMain(() -> request.audit.size() == 2);
        assertEquals("bob", request.audit.get(1).user);
        assertEquals("agree", request.audit.get(1).action);
    }

    /** A request left while its details load drops them, rather than crashing the app when they come; opened again, it shows them. */
    @Test
    public void aRequestLeftWhileItLoadsDoesNotCrashTheApp() {
        Submission request = submitPrinterPaper();

        StandInSession.assertNoCrashDuring(() -> {
            // The first screen is created and destroyed wholly inside the lock, so its load is
            // still outstanding when the screen is gone.
            synchronized (session.server.state()) { // the server answers once the screen is left
                Robolectric.buildActivity(RequisitionActivity.class, fromHistory(request)).setup().pause().stop().destroy();
            }
            // A second screen built after the lock is released must still load and show the item.
            // The whole block runs inside assertNoCrashDuring.
            ViewGroup cells = Robolectric.buildActivity(RequisitionActivity.class, fromHistory(request)).setup().get()
                    .findViewById(R.id.container_supply_items);
            StandInSession.awaitMain(() -> cells.getChildCount() == 2);
            assertTrue(texts(cells).toString(), texts(cells).contains("Printer paper x 5 ream\nSize: A3"));
        });
    }
}
