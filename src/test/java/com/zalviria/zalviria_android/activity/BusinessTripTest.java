/*
 * Each test logs in through the rule's form, opens BusinessTripActivity with the extras the app's
 * own launch points use, and drives it through its pickers, text fields and dialogs. Submitted
 * trips are read back from the server state as Submission records, and their flow, fields, task id
 * and number are checked against the form. The approver test instead seeds a trip straight into
 * the state and opens it in approve mode, then follows the past-trips button into
 * PastBusinessTripActivity. The system clock is moved forward before submit and show-past clicks
 * so that the form accepts the tap.
 */
package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.leave.LeaveTest.pickDate;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.global.AttachmentManager;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.ProjectSearchFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Business trips against the stand-in: an overseas trip with a project and a PDF, a local one refused without destination, the approver's view and past trips. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTripTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void login() {
        session.login("alice", "alice-pass");
    }

    /** A finger lifted off the field (the form's pickers open on ACTION_UP). */
    static void release(View view) {
        // Coordinates and times are zero, and no DOWN event is sent first; only the UP action is
        // dispatched.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The form as the trip tiles of the main menu start it, once its lists have arrived. */
    private BusinessTripActivity openTripForm(boolean overseas) {
        // IS_OVERSEAS decides which border radio button starts checked, as the tests assert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessTripActivity.class).putExtra("IS_OVERSEAS", overseas);
        BusinessTripActivity activity = Robolectric.buildActivity(BusinessTripActivity.class, intent).setup().get();
        // The type label is filled from the form's lists, so its text marks their arrival; it is
        // looked up through the decor view because the form is more than the content view.
        StandInSession.awaitMain(() -> text(activity.getWindow().getDecorView(), R.id.typeLeaveLabel).length() > 0);
        // This waits until every io call counted by the rule has finished and its answer has been
        // handled.
        StandInSession.awaitAnswers(); // and today's day count
        return activity;
    }

    /** Submits past the no-attachment question; returns the stored trip once the reply is shown. */
    private Submission submit(BusinessTripActivity activity) {
        // The clock is moved 2 s forward so that this tap is not dropped by the form's double-tap
        // guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.submit_button).performClick();
        // The no-attachment question appears only when nothing is attached, so the check serves
        // both the attached and the bare case.
        if (alert() != null && message(alert()).equals(activity.getString(R.string.no_attachment))) ok(alert()); // go on
        // The wait needs a stored request and the reply dialog, because the fields and the dialog
        // are both read by the caller.
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);
        List<Submission> trips = session.server.state().requests("alice");
        // The newest request is last; null is returned when none was stored.
        return trips.isEmpty() ? null : trips.get(trips.size() - 1);
    }

    @Test
    public void anOverseasTripWithAPickedProjectIsStoredWithItsFieldsAndDays() throws Exception {
        // a PDF shared into the app (AttachmentManager) goes with the next trip
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "itinerary.pdf");
        // Only a minimal header and end marker are written, enough for a file the app treats as a
        // PDF.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // AttachmentManager is a shared instance the rule does not reset, so it is emptied first
        // so that attachments left by an earlier test do not join this trip.
        AttachmentManager.getSharedInstance().getAttachments().clear();
        AttachmentManager.getSharedInstance().getAttachments().add(new PhotoData("itinerary.pdf", pdf.getPath()));
        BusinessTripActivity activity = openTripForm(true);
        View form = activity.getWindow().getDecorView();
        assertEquals("Client Visit", text(form, R.id.typeLeaveLabel));
        assertEquals("SGD", text(form, R.id.typeCashAdvanceCurrencyLabel));
        assertTrue(((RadioButton) activity.findViewById(R.id.btn_overseas)).isChecked());
        // The end date is two days after the start, which is three days counted inclusively, hence
        // the "3.0" duration awaited below.
        LocalDate start = LocalDate.now().plusWeeks(2);
        pickDate(activity, R.id.typeStartDateLabel, start);
        pickDate(activity, R.id.typeEndDateLabel, start.plusDays(2));
        StandInSession.awaitMain(() -> text(form, R.id.typeDurationLabel).equals("3.0"));

        // the project, through the project search
        release(activity.findViewById(R.id.expensesProjectIdLabel));
        // Idling lets the fragment transaction commit before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        // The project search is shown as a fragment in android.R.id.content, on top of the form.
        ProjectSearchFragment search = (ProjectSearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StickyListHeadersListView projects = search.getView().findViewById(R.id.listView1);
        assertEquals(4, projects.getAdapter().getCount()); // "Not Specified" and the three projects
        // Position 2 on the wrapped list, with id 2, is the entry the form then shows as Fleet
        // Tracking.
        projects.getWrappedList().performItemClick(null, 2, 2);
        // Idling lets the fragment's choice reach the form before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Fleet Tracking", text(form, R.id.expensesProjectIdLabel));

        release(activity.findViewById(R.id.typeLocationArea));
        shadowOf(alert()).clickOnItem(3); // Hong Kong, after the blank entry
        release(activity.findViewById(R.id.typeTravelClass));
        shadowOf(alert()).clickOnItem(2); // Business
        ((TextView) activity.findViewById(R.id.et_destination)).setText("Kowloon office");
        ((TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Warehouse audit");

        Submission trip = submit(activity);
        Map<String, String> fields = trip.fields;
        assertEquals("travel", trip.flow);
        assertEquals("3.0", fields.get("TravelDays"));
        assertEquals("BT01", fields.get("TravelTypeId"));
        // This is the border id sent for an overseas trip; the local test expects a different one.
        assertEquals("01", fields.get("TravelBorderID"));
        assertEquals("PJ102", fields.get("projectid"));
        assertEquals("HK", fields.get("area"));
        assertEquals("Kowloon office", fields.get("destination"));
        assertEquals("BC", fields.get("travelclass"));
        assertEquals("AIR", fields.get("Transportation"));
        // The attachment is stored separately from the trip, under the trip's task id, so the wait
        // polls for that entry; exactly one file, the PDF, is expected.
        StandInSession.awaitMain(() -> session.server.state().modules.files.containsKey("travel/" + trip.taskId));
        assertEquals(1, session.server.state().modules.files.get("travel/" + trip.taskId).size());
        // The reply dialog names the stored trip's number.
        assertEquals(trip.no + " has been submitted.", message(alert()));
        ok(alert());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLocalTripWithoutDestinationIsRefusedThenStoredAsLocal() {
        BusinessTripActivity activity = openTripForm(false);
        assertTrue(((RadioButton) activity.findViewById(R.id.btn_local)).isChecked());
        ((TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Site visit");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.submit_button).performClick();
        ok(alert()); // no attachment: go on
        // The refusal lists the missing fields, each line ending in a newline, and nothing reaches
        // the server.
        assertEquals(activity.getString(R.string.please_fill_message_compile) + "\n"
                + activity.getString(R.string.destination_city_country_etc) + "\n", message(alert()));
        assertTrue(session.server.state().requests("alice").isEmpty());
        ok(alert());

        ((TextView) activity.findViewById(R.id.et_destination)).setText("Johor Bahru");
        // With the destination filled in, the same form now submits, and the trip is stored as
        // local.
        Submission trip = submit(activity);
        assertEquals("02", trip.fields.get("TravelBorderID"));
        assertEquals("Local", trip.fields.get("TravelBorder"));
    }

    @Test
    public void theApproverSeesTheTripAndTheOwnersPastTrips() {
        // A LinkedHashMap keeps the fields in insertion order; the dates use the day-name,
        // dd-MM-yyyy form the seeded request carries.
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("StartDate", "Mon, 03-03-2031 00:00:00");
        fields.put("EndDate", "Wed, 05-03-2031 00:00:00");
        fields.put("TravelDays", "3.0");
        fields.put("TravelType", "Conference");
        fields.put("projectid", "PJ201");
        fields.put("area", "MY");
        fields.put("destination", "Kuala Lumpur");
        // The trip is written straight into the state as submitted by the first account; the
        // returned Submission supplies the task id and number used below.
        Submission trip = session.server.state().addRequest("postTravel", "travel", "BT", null, "alice", fields);

        // alice's approver opens the trip as the to-do list starts it
        session.login("bob", "bob-pass");
        // The extras give the task id, the viewing user, approve mode, status 0, the initiator and
        // submitter, and the business-trip flow.
        Intent task = new Intent(RuntimeEnvironment.getApplication(), BusinessTripActivity.class)
                .putExtra("TASK_ID_KEY", trip.taskId).putExtra("USERID", "bob")
                .putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove)
                .putExtra("STATUS", 0).putExtra("TASK_INITIATOR", "alice").putExtra("SUBMITTER_ID_KEY", "alice")
                .putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameBusinessTrip);
        BusinessTripActivity form = Robolectric.buildActivity(BusinessTripActivity.class, task).setup().get();
        View view = form.getWindow().getDecorView();
        // The fields fill only once the task's data arrives, so a non-empty destination marks the
        // form as loaded.
        StandInSession.awaitMain(() -> text(view, R.id.et_destination).length() > 0);
        assertEquals("Kuala Lumpur", text(view, R.id.et_destination));
        // The form shows names for the seeded project id and area code, not the codes themselves.
        assertEquals("Store Rollout", text(view, R.id.expensesProjectIdLabel));
        assertEquals("Malaysia", text(view, R.id.typeLocationArea));
        assertEquals("Conference", text(view, R.id.typeLeaveLabel));
        assertEquals(View.VISIBLE, form.findViewById(R.id.show_past_button).getVisibility());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the form's double-tap guard
        form.findViewById(R.id.show_past_button).performClick();
        // The click only records the intent, which must target the past-trips screen before that
        // screen is built from it.
        Intent past = shadowOf(form).getNextStartedActivity();
        assertEquals(PastBusinessTripActivity.class.getName(), past.getComponent().getClassName());
        PastBusinessTripActivity activity = Robolectric.buildActivity(PastBusinessTripActivity.class, past).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The wait also rejects a header wrapper whose inner adapter is still null, because the
        // wrapper alone can report a nonzero count from its header rows.
        StandInSession.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && !(list.getAdapter() instanceof HeaderViewListAdapter && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() == null));
        // The header wrapper, if any, is unwrapped so that the count and the row views come from
        // the data adapter.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // Only the seeded trip is a past trip of its owner.
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals(trip.no, text(row, R.id.expense_no));
        assertEquals("Kuala Lumpur", text(row, R.id.expense_destination));
        assertEquals("0.00", text(row, R.id.expense_expense)); // nothing claimed against it yet
        assertEquals("SGD", text(row, R.id.expense_currency));
    }
}
