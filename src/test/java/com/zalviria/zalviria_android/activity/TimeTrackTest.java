/*
 * Exercises the time-track form: a client and a project are picked, hours are set, and the entry
 * is submitted and read back from the session's server. Before each test alice logs in and the GPS
 * provider is switched on in the shadow LocationManager, so a simulated fix can reach the form.
 * pick opens a field's project search, polls the list's adapter until the named row has arrived,
 * and clicks it. submit moves the clock on before pressing and accepts the no-attachment prompt.
 * attachAPhotoAndAVideo is static and also serves OTPermissionTest, driving the attach button
 * through the camera and gallery results.
 */
package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.leave.LeaveTest.tap;
import static com.zalviria.zalviria_android.activity.BusinessTripTest.release;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.ProjectSearchFragment;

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

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Time track against the stand-in: hours on a client's project stored with the GPS fix; a form without client refused. */
@RunWith(RobolectricTestRunner.class)
public class TimeTrackTest {

    /**
     * A fresh session for each test, as JUnit creates a new instance per test.
     */
    @Rule
    public StandInSession session = new StandInSession();

    private LocationManager location;

    @Before
    public void login() {
        session.login("alice", "alice-pass");
        // Kept in a field so the first test can push a fix through the same manager's shadow.
        location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The form as the time-track tile of the main menu starts it. */
    private TimeTrackActivity openForm() {
        return Robolectric.buildActivity(TimeTrackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeTrackActivity.class)).setup().get();
    }

    /** Picks the entry of the project search that the field opens, once its page has arrived (after any last-used rows). */
    private void pick(TimeTrackActivity activity, int field, String name) {
        // Idling the main looper lets the fragment transaction run, so findFragmentById can see
        // the search screen.
        release(activity.findViewById(field));
        ShadowLooper.idleMainLooper();
        // The search is expected in android.R.id.content; the cast fails if anything else is
        // there.
        ProjectSearchFragment search = (ProjectSearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StickyListHeadersListView list = search.getView().findViewById(R.id.listView1);
        // A one-element array lets the lambda record the found index.
        int[] position = {-1};
        StandInSession.awaitMain(() -> {
            // Scans from the last row up and stops at the first match, so the page's row wins over
            // an earlier last-used row with the same name. The index stays -1, and the wait
            // continues, until the name appears.
            for (int i = list.getAdapter().getCount() - 1; i >= 0 && position[0] < 0; i--) {
                if (name.equals(list.getAdapter().getItem(i))) position[0] = i;
            }
            return position[0] >= 0;
        });
        // The wrapped list is clicked directly with the index as both position and id; no row view
        // is needed.
        list.getWrappedList().performItemClick(null, position[0], position[0]);
        ShadowLooper.idleMainLooper();
    }

    private void submit(TimeTrackActivity activity) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.submit_button).performClick();
        ok(alert()); // no attachment: go on
    }

    /** Attaches a photo from the phone's camera and a video from its gallery, through the form's attach button. */
    static void attachAPhotoAndAVideo(Activity form) throws Exception {
        // Installing handlers for both intents lets the form's startActivityForResult resolve, so
        // the shadow records the intents read below.
        StandInSession.installAppFor(MediaStore.ACTION_IMAGE_CAPTURE, null);
        StandInSession.installAppFor(Intent.ACTION_PICK, "video/*");
        tap(form.findViewById(R.id.attach_button));
        shadowOf(alert()).clickOnItem(1); // take photo
        // The form chose the EXTRA_OUTPUT Uri; the test writes a 40x30 PNG there before reporting
        // RESULT_OK with no data.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = form.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null); // the camera wrote to EXTRA_OUTPUT
        // The gallery's result is a small file in the cache dir, returned as the data Uri of the
        // result Intent.
        File video = new File(form.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        tap(form.findViewById(R.id.attach_button));
        shadowOf(alert()).clickOnItem(2); // video
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    @Test
    public void hoursOnAClientsProjectAreStoredWithTheLocation() {
        TimeTrackActivity activity = openForm();
        // The fix is sent before any field is picked; its values come back as Lat "1.29" and Lon
        // "103.85".
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.29);
        here.setLongitude(103.85);
        shadowOf(location).simulateLocation(here);

        pick(activity, R.id.timeTrackClientLabel, "Harbour Logistics");
        assertEquals("Harbour Logistics", text(activity.getWindow().getDecorView(), R.id.timeTrackClientLabel));
        pick(activity, R.id.timeTrackProjectLabel, "Fleet Tracking"); // one of the client's two projects
        assertEquals("Fleet Tracking", text(activity.getWindow().getDecorView(), R.id.timeTrackProjectLabel));
        release(activity.findViewById(R.id.timeTrackTotalHoursLabel));
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Worked case: 7 hours 30 minutes is posted as TotalHours "7.50" (7 + 30 / 60, two
        // decimals).
        hours.updateTime(7, 30);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is read from the form rather than fixed, so the test holds on any day.
        String workDate = text(activity.getWindow().getDecorView(), R.id.timeTrackDateLabel);

        submit(activity);
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);
        Submission entry = session.server.state().requests("alice").get(0);
        assertEquals("timetrack", entry.flow);
        // "CL01" and "PJ102" are the server's codes for the picked names; only the names are typed
        // in the test.
        assertEquals("CL01", entry.fields.get("Company"));
        assertEquals("PJ102", entry.fields.get("ProjectID"));
        assertEquals("7.50", entry.fields.get("TotalHours"));
        assertEquals(workDate, entry.fields.get("WorkDate"));
        assertEquals("1.29", entry.fields.get("Lat"));
        assertEquals("103.85", entry.fields.get("Lon"));
        assertEquals(entry.no + " has been submitted.", message(alert()));
        ok(alert());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFormWithoutClientIsRefusedWithTheFormsMessage() {
        TimeTrackActivity activity = openForm();
        // Only the hours are set, so client and project are both missing.
        release(activity.findViewById(R.id.timeTrackTotalHoursLabel));
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hours.updateTime(2, 0);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        submit(activity);
        String refused = message(alert());
        // Only the prompt's position is fixed; the missing headers are matched with contains, so
        // their order and any other lines are not checked.
        assertTrue(refused, refused.startsWith(activity.getString(R.string.please_fill_message_compile) + "\n"));
        assertTrue(refused, refused.contains(activity.getString(R.string.timetrack_client_header) + "\n"));
        assertTrue(refused, refused.contains(activity.getString(R.string.timetrack_project_header) + "\n"));
        List<Submission> stored = session.server.state().requests("alice");
        assertTrue(stored.isEmpty());
    }

    /** With a photo and a video attached, both are uploaded with the hours. */
    @Test
    public void aPhotoAndAVideoAttachedAreBothUploaded() throws Exception {
        TimeTrackActivity activity = openForm();
        pick(activity, R.id.timeTrackClientLabel, "Harbour Logistics");
        pick(activity, R.id.timeTrackProjectLabel, "Fleet Tracking");
        release(activity.findViewById(R.id.timeTrackTotalHoursLabel));
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hours.updateTime(1, 0);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        attachAPhotoAndAVideo(activity);

        tap(activity.findViewById(R.id.submit_button));
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty() && alert() != null);
        Submission entry = session.server.state().requests("alice").get(0);
        assertEquals(entry.no + " has been submitted.", message(alert()));
        // The uploads are kept under "timetrack/" plus the entry's task id.
        assertEquals(2, session.server.state().modules.files.get("timetrack/" + entry.taskId).size());
    }
}
