/*
 * Drives the taxi pay form under Robolectric, opened with the FLOWTYPE extra that the taxi tile's
 * intent carries. Checks include the declaration the server stores and how a manager later sees
 * it. openFromTile logs in as stella, waits for the server's declaration text and moves the main
 * looper on two seconds. The first test fills the form, gets the registration number from the
 * scanner screen, confirms the no-attachment prompt and reads the stored Submission. It then logs
 * in as bob, follows his first to-do row to WebViewActivity and fetches that page from the server.
 * The second test checks that a blank registration number keeps submit disabled.
 */
package com.zalviria.zalviria_android.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.TodoScreensTest;
import com.zalviria.zalviria_android.activity.ToDoActivity;
import com.zalviria.zalviria_android.activity.WebViewActivity;
import com.zalviria.zalviria_android.stocktake.BarcodeScannerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Taxi pay against the stand-in, from the taxi tile's intent; a declaration opens from the to-do as the server's page. */
@RunWith(RobolectricTestRunner.class)
public class TaxiPayTest {

    /**
     * A JUnit rule giving each test its own session; stored requests are read through
     * session.server.
     */
    @Rule
    public StandInSession session = new StandInSession();

    private TaxiPayActivity openFromTile() {
        session.login("stella", "stella-pass");
        // The FLOWTYPE extra selects the taxi pay flow, as the tile's intent does.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), TaxiPayActivity.class)
                .putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTaxiPay);
        TaxiPayActivity form = Robolectric.buildActivity(TaxiPayActivity.class, tile).setup().get();
        // A non-empty declaration text shows the form's data has arrived from the server.
        StandInSession.awaitMain(() -> ((TextView) form.findViewById(R.id.txt_declaration)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the form takes one tap a second
        return form;
    }

    @Test
    public void aTaxiRideIsDeclaredAndStored() throws Exception {
        TaxiPayActivity form = openFromTile();
        assertEquals("I declare that this taxi ride is for company business.",
                ((TextView) form.findViewById(R.id.txt_declaration)).getText().toString());
        ((TextView) form.findViewById(R.id.et_project)).setText("P-100");
        ((TextView) form.findViewById(R.id.et_reason)).setText("Client visit");
        // the taxi's code, scanned
        form.findViewById(R.id.btn_scan).performClick();
        // The scan button started the scanner; its intent builds the scanner and is later the
        // request handed to receiveResult.
        Intent scan = shadowOf(form).getNextStartedActivity();
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        ((TextView) scanner.findViewById(R.id.et_barcode)).setText(" SGX1234A ");
        scanner.findViewById(R.id.btn_use_code).performClick();
        shadowOf(form).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The scanned value had spaces at both ends and the field shows it trimmed. A non-blank
        // number enables submit.
        assertEquals("SGX1234A", ((TextView) form.findViewById(R.id.et_registration_no)).getText().toString());
        assertTrue(form.findViewById(R.id.submit_button).isEnabled());

        form.findViewById(R.id.submit_button).performClick();
        // no attachment: the form asks first
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting without an attachment first shows a confirm dialog with the no_attachment
        // message.
        assertEquals(form.getString(R.string.no_attachment), shadowOf(confirm).getMessage().toString());
        // The positive button goes ahead without an attachment and sends the request.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the reply's dialog, not the progress dialog shown while the request is under way
        StandInSession.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && !form.getString(R.string.please_wait)
                .contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()));

        // The first request stored for stella must be a taxipay submission with the three typed or
        // scanned fields.
        Submission declaration = session.server.state().requests("stella").get(0);
        assertEquals("taxipay", declaration.flow);
        assertEquals("SGX1234A", declaration.fields.get("RegistrationNo"));
        assertEquals("P-100", declaration.fields.get("Project"));
        assertEquals("Client visit", declaration.fields.get("Reason"));
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The reply names the submission's number. Its neutral button finishes the form.
        assertEquals(declaration.no + " has been submitted.", done.getContentView().getText().toString());
        done.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(form.isFinishing());

        // the app has no screen for it: her manager's to-do opens it as the server's page
        session.login("bob", "bob-pass");
        // Bob's to-do list is opened after his login, so its first row is the declaration stella
        // just submitted.
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        Intent row = TodoScreensTest.open(todo, 0);
        assertEquals("Taxi Pay / " + declaration.no, TodoScreensTest.label(todo, 0, R.id.todo_type_label).getText().toString());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, row).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL must point at the server's openDetail request for account bob, with a
        // token following.
        assertTrue(url, url.startsWith(session.server.url() + "/ajax/ashx/APPHelper.ashx?req=openDetail&account=bob&token="));
        // Fetches that URL directly and checks the page names the submission, stella's full name
        // and the registration number; try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>" + declaration.no + "</h1>") && html.contains("Stella Goh") && html.contains("SGX1234A"));
        }
    }

    @Test
    public void noRegistrationNumberCannotBeSubmitted() {
        // Sets a real number and then only spaces, so a previous non-blank value cannot be what
        // decides the button. Submit stays disabled and no request reaches the server.
        TaxiPayActivity form = openFromTile();
        ((TextView) form.findViewById(R.id.et_registration_no)).setText("SGX1234A");
        ((TextView) form.findViewById(R.id.et_registration_no)).setText("   ");

        assertFalse(form.findViewById(R.id.submit_button).isEnabled());
        assertTrue(session.server.state().requests("stella").isEmpty());
    }
}
