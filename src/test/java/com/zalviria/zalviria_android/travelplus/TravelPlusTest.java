/*
 * Drives the travel plus screens under Robolectric against the server that the StandInSession rule
 * holds, with stella logged in before each test. newTrip opens the screen in the travel plus flow.
 * saveTrip then picks a project in the search fragment and adds two sectors through addSector. It
 * saves or submits the trip and returns the first request the server stored for stella. The tests
 * then check the server's state and reopen the trip from batch claims, my requests or the to-do
 * list, logging in as bob to act as approver. Replies arrive on the main looper, so most checks
 * first wait with StandInSession.awaitMain.
 */
package com.zalviria.zalviria_android.travelplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.BatchClaimActivity;
import com.zalviria.zalviria_android.activity.MyRequestActivity;
import com.zalviria.zalviria_android.activity.ToDoActivity;
import com.zalviria.zalviria_android.activity.TodoScreensTest;
import com.zalviria.zalviria_android.directory.Views;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.ProjectSearchFragment;
import com.zalviria.zalviria_android.leave.LeaveTest;

import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Travel plus against the stand-in, from the travel plus tile's intent. */
@RunWith(RobolectricTestRunner.class)
public class TravelPlusTest {

    /**
     * Every helper that reads session.server goes through this rule's instance, which is why the
     * saveTrip overloads that use it are not static.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * Tests that play the approver log in again as bob, and switch back to stella when the trip
     * comes back to her.
     */
    @Before
    public void logIn() {
        session.login("stella", "stella-pass");
    }

