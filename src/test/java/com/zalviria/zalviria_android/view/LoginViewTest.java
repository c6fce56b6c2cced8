/*
 * Checks the login flow under Robolectric, using session.login for simple cases and the launcher's
 * LoginActivity with its TwoFactorAuthActivity for the two-factor case. A successful login fills
 * the LoginManager and WebService singletons, which are compared with the server's state for the
 * user. A failed or refused login leaves get_userPermissions null. For each attempt askForCode
 * runs first, submitting the credentials and taking the code screen's intent. verify then enters a
 * code and hands that screen's result back to the login activity.
 */
package com.zalviria.zalviria_android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.LoginActivity;
import com.zalviria.zalviria_android.activity.MainMenuActivity;
import com.zalviria.zalviria_android.activity.MainMenuTest;
import com.zalviria.zalviria_android.activity.TwoFactorAuthActivity;
import com.zalviria.zalviria_android.global.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's login form against the stand-in: a seeded user, a wrong password, an empty field, a two-factor login. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {

    /**
     * A JUnit rule giving each test its own session; the server's users, tokens and codes are read
     * through session.server.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * Casts the newest dialog to AlertDialog and returns its message text; the test fails with "no
     * dialog shown" when there is none.
     */
    private static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void seededUserLogsInAndTheSessionIsFilled() {
        session.login("alice", "alice-pass");

        LoginManager manager = LoginManager.sharedInstance();
        assertEquals("Alice Tan", manager.loginDSPname);
        assertEquals("SGD", manager.currency);
        assertNotNull(manager.get_userPermissions());
        // The number of home permissions the app keeps must equal the size of the server's seeded
        // "home" array for alice.
        assertEquals(session.server.state().user("alice").permissions.getAsJsonArray("home").size(),
                manager.get_userPermissions().getHomePermissions().size());
        WebService webService = WebService.sharedInstance(RuntimeEnvironment.getApplication());
        assertEquals("alice", webService.getLoginAccount());
        // The app's stored account and token must be ones the server accepts for alice.
        assertTrue(session.server.state().tokenValid("alice", webService.getTokenString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoSession() {
        session.login("alice", "wrong");

        assertEquals("Invalid username or password.", shownMessage());
        // A refused login leaves no permissions in LoginManager.
        assertNull(LoginManager.sharedInstance().get_userPermissions());
    }

    /** Logs in at the launcher as tom (two-factor); the login asks for the code screen. */
    private static Intent askForCode(LoginActivity login) {
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("tom");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("tom-pass");
        login.findViewById(R.id.loginButton).performClick();
        // peekNextStartedActivity leaves the intent queued while waiting; the next line removes
        // it.
        StandInSession.awaitMain(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent ask = shadowOf(login).getNextStartedActivity(); // taken, so that what the login starts next is seen
        assertEquals(TwoFactorAuthActivity.class.getName(), ask.getComponent().getClassName());
        return ask;
    }

    /** Types the code and taps Verify; the login screen gets the code back and logs in with it. */
    private static void verify(LoginActivity login, Intent ask, TwoFactorAuthActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.txtVerificationCode)).setText(code);
        screen.findViewById(R.id.btnVerify).performClick();
        // Delivers the code screen's result code and intent to the login activity, which then logs
        // in with the code.
        shadowOf(login).receiveResult(ask, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aTwoFactorLoginWantsTheMailedCodeRefusesAWrongOneResendsANewOneAndOpensTheMenu() {
        // Starts LoginActivity with the launcher intent, as the app would be opened from the home
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MainMenuTest.launcher(RuntimeEnvironment.getApplication())).setup().get();
        Intent ask = askForCode(login);
        TwoFactorAuthActivity screen = Robolectric.buildActivity(TwoFactorAuthActivity.class, ask).setup().get();
        // The code as it stood before the resend; after the resend it must no longer be accepted.
        String mailed = session.server.state().code("tom");
        View resend = screen.findViewById(R.id.btnResendCode);
        assertEquals(View.INVISIBLE, resend.getVisibility()); // offered when the minute's countdown ends
        // Moves the main looper on sixty seconds so the countdown ends and the resend button is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // Waits until the server holds a new code for tom, which shows the resend reached it.
        StandInSession.awaitMain(() -> !mailed.equals(session.server.state().code("tom")));
        verify(login, ask, screen, mailed); // the first code no longer holds
        // ProgressDialog is itself an AlertDialog, so it is excluded here; otherwise the wait
        // could stop on the progress dialog instead of the refusal.
        StandInSession.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Invalid verification code.", shownMessage());
        assertNull(LoginManager.sharedInstance().get_userPermissions());

        // A fresh attempt starts again from the credentials, with a new code screen built from the
        // new intent.
        ask = askForCode(login);
        screen = Robolectric.buildActivity(TwoFactorAuthActivity.class, ask).setup().get();
        // The server's current code is accepted, and the login's next started activity is the main
        // menu.
        verify(login, ask, screen, session.server.state().code("tom"));
        assertEquals(MainMenuActivity.class.getName(), MainMenuTest.afterLogin(login).getComponent().getClassName());
    }

    @Test
    public void emptyUsernameIsRefusedBeforeAnyRequest() {
        // An empty username is refused with the fill-in message from app resources, and no
        // permissions are set.
        session.login("", "alice-pass");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_fill_message), shownMessage());
        assertNull(LoginManager.sharedInstance().get_userPermissions());
    }
}
