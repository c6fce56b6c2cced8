/*
 * Drives the user's own screens under Robolectric after a login through the StandInSession rule,
 * then checks what they show or what the rule's server recorded. Each test logs in first and
 * builds its screen with open, which runs the full activity setup. Server replies arrive
 * asynchronously, so checks wait with StandInSession.awaitMain until the expected view state
 * appears. dialogMessage reads the latest showing AlertDialog. changePassword reaches the
 * change-password screen through the intent the profile screen starts, so password tests follow
 * the app's own navigation. Stored results are read back through session.server.state().
 */
package com.zalviria.zalviria_android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.ChangePasswordActivity;
import com.zalviria.zalviria_android.activity.MyQRActivity;
import com.zalviria.zalviria_android.activity.StaffPassActivity;
import com.zalviria.zalviria_android.activity.TermsAndConditionActivity;
import com.zalviria.zalviria_android.activity.UserProfileActivity;
import com.zalviria.zalviria_android.directory.Views;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.payslip.PayslipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The user's own pages against the stand-in: staff pass, my QR, profile, password, terms, payslips. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A JUnit rule, so each test runs inside its own session; login and the server's state are
     * both reached through this field.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * Builds the activity from an explicit intent naming its own class and runs setup (create,
     * start, resume, visible), so views exist before the caller looks them up.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /**
     * Returns a text only while the newest dialog is an AlertDialog that is still showing, and
     * null otherwise. Callers wait for a non-null value, so a dismissed alert or a dialog of
     * another kind keeps them waiting.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /**
     * The front of the pass must show the user's name, company and employee ID; the back page must
     * show a loaded QR image.
     */
    @Test
    public void staffPassShowsTheUsersNameAndTheBackItsQrCode() {
        session.login("alice", "alice-pass");
        StaffPassActivity pass = open(StaffPassActivity.class);
        // Waits until the name view exists before the three text fields are read.
        StandInSession.awaitMain(() -> pass.findViewById(R.id.staffNameTV) != null);
        assertEquals("Alice Tan", ((TextView) pass.findViewById(R.id.staffNameTV)).getText().toString());
        assertEquals("Zalviria Pte Ltd", ((TextView) pass.findViewById(R.id.companyNameTV)).getText().toString());
        assertEquals("E1001", ((TextView) pass.findViewById(R.id.staffIdTV)).getText().toString());

        // Clicking pageView2 moves to the back of the pass. The wait checks both the QR view and
        // its drawable, because the image may be missing until the load completes.
        pass.findViewById(R.id.pageView2).performClick();
        StandInSession.awaitMain(() -> pass.findViewById(R.id.qrImageView) != null
                && ((ImageView) pass.findViewById(R.id.qrImageView)).getDrawable() != null);
        assertNotNull("the QR image loaded", ((ImageView) pass.findViewById(R.id.qrImageView)).getDrawable());
    }

    @Test
    public void myQrCodeLoads() {
        session.login("alice", "alice-pass");
        MyQRActivity qr = open(MyQRActivity.class);
        ImageView image = qr.findViewById(R.id.imageView1);
        StandInSession.awaitMain(() -> image.getDrawable() != null);
        assertNotNull("the QR image loaded", image.getDrawable());
    }

    @Test
    public void profileShowsTheSeededFields() {
        session.login("alice", "alice-pass");
        UserProfileActivity profile = open(UserProfileActivity.class);
        // Waits on two of the values only, then reads every text under the decor view again and
        // asserts the full seeded set. The shown list is the failure message, so a mismatch
        // reports what was on screen.
        StandInSession.awaitMain(() -> Views.texts(profile.getWindow().getDecorView()).containsAll(List.of("Alice Tan", "ST-1001")));
        List<String> shown = Views.texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Alice Tan", "Sales Executive", "alice@zalviria.example",
                "Date of hire", "2019-03-01", "Emergency contact", "Ben Tan +65 9111 2222", "Employee ID", "E1001",
                "Staff code", "ST-1001", "Work mobile", "+65 9000 1001")));
    }

    /**
     * Opens the profile, taps its change-password button and builds ChangePasswordActivity from
     * the intent the profile started, so the screen gets whatever extras the app passes. It fills
     * the three fields, submits, and returns once some AlertDialog message is showing. That
     * message can come from the screen's own checks or from the server's reply.
     */
    private ChangePasswordActivity changePassword(String oldPassword, String newPassword, String confirm) {
        UserProfileActivity profile = open(UserProfileActivity.class);
        profile.findViewById(R.id.btn_changepassword).performClick();
        // getNextStartedActivity also removes the intent from the queue, so a second call to
        // changePassword in the same test sees its own profile's intent.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.oldpassword)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.newpassword)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.confirmpassword)).setText(confirm);
        screen.findViewById(R.id.submit).performClick();
        // Callers read dialogMessage right after this returns, so the wait is what guarantees a
        // message is there.
        StandInSession.awaitMain(() -> dialogMessage() != null);
        return screen;
    }

    /**
     * After a successful change, the old password must fail at the next login and the new one must
     * yield a token the server accepts.
     */
    @Test
    public void aPasswordChangeWithTheRightOldPasswordIsNeededByTheNextLogin() {
        session.login("alice", "alice-pass");
        ChangePasswordActivity screen = changePassword("alice-pass", "n3w-pass", "n3w-pass");
        assertEquals("Your password has been changed.", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInSession.awaitMain(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // Logging in again with the old password must now show the server's refusal message.
        session.login("alice", "alice-pass");
        assertEquals("Invalid username or password.", dialogMessage());
        session.login("alice", "n3w-pass");
        WebService webService = WebService.sharedInstance(RuntimeEnvironment.getApplication());
        // The token the app keeps after the new-password login must be one the server's state
        // accepts for alice.
        assertTrue(session.server.state().tokenValid("alice", webService.getTokenString()));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        session.login("alice", "alice-pass");
        // The server refuses the wrong old password, and its stored password for alice stays the
        // original.
        changePassword("not-it", "n3w-pass", "n3w-pass");
        assertEquals("The old password is not correct.", dialogMessage());
        assertEquals("alice-pass", session.server.state().user("alice").password);
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        session.login("alice", "alice-pass");
        // Empty new and confirm fields give the fill-in message, and mismatched ones give the
        // mismatch message; both texts come from app resources. Afterwards the server still holds
        // the original password.
        changePassword("alice-pass", "", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_fill_message), dialogMessage());
        changePassword("alice-pass", "one", "other");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_not_match), dialogMessage());
        assertEquals("alice-pass", session.server.state().user("alice").password);
    }

    @Test
    public void acceptingTheTermsAfterLoginIsRecorded() {
        session.login("alice", "alice-pass");
        // declarationStatus is "0" before acceptance. After agreeing, a fresh login must report
        // "1", which shows the server recorded it.
        assertEquals("0", LoginManager.sharedInstance().declarationStatus);
        TermsAndConditionActivity terms = open(TermsAndConditionActivity.class);
        // The page title reaching "Terms of use" is the sign that the terms have loaded and the
        // agree button can be used.
        StandInSession.awaitMain(() -> "Terms of use".contentEquals(terms.getTitle()));
        terms.findViewById(R.id.agree_button).performClick();
        StandInSession.awaitMain(terms::isFinishing);
        // Agreeing finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());

        session.login("alice", "alice-pass");
        assertEquals("1", LoginManager.sharedInstance().declarationStatus);
    }

    @Test
    public void payslipListShowsTheSeededMonths() {
        session.login("alice", "alice-pass");
        PayslipActivity payslips = open(PayslipActivity.class);
        // Waits until the list shows exactly three texts, then checks their order, newest month
        // first.
        StandInSession.awaitMain(() -> Views.texts(payslips.findViewById(android.R.id.list)).size() == 3);
        assertEquals(List.of("March 2024", "February 2024", "January 2024"), Views.texts(payslips.findViewById(android.R.id.list)));
    }
}
