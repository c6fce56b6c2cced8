package com.zalviria.zalviria_android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.global.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's login form against the stand-in: a seeded user, a wrong password, an empty field. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {

    @Rule
    public StandInSession session = new StandInSession();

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
        assertEquals(session.server.state().user("alice").permissions.getAsJsonArray("home").size(),
                manager.get_userPermissions().getHomePermissions().size());
        WebService webService = WebService.sharedInstance(RuntimeEnvironment.getApplication());
        assertEquals("alice", webService.getLoginAccount());
        assertTrue(session.server.state().tokenValid("alice", webService.getTokenString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoSession() {
        session.login("alice", "wrong");

        assertEquals("Invalid username or password.", shownMessage());
        assertNull(LoginManager.sharedInstance().get_userPermissions());
    }

    @Test
    public void emptyUsernameIsRefusedBeforeAnyRequest() {
        session.login("", "alice-pass");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_fill_message), shownMessage());
        assertNull(LoginManager.sharedInstance().get_userPermissions());
    }
}
