/*
 * Drives the punch card module's screens under Robolectric against the server that the
 * StandInSession rule runs. The tests cover login, the locations shown, duplicate refusal, uploads
 * through the queue's service, the backlog screen and the tablet variants. setUp resets the
 * module's static singletons and the upload service's running flag, so each test starts with no
 * shared state left over. Tests log in through the login screen and hand a code to the scanning
 * screen's barcode detector. They then play the system's part by feeding each queued service
 * intent to ScanUploadTaskService by hand, and read results from the server's stored scans and
 * from the first row of the local backlog database.
 */
package com.zalviria.zalviria_android.punchcard;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.zalviria.modulepunchcard.BackLogActivity;
import com.zalviria.modulepunchcard.LoginActivity;
import com.zalviria.modulepunchcard.PunchCardActivity;
import com.zalviria.modulepunchcard.config.ConfigManager;
import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.network.PunchcardNetworkManager;
import com.zalviria.modulepunchcard.queue.ScanUploadManager;
import com.zalviria.modulepunchcard.queue.ScanUploadTaskService;
import com.zalviria.modulepunchcard.tablet.BackLogActivityTablet;
import com.zalviria.modulepunchcard.tablet.LoginActivityTablet;
import com.zalviria.modulepunchcard.tablet.PunchCardActivityTablet;
import com.zalviria.modulepunchcard.util.DuplicateScanManager;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The punch card against the stand-in: its login, scanning, the upload queue and the backlog; its tablet screens. */
@RunWith(RobolectricTestRunner.class)
public class PunchCardTest {