    /**
     * Casts the found view to TextView, so an id of a view of another kind throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends only an ACTION_UP at (0,0) with no ACTION_DOWN before it; on the project field that
     * alone is enough for the project search fragment to appear.
     */
    private static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * setup runs the activity through create, start and resume; idleFor then advances the paused
     * main looper's clock by two seconds so that posts delayed within that time run.
     */
    private static TravelPlusActivity open(Intent intent) {
        TravelPlusActivity trip = Robolectric.buildActivity(TravelPlusActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the form takes one tap a second
        return trip;
    }

    /**
     * Scans the adapter in order and compares with name.equals, so null items never match; -1
     * means not found, which lets callers wait with ">= 0" until the list has loaded.
     */
    private static int position(StickyListHeadersListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /**
     * Every leg gets "Airport" as its third value, which is why the sector cells read "City -
     * Airport"; the last argument joins date and time with a space and parses them with the
     * "yyyy-MM-dd HH:mm" pattern, so "09:30" on the given day becomes that local date-time.
     */
    private static SectorWayInfo way(SectorWayInfo.InfoType type, String country, String city, String date, String time) {
        return new SectorWayInfo(type, country, city, "Airport", date, time,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(date + " " + time));
    }

    /** The add action, then the sector screen with its two legs (each the leg screen's result). */
    private static void addSector(TravelPlusActivity trip, SectorWayInfo from, SectorWayInfo to) {
        // getNextStartedActivityForResult removes the sector screen's intent from the started
        // queue; the same intent is passed back later so the trip matches the result to its
        // request.
        shadowOf(trip).clickMenuItem(R.id.action_add);
        ShadowActivity.IntentForResult started = shadowOf(trip).getNextStartedActivityForResult();
        TravelPlusAddSectorActivity sector = Robolectric.buildActivity(TravelPlusAddSectorActivity.class, started.intent).setup().get();
        // The leg screen is never built: its intent is taken off the queue and a RESULT_OK
        // carrying "sectorWayInfo" is fed straight back, so each click must be followed by its
        // receiveResult before the next click.
        sector.findViewById(R.id.btn_add_sector_departure).performClick();
        shadowOf(sector).receiveResult(shadowOf(sector).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("sectorWayInfo", from));
        sector.findViewById(R.id.btn_add_sector_arrival).performClick();
        shadowOf(sector).receiveResult(shadowOf(sector).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("sectorWayInfo", to));
        ((TextView) sector.findViewById(R.id.et_accommodation)).setText("Hotel near site");
        ((TextView) sector.findViewById(R.id.et_mode_transport)).setText("Flight");
        // Adding the sector sets the sector screen's result, which is then handed to the trip as
        // the answer to the add action.
        sector.findViewById(R.id.bt_add_sector).performClick();
        shadowOf(trip).receiveResult(started.intent, shadowOf(sector).getResultCode(), shadowOf(sector).getResultIntent());
    }

    /**
     * Saves as a draft, which takes the no-attachment prompt path.
     */
    private Submission saveTrip() {
        return saveTrip(false);
    }

    /**
     * The FLOWTYPE extra selects the travel plus flow for a new trip.
     */
    private static TravelPlusActivity newTrip() {
        return open(new Intent(RuntimeEnvironment.getApplication(), TravelPlusActivity.class)
                .putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTravelPlus));
    }

    /** A new trip to Jakarta and back, saved as a draft or submitted directly; the stored trip. */
    private Submission saveTrip(boolean direct) {
        TravelPlusActivity trip = newTrip();
        // The passport name shows once the user info has loaded; filling the form before then
        // would race that load.
        StandInSession.awaitMain(() -> text(trip, R.id.et_name_on_passport).equals("GOH STELLA"));
        return saveTrip(trip, direct);
    }

    /** Picks the project, adds the two sectors and saves or submits the trip; the stored trip. */
    private Submission saveTrip(TravelPlusActivity trip, boolean direct) {
        assertEquals(View.GONE, trip.findViewById(R.id.bt_select_quotation).getVisibility()); // a new trip has no quotations
        assertFalse(trip.findViewById(R.id.btn_edit_quotation).isShown()); // nor a chosen one to edit
        // The project field is released rather than clicked, and the search fragment then replaces
        // the content view.
        release(trip.findViewById(R.id.et_project));
        StandInSession.awaitMain(() -> trip.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProjectSearchFragment);
        StickyListHeadersListView projects = trip.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.listView1);
        // Waits until the project list has loaded, since the search fills it asynchronously.
        StandInSession.awaitMain(() -> position(projects, "Jakarta Plant Audit") >= 0);
        // Clicks the wrapped list with no view; the position is looked up again because the list
        // may have changed since the wait.
        projects.getWrappedList().performItemClick(null, position(projects, "Jakarta Plant Audit"), 0);
        StandInSession.awaitMain(() -> text(trip, R.id.et_project).equals("Jakarta Plant Audit"));

        // An outbound and a return sector, each with its departure and arrival legs.
        addSector(trip, way(SectorWayInfo.InfoType.DEPARTURE, "Singapore", "Singapore", "2027-03-02", "09:30"),
                way(SectorWayInfo.InfoType.ARRIVAL, "Indonesia", "Jakarta", "2027-03-02", "10:20"));
        addSector(trip, way(SectorWayInfo.InfoType.DEPARTURE, "Indonesia", "Jakarta", "2027-03-06", "18:00"),
                way(SectorWayInfo.InfoType.ARRIVAL, "Singapore", "Singapore", "2027-03-06", "20:40"));
        // Only the draft save asks about the missing attachment; its positive button goes on with
        // the save, while a direct submit sends at once.
        trip.findViewById(direct ? R.id.submit_direct_button : R.id.submit_button).performClick();
        if (!direct) {
            AlertDialog noAttachment = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(trip.getString(R.string.no_attachment), shadowOf(noAttachment).getMessage().toString());
            noAttachment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The assertion gives a clear message if the wait ended with the server still holding no
        // request from stella.
        StandInSession.awaitMain(() -> !session.server.state().requests("stella").isEmpty());
        assertFalse("nothing reached the server", session.server.state().requests("stella").isEmpty());
        // the reply's dialog, not the progress dialog shown while the request is under way
        StandInSession.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && !trip.getString(R.string.please_wait)
                .contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()));
        // Its neutral button closes the dialog and finishes the trip screen, which the next
        // assertion checks.
        MaterialDialog saved = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(direct ? "Submitted successfully!" : "Saved successfully!", saved.getContentView().getText().toString());
        saved.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(trip.isFinishing());
        // Returns the first request stored for stella, which is this trip in every test that saves
        // only once.
        return session.server.state().requests("stella").get(0);
    }

    @Test
    public void aTripWithTwoSectorsIsSavedReopenedAndSubmitted() {
        Submission saved = saveTrip();
        // A saved draft has status "0" and carries the chosen project's id in projectid.
        assertEquals("0", saved.status);
        assertEquals("P-100", saved.fields.get("projectid"));
        // The server keeps each trip's sectors by the trip's id, one map of fields per sector in
        // the order they were added.
        List<Map<String, String>> sectors = session.server.state().travel.sectors.get(saved.id);
        assertEquals(2, sectors.size());
        assertEquals("Jakarta", sectors.get(0).get("city"));

        // the batch claim list (the main menu's batch claims button) lists the saved trip and opens it by its travel id
        Activity claims = Robolectric.buildActivity(BatchClaimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchClaimActivity.class)).setup().get();
        // Taps the first row and returns the intent it started; the row's title is the trip's
        // number, and the intent carries its id under TRAVEL_ID_KEY.
        Intent listed = TodoScreensTest.open(claims, 0);
        assertEquals(saved.no, TodoScreensTest.label(claims, 0, R.id.batchClaimTitleLabel).getText().toString());
        assertEquals(saved.id, listed.getStringExtra("TRAVEL_ID_KEY"));
        // Reopened with that intent, the screen titles itself with the trip's number and shows the
        // stored project and sectors.
        TravelPlusActivity reopened = open(listed);
        View cells = reopened.findViewById(R.id.container_sectors);
        StandInSession.awaitMain(() -> Views.texts(cells).contains("Jakarta - Airport"));
        assertEquals(saved.no, reopened.getTitle().toString());
        assertEquals("Jakarta Plant Audit", text(reopened, R.id.et_project));
        assertTrue(Views.texts(cells).toString(), Views.texts(cells).containsAll(List.of("Singapore - Airport", "Jakarta - Airport")));
        // a draft has no quotation to choose yet (choosing one approves a task, which it has not): it waits for the agent
        StandInSession.awaitMain(() -> reopened.findViewById(R.id.bt_select_quotation).getVisibility() == View.GONE);
        assertEquals(View.GONE, reopened.findViewById(R.id.bt_select_quotation).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.txt_waiting_agent).getVisibility());

        // Submitting the reopened draft directly removes its id from the server's drafts, while
        // its two sectors stay stored.
        reopened.findViewById(R.id.submit_direct_button).performClick();
        StandInSession.awaitMain(() -> !session.server.state().travel.drafts.contains(saved.id));
        assertEquals("0", saved.status); // pending
        assertEquals(2, session.server.state().travel.sectors.get(saved.id).size());
    }

    /** A trip is saved when the form's settings mark no field required and her user info did not load. */
    @Test
    public void aTripIsSavedWithNoRequiredFieldAndNoUserInfo() {
        // The form settings' first option has its validate.required set to false, and the first
        // user info option is removed so the passport name and employee id never load.
        session.server.state().options("formsettings-002010x").get(0).getAsJsonObject().getAsJsonObject("validate").addProperty("required", false);
        session.server.state().options("travelplus_userinfo").remove(0);
        TravelPlusActivity trip = newTrip();
        BaseFragment form = (BaseFragment) trip.getSupportFragmentManager().findFragmentById(R.id.fragment_travel_plus);
        // With no passport name to wait for, the form's loaded requiredFields show that the
        // settings have arrived.
        StandInSession.awaitMain(() -> form.requiredFields != null);

        Submission saved = saveTrip(trip, false);
        assertEquals("P-100", saved.fields.get("projectid"));
        // Fields whose user info never loaded are sent as empty strings.
        assertEquals("", saved.fields.get("passport_name"));
        assertEquals("", saved.fields.get("employeeid"));
    }

    @Test
    public void mySavedTripIsADraftThatMyRequestsLeaveOut() {
        saveTrip();
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        // A draft alone leaves the my requests list empty, so its empty text shows.
        StandInSession.awaitMain(() -> mine.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void aSubmittedTripIsPendingWithHerApproverWhoseDearerQuotationNeedsAReason() {
        Submission saved = saveTrip(true);
        // my requests open it in the travel plus screen
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        // The directly submitted trip is the first row, and it opens the travel plus screen with
        // the trip's task id.
        Intent opened = TodoScreensTest.open(mine, 0);
        assertEquals(TravelPlusActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(saved.taskId, opened.getStringExtra("TASK_ID_KEY"));
        assertEquals("Travel Plus / " + saved.no, TodoScreensTest.label(mine, 0, R.id.todo_type_label).getText().toString());
        assertEquals("Pending", TodoScreensTest.label(mine, 0, R.id.todo_status_label).getText().toString());
        // her approver's to-do opens the trip for approval
        session.login("bob", "bob-pass");
        // The approver's first to-do row opens the same task in approve mode.
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        Intent task = TodoScreensTest.open(todo, 0);
        assertEquals(saved.taskId, task.getStringExtra("TASK_ID_KEY"));
        assertEquals(BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove, task.getSerializableExtra("INTERFACE_MODE_KEY"));
        TravelPlusActivity trip = open(task);
        View select = trip.findViewById(R.id.bt_select_quotation);
        // the button shows once the quotations are in, when the agent's waiting note hides
        StandInSession.awaitMain(() -> trip.findViewById(R.id.txt_waiting_agent).getVisibility() == View.INVISIBLE);
        select.performClick();
        ShadowActivity.IntentForResult started = shadowOf(trip).getNextStartedActivityForResult();
        // 434 is the request code the select button uses, and the result is handed back under it.
        assertEquals(434, started.requestCode);
        TravelPlusSelectionQuotationActivity quotations = Robolectric.buildActivity(TravelPlusSelectionQuotationActivity.class, started.intent).setup().get();
        RecyclerView rows = quotations.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its row views; without that,
        // getChildAt would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).performClick(); // Marina Tours, 1150.00 (Orchard Travel asks 820.00)
        quotations.findViewById(R.id.bt_submit_quotation).performClick();

        // Choosing the dearer quotation opens a reason dialog whose positive button stays disabled
        // while the input is empty; the quotation screen stays open and the server has no
        // higher_reason yet.
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(reason.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertFalse(quotations.isFinishing());
        assertNull(saved.fields.get("higher_reason"));

        // Any text enables the button; pressing it finishes the quotation screen with its result.
        reason.getInputEditText().setText("Direct flights only");
        assertTrue(reason.getActionButton(DialogAction.POSITIVE).isEnabled());
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(quotations.isFinishing());
        // The result goes back to the trip screen, which sends the reason and the chosen price to
        // the server.
        shadowOf(trip).receiveResult(started.intent, shadowOf(quotations).getResultCode(), shadowOf(quotations).getResultIntent());
        StandInSession.awaitMain(() -> saved.fields.get("higher_reason") != null);
        assertEquals("Direct flights only", saved.fields.get("higher_reason"));
        assertEquals("1150.00", saved.fields.get("price"));
    }

    /** A trip left while it loads drops it, rather than crashing the app when it comes; opened again, it shows. */
    @Test
    public void aTripLeftWhileItLoadsDoesNotCrashTheApp() {
        // assertNoCrashDuring covers both openings: the first screen is destroyed before its data
        // arrives, and the second must still load the project.
        saveTrip(true);
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        Intent opened = TodoScreensTest.open(mine, 0);
        StandInSession.assertNoCrashDuring(() -> {
            // While this block holds the server state's monitor, the first screen goes through
            // pause, stop and destroy.
            synchronized (session.server.state()) { // the server answers once the screen is left
                Robolectric.buildActivity(TravelPlusActivity.class, opened).setup().pause().stop().destroy();
            }
            TravelPlusActivity trip = open(opened);
            StandInSession.awaitMain(() -> text(trip, R.id.et_project).equals("Jakarta Plant Audit"));
            assertEquals("Jakarta Plant Audit", text(trip, R.id.et_project));
        });
    }

    /** The first row of the user's to-do, opened in the travel plus screen once its project is in. */
    private static TravelPlusActivity firstToDoTrip() {
        // Opens the first row of whoever is logged in, and waits until the project shows so the
        // form has loaded.
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        TravelPlusActivity trip = open(TodoScreensTest.open(todo, 0));
        StandInSession.awaitMain(() -> text(trip, R.id.et_project).equals("Jakarta Plant Audit"));
        return trip;
    }

    /** Taps the button and closes the server's answer, which it returns. */
    private static String act(TravelPlusActivity trip, int button) {
        // Waits for an alert whose message ends with " done.", such as "<trip no>: submit done.",
        // then reads it and presses OK so the next step starts with no alert open.
        LeaveTest.tap(trip.findViewById(button));
        StandInSession.awaitMain(() -> LeaveTest.alert() != null && LeaveTest.message(LeaveTest.alert()).endsWith(" done."));
        String answer = LeaveTest.message(LeaveTest.alert());
        LeaveTest.ok(LeaveTest.alert());
        return answer;
    }

    @Test
    public void aReturnedTripIsResubmittedWithItsNewReasonToHerApprover() {
        Submission saved = saveTrip(true);
        session.login("bob", "bob-pass");
        TravelPlusActivity approval = firstToDoTrip();
        ((TextView) approval.findViewById(R.id.notesLabel)).setText("Which hotel?");
        assertEquals(saved.no + ": moreinfo done.", act(approval, R.id.return_button));

        session.login("stella", "stella-pass");
        // The returned trip now heads stella's own to-do, where she edits the reason and submits
        // it again.
        TravelPlusActivity returned = firstToDoTrip();
        ((TextView) returned.findViewById(R.id.et_reason)).setText("Trip to Osaka, hotel: Namba Oriental");
        assertEquals(saved.no + ": submit done.", act(returned, R.id.submit_button));
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        TodoScreensTest.open(mine, 0);
        // After the resubmission her request is pending again, and the sectors are neither dropped
        // nor doubled.
        assertEquals("Pending", TodoScreensTest.label(mine, 0, R.id.todo_status_label).getText().toString());
        assertEquals(2, session.server.state().travel.sectors.get(saved.id).size());

        session.login("bob", "bob-pass");
        // The approver's reopened task shows the reason she changed.
        assertEquals("Trip to Osaka, hotel: Namba Oriental", text(firstToDoTrip(), R.id.et_reason));
    }
}
