/*
 * Runs two Robolectric tests of WebService.submitNewLeave against the server held by the session
 * rule. One checks that a leave sent with a valid token is stored under the account with its
 * fields. The other checks that a bad token takes the token-expiry path instead of reaching the
 * listener. setUp reconfigures the shared WebService before each test, and each test then polls
 * the main looper through awaitMain until a callback or log line appears.
 */
package com.zalviria.networklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.LoginActivity;
import com.zalviria.standin.Submission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** The legacy WebService against the stand-in server: a leave is submitted, and the token rule. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    @Rule
    public StandInSession session = new StandInSession();

    private Context context;
    private WebService webService;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        webService = WebService.sharedInstance(context);
        webService.setAppID("app");
        webService.setDeviceNo(NetworkUtil.deviceNo(context));
        webService.setLoginAccount("alice");
        // The token comes from logging alice in on the server state, so submissions are accepted
        // unless a test overrides it.
        webService.setTokenString(session.server.state().login("alice", "alice-pass"));
    }

    /**
     * Keeps the last object passed to each callback; a null reference means that callback never
     * ran.
     */
    private static class Recorder implements WebServiceListener {
        final AtomicReference<Object> success = new AtomicReference<>();
        final AtomicReference<Object> failure = new AtomicReference<>();

        @Override
        public void onSuccess(Object o) {
            success.set(o);
        }

        @Override
        public void onFailure(Object o) {
            // A null failure payload is stored as "null" so that it still counts as an arrival and
            // ends the wait on the test's awaitMain.
            failure.set(o == null ? "null" : o);
        }
    }

    @Test
    public void submittedLeaveIsStoredWithItsFields() {
        Recorder listener = new Recorder();
        // The payload is semicolon-separated key=value pairs; for example "LeaveTypeId=AL" is read
        // back below as fields.get("LeaveTypeId") equal to "AL".
        webService.submitNewLeave("leave-req-1", NetworkUtil.getServerUrl(context),
                "StartDate=2026-12-14 09:00:00;StartAPM=AM;EndDate=2026-12-15 18:00:00;EndAPM=PM;TotalDays=2;"
                        + "LeaveTypeId=AL;LeaveType=Annual Leave;LeaveNotes=Family trip;Status=0;", listener);
        StandInSession.awaitMain(() -> listener.success.get() != null || listener.failure.get() != null);

        ZalviriaSubmitTimeTrackResponse response = (ZalviriaSubmitTimeTrackResponse) listener.success.get();
        // The message carries the failure payload, so a failed run shows what the server returned.
        assertNotNull("no success: " + listener.failure.get(), response);
        assertEquals("true", response.procresult);
        // The taskid in the response is the key under which the server state holds the submission.
        Submission leave = session.server.state().request(response.taskid);
        assertNotNull(leave);
        assertEquals("alice", leave.account);
        assertEquals("leave-req-1", leave.id);
        assertEquals("2026-12-14 09:00:00", leave.fields.get("StartDate"));
        assertEquals("AL", leave.fields.get("LeaveTypeId"));
        assertEquals("Family trip", leave.fields.get("LeaveNotes"));
    }

    @Test
    public void wrongTokenCallsHandleTokenExpiredAndNotTheListener() {
        webService.setTokenString("not-a-token");
        Recorder listener = new Recorder();
        webService.submitNewLeave("leave-req-2", NetworkUtil.getServerUrl(context), "LeaveTypeId=AL;Status=0;", listener);
        // Neither callback fires on this path, so the wait ends on the WEBSERVICE debug log
        // instead.
        StandInSession.awaitMain(() -> ShadowLog.getLogsForTag("WEBSERVICE").stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.startsWith("Token Expiry check")));

        assertTrue(ShadowLog.getLogsForTag("WEBSERVICE").stream().anyMatch(log -> log.msg.startsWith("Token Expiry check")));
        // Drains queued main-thread work so that a late callback or activity start happens before
        // the checks below.
        ShadowLooper.idleMainLooper();
        assertEquals(null, listener.success.get());
        assertEquals(null, listener.failure.get());
        assertFalse(session.server.state().requests("alice").stream().anyMatch(r -> "leave-req-2".equals(r.id)));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // back to the login screen
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must be started with FLAG_ACTIVITY_CLEAR_TASK set, which is tested by
        // masking the flags.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