    /**
     * The rule gives each test the server whose state the assertions read through
     * session.server.state().
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * The Robolectric application serves as the context for the backlog database and as the place
     * to read the service starts the app recorded.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Nulls each named static field by reflection, so every manager singleton is built anew in
        // this test rather than reused from an earlier one.
        StandInSession.clearStatic(PunchcardNetworkManager.class, "networkManager");
        StandInSession.clearStatic(ScanUploadManager.class, "uploadManager");
        StandInSession.clearStatic(DuplicateScanManager.class, "sharedInstance");
        StandInSession.clearStatic(ConfigManager.class, "sharedInstance");
        // Dexter's static instance is cleared here too, alongside the module's own managers.
        StandInSession.clearStatic(Dexter.class, "instance"); // a request left open by the last test would refuse this one's
        // running is a static boolean, hence the null receiver. Setting it false keeps a value
        // left by an earlier test from shaping how this test's hand-started service behaves.
        java.lang.reflect.Field running = ScanUploadTaskService.class.getDeclaredField("running");
        running.setAccessible(true);
        running.setBoolean(null, false);
    }

    /** Logs in through the punch card's launcher; the scanning screen it opens. */
    private PunchCardActivity logIn() {
        // Builds a fresh launcher login screen and expects the phone scanning screen as the screen
        // it opens.
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), PunchCardActivity.class);
    }

    /** Logs in on this login screen; the scanning screen of this type it opens. */
    private static <T extends PunchCardActivity> T logIn(LoginActivity login, Class<T> screen) {
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("gatekeeper");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("gate-pass");
        login.findViewById(R.id.loginButton).performClick();
        // A one-element array lets the lambda hand back the intent it finds.
        // getNextStartedActivity removes each intent it returns, so a match has to be kept the
        // moment it is seen.
        Intent[] next = {null};
        StandInSession.awaitMain(() -> {
            Intent intent = shadowOf(login).getNextStartedActivity();
            // Intents for other screens are consumed and skipped. Only an intent naming the wanted
            // class ends the wait, so an intent started earlier does not stop it.
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) next[0] = intent;
            return next[0] != null;
        });
        // The scanning screen is built from the very intent the login sent, so the extras the
        // login put on it reach it.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** Plays the system: runs the upload service that the queue started, until done holds. */
    private void runUploads(BooleanSupplier done) {
        // One real service instance is created and fed every recorded start by hand, because
        // Robolectric records startService calls without running them.
        ScanUploadTaskService service = Robolectric.buildService(ScanUploadTaskService.class).create().get();
        Intent started;
        // getNextStartedService pops each recorded intent, so the loop ends once every queued
        // start has been handed over. Each start gets flags 0 and start id 1.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(started, 0, 1);
        }
        // Uploads may settle later on the main looper, so the caller's condition is awaited only
        // after the intents are drained.
        StandInSession.awaitMain(done);
    }

    /**
     * The map whose values are the scan objects the server has stored.
     */
    private Map<String, JsonObject> scans() {
        return session.server.state().modules.scans;
    }

    /**
     * Returns the upload value of the first backlog row, or an empty string when the database
     * holds none. Callers match it with startsWith, for example NOT_UPLOADED turning into
     * UPLOADED.
     */
    private String backlogStatus() {
        ArrayList<PunchCardItem> items = new DatabaseBackLogHelper(app).getPunchCards();
        return items.isEmpty() ? "" : items.get(0).getUploadValue();
    }

    @Test
    public void withThePermissionsItAsksForAllowedTheLoginOpensNoPermissionScreen() throws Exception {
        // The app's declared permissions count as granted before the login screen is created, so
        // it has no reason to open another screen.
        StandInSession.allowDeclaredPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // peekNextStartedActivity looks without removing, and null means the login started
        // nothing.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void loggingInShowsTheLocations() {
        PunchCardActivity punchCard = logIn();
        // Both locations come from the server's data and appear in one text view, joined by a
        // newline.
        assertEquals("Main Gate\nLoading Bay", ((TextView) punchCard.findViewById(R.id.punchcard_locations)).getText().toString());
    }

    /** A login whose settings the stand-in cannot give fails, and opens no scanning screen. */
    @Test
    public void aLoginWithoutItsSettingsFailsAndOpensNoScanningScreen() throws Exception {
        session.server.state().options("punchcard_settings").remove(0); // the settings call fails
        StandInSession.allowDeclaredPermissions(); // no permission screen either
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("gatekeeper");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("gate-pass");
        login.findViewById(R.id.loginButton).performClick();
        String failed = login.getString(R.string.modulepunchcard_failed_to_login);
        // The wait ends on either outcome, a started screen or the failure alert, so the
        // assertions below decide which one happened.
        StandInSession.awaitMain(() -> shadowOf(login).peekNextStartedActivity() != null || (alert() != null && failed.equals(message(alert()))));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(failed, message(alert()));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void onATabletTheLauncherOpensTheTabletLoginScanningScreenAndBacklog() {
        // Under the xlarge qualifier, the phone launcher forwards to the tablet login and finishes
        // itself.
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent tablet = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivityTablet.class.getName(), tablet.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The tablet login is built from the forwarded intent and goes through the same helper,
        // which accepts any PunchCardActivity subclass.
        PunchCardActivityTablet punchCard = logIn(Robolectric.buildActivity(LoginActivityTablet.class, tablet).setup().get(),
                PunchCardActivityTablet.class);
        punchCard.findViewById(R.id.punchcard_backlog_button).performClick();
        assertEquals(BackLogActivityTablet.class.getName(), shadowOf(punchCard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedCodeIsQueuedUploadedAndHeldByTheStandIn() {
        PunchCardActivity punchCard = logIn();
        // The text goes straight to the activity's barcode detector, so no camera is involved.
        punchCard.barcodeDetector.detect("ZALVIRIA;S1001");
        // Both must hold before uploads run: the queue has asked for the service, and the scan
        // sits in the backlog as not yet uploaded.
        StandInSession.awaitMain(() -> shadowOf(app).peekNextStartedService() != null && backlogStatus().startsWith("NOT_UPLOADED"));
        runUploads(() -> !scans().isEmpty());

        // Only one scan was sent, so the first stored value is that scan.
        JsonObject scan = scans().values().iterator().next();
        assertEquals("S1001", scan.get("staffcode").getAsString());
        assertEquals("gatekeeper", scan.get("account").getAsString());
        // After the upload, the backlog row turns to UPLOADED and the pending counter reads the
        // pending string formatted with 0.
        StandInSession.awaitMain(() -> backlogStatus().startsWith("UPLOADED"));
        assertEquals(punchCard.getString(R.string.modulepunchcard_pending, 0),
                ((TextView) punchCard.findViewById(R.id.punchcard_pending)).getText().toString());
    }

    @Test
    public void theSameCodeAgainWithinTheIntervalIsRefusedAsDuplicate() {
        PunchCardActivity punchCard = logIn();
        punchCard.barcodeDetector.detect("ZALVIRIA;S1001");
        // The second detect of the same text follows the first at once. The status therefore shows
        // the duplicate message and the backlog still counts one card.
        punchCard.barcodeDetector.detect("ZALVIRIA;S1001");

        assertEquals(punchCard.getString(R.string.modulepunchcard_duplicate_scan),
                ((TextView) punchCard.findViewById(R.id.punchcard_status)).getText().toString());
        assertEquals(1, new DatabaseBackLogHelper(app).getPunchCardNumber());
    }

    @Test
    public void anUnknownCodeFailsIntoTheBacklogAndItsRetrySucceedsOnceTheStandInKnowsIt() {
        PunchCardActivity punchCard = logIn();
        // S9999 is not among the server's staff codes at this point. Its upload ends in
        // FAILED_NO_QR in the backlog, and no scan is stored.
        punchCard.barcodeDetector.detect("ZALVIRIA;S9999");
        StandInSession.awaitMain(() -> shadowOf(app).peekNextStartedService() != null && backlogStatus().startsWith("NOT_UPLOADED"));
        runUploads(() -> backlogStatus().startsWith("FAILED_NO_QR"));
        assertTrue(scans().isEmpty());

        punchCard.findViewById(R.id.punchcard_backlog_button).performClick();
        BackLogActivity backlog = Robolectric.buildActivity(BackLogActivity.class, shadowOf(punchCard).getNextStartedActivity()).setup().get();
        ListView list = backlog.findViewById(R.id.listView);
        // The adapter builds the first row directly, without any layout pass, so its status and
        // staff code can be read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("FAILED_NO_QR", ((TextView) row.findViewById(R.id.backlogstatisvalue)).getText().toString());
        assertEquals("S9999", ((TextView) row.findViewById(R.id.backloguservalue)).getText().toString());

        // Adding the code to the server's staff codes before the retry is what lets the second
        // upload succeed.
        session.server.state().modules.staffCodes.add("S9999");
        // Retry is pressed on the scanning screen, not the backlog screen. It queues a new service
        // start, which runUploads then drains.
        punchCard.findViewById(R.id.punchcard_retry_button).performClick();
        runUploads(() -> !scans().isEmpty());
        assertEquals("S9999", scans().values().iterator().next().get("staffcode").getAsString());
        StandInSession.awaitMain(() -> backlogStatus().startsWith("UPLOADED"));
    }
}
