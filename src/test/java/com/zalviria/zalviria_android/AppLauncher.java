/*
 * Logs in through the real login screen and, only if the login's next intent targets
 * MainMenuActivity (or PunchCardActivity for the module's own login), builds that screen from the
 * same intent and prints what it shows. Otherwise it prints which screen the login opened, or the
 * latest dialog's message, and stops. Account and password come from system properties, with
 * seeded defaults. The StandInSession rule gives each method its own server and cleared singletons
 * before it runs. Both methods report by printing rather than asserting.
 */
package com.zalviria.zalviria_android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.modulepunchcard.PunchCardActivity;
import com.zalviria.zalviria_android.activity.LoginActivity;
import com.zalviria.zalviria_android.activity.MainMenuActivity;
import com.zalviria.zalviria_android.activity.MainMenuTest;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.view.ViewMainMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric (its host here) against the stand-in server: the launcher's
 * login screen, a login with -Dlauncher.user / -Dlauncher.password (a seeded user), then prints
 * what the main menu shows. Not a test of the suite: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * The rule's before() runs ahead of each method, so the server URL is saved before any login
     * screen is built.
     */
    @Rule
    public StandInSession session = new StandInSession();

    @Test
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from MainMenuTest, so this run starts the login screen the same
        // way those tests do.
        Intent launch = MainMenuTest.launcher(app);
        // setup() takes the activity through create, start and resume, so the form's views exist
        // before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(System.getProperty("launcher.user", "alice"));
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(System.getProperty("launcher.password", "alice-pass"));
        login.findViewById(R.id.loginButton).performClick();
        // MainMenuTest.afterLogin is given the login screen to get the intent it started next; a
        // null result is treated below as a refused login.
        Intent next = MainMenuTest.afterLogin(login);
        if (next == null || !MainMenuActivity.class.getName().equals(next.getComponent().getClassName())) {
            // With no next screen, the latest dialog is searched for the standard message view; no
            // dialog, or one without that view, prints an empty reason.
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            TextView message = shown == null ? null : shown.findViewById(android.R.id.message);
            System.out.println(next != null ? "Login opens " + next.getComponent().getClassName()
                    : "No login: " + (message == null ? "" : message.getText()));
            return;
        }
        // The main menu is built from the login's own intent, so any extras the login put in it
        // reach the menu.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        // The badge number sits inside the to-do notification container, so it is looked up
        // through that view first; the username label below is found the same way under
        // mainmenuview.
        TextView badge = menu.findViewById(R.id.todo_notification_badge).findViewById(R.id.badgeNumber);
        TextView ticker = menu.findViewById(R.id.txtTicker);
        // The wait runs the main looper until the ticker has text, for at most 10 s; if that never
        // happens, the prints below still run with whatever is shown.
        StandInSession.awaitMain(() -> ticker.getText().length() > 0);
        System.out.println("Main menu of " + ((TextView) menu.findViewById(R.id.mainmenuview).findViewById(R.id.usernameLabel)).getText());
        // Server-type tiles carry their own title text, while the others hold a string resource id
        // that must be resolved through the activity.
        for (HomeModel model : ((ViewMainMenu) menu.findViewById(R.id.mainmenuview)).modelList) {
            System.out.println("  tile: " + (model.isServerType ? model.getTitle() : menu.getString(model.modelTitle)));
        }
        System.out.println("  to-do badge: " + badge.getText());
        System.out.println("  ticker: " + ticker.getText());
    }

    /** The punch-card module's own launcher: its login, then the scanning screen's locations and queue. */
    @Test
    public void punchCard() throws Exception {
        StandInSession.allowDeclaredPermissions(); // the login asks for them first
        // The module's own LoginActivity is built without an intent, unlike the app's login above.
        com.zalviria.modulepunchcard.LoginActivity login = Robolectric.buildActivity(com.zalviria.modulepunchcard.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(System.getProperty("launcher.user", "gatekeeper"));
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(System.getProperty("launcher.password", "gate-pass"));
        login.findViewById(R.id.loginButton).performClick();
        // The next screen is started only once the login reply is handled, so the looper is run
        // until it appears; peek leaves the intent in place for the get below.
        StandInSession.awaitMain(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null || !PunchCardActivity.class.getName().equals(next.getComponent().getClassName())) {
            System.out.println(next != null ? "Login opens " + next.getComponent().getClassName() : "No login");
            return;
        }
        // Locations and the pending line are read right after setup, with no wait for any reply.
        PunchCardActivity punchCard = Robolectric.buildActivity(PunchCardActivity.class, next).setup().get();
        System.out.println("Punch card, locations: " + ((TextView) punchCard.findViewById(R.id.punchcard_locations)).getText());
        System.out.println("  " + ((TextView) punchCard.findViewById(R.id.punchcard_pending)).getText());
    }
}
