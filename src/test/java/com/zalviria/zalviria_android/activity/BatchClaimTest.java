/*
 * These tests drive the real expense and claim screens. saveDaily fills and saves a
 * DailyExpenseActivity form as a draft item, and openFirstClaim opens the claims list and then the
 * first claim's detail. Each test logs in through the rule's form first and checks what the
 * screens sent by reading the server's State directly. Waits run the main looper until a screen or
 * the state shows the expected change. Dialogs are confirmed with the LeaveTest helpers in the
 * order they appear.
 */
package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalviria.standin.State;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Batch claims against the stand-in: items added, one deleted, the rest submitted, the PDF report, an empty selection. */
@RunWith(RobolectricTestRunner.class)
public class BatchClaimTest {

    @Rule
    public StandInSession session = new StandInSession();

    private State state;

    @Before
    public void login() {
        session.login("alice", "alice-pass");
        // The state handle is taken once, after login; the waits below poll it for changes made
        // through the screens, so it is read live rather than copied.
        state = session.server.state();
    }

    /** Saves a daily expense as a draft through the form the intent starts. */
    private void saveDaily(Intent intent, String amount) {
        // The count is taken before the form is built, so it does not include the item this call
        // adds; ExpenseTest.send receives it together with the state.
        int before = state.expenses.items.size();
        Activity form = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        // The currency label is filled only once the form's settings have arrived, so filling
        // waits for it.
        StandInSession.awaitMain(() -> text(form, R.id.expensesReimbursedCurrencyLabel).length() > 0);
        ExpenseTest.fill(form, amount, amount);
        ExpenseTest.send(form, R.id.submit_button, true, state, before);
        // Confirms the dialog left showing after the save, so the next screen starts with no
        // dialog up.
        ok(alert());
    }

    /** The claims list as the main menu's batch claim button opens it; taps the first claim and opens its detail. */
    static Activity openFirstClaim() {
        Activity list = Robolectric.buildActivity(BatchClaimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchClaimActivity.class)).setup().get();
        ListView claims = list.findViewById(R.id.listView);
        // The wait needs more rows than headers and footers together, so an adapter that holds
        // only its header row does not count as loaded.
        StandInSession.awaitMain(() -> claims.getAdapter() != null && claims.getAdapter().getCount() > claims.getHeaderViewsCount() + claims.getFooterViewsCount());
        // Position 1 is the first claim, after the single header row at position 0; a fresh row
        // view is made for the click.
        View row = claims.getAdapter().getView(1, null, claims);
        claims.performItemClick(row, 1, 0);
        // Under Robolectric the click only records the started intent, so the detail activity is
        // built from that intent by hand.
        Intent detail = shadowOf(list).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(BatchClaimDetailActivity.class, detail).setup().get();
        ListView items = activity.findViewById(R.id.listView);
        // The total label is filled after the claim's items load, so its text marks the detail as
        // ready.
        StandInSession.awaitMain(() -> items.getAdapter() != null && text(activity, R.id.totalTextLabel).length() > 0);
        return activity;
    }

    /**
     * The first save creates the claim. The second goes through the detail's add menu so it joins
     * the same claim. The detail is then reopened so that it lists both items.
     */
    private Activity claimWithTwoItems() {
        saveDaily(new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class), "120.50");
        Activity detail = openFirstClaim();
        // the second item through the detail's "add"
        shadowOf(detail).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(DailyExpenseActivity.class.getName(), add.getComponent().getClassName());
        saveDaily(add, "80.00");
        return openFirstClaim();
    }

    @Test
    public void twoItemsShowWithTheirTotalOneIsDeletedAndTheRestIsSubmitted() {
        Activity detail = claimWithTwoItems();
        // The claim row is kept so that its status can be polled after the submit below.
        State.Row claim = state.expenses.claims.get(0);
        assertEquals(1, state.expenses.claims.size());
        ListView items = detail.findViewById(R.id.listView);
        // Header and footer rows are subtracted from the adapter count, leaving the two saved
        // items.
        assertEquals(2, items.getAdapter().getCount() - items.getHeaderViewsCount() - items.getFooterViewsCount());
        // The two amounts add up: 120.50 + 80.00 = 200.50.
        assertEquals("Total SGD  200.50", text(detail, R.id.totalTextLabel));
        assertEquals(View.GONE, detail.findViewById(R.id.empty_text).getVisibility()); // no empty words above the items

        // a long press on the second item deletes it
        items.getOnItemLongClickListener().onItemLongClick(items, null, 2, 0);
        ok(alert()); // "delete?"
        // The wait needs both the item gone from the server and the next dialog showing (the
        // delete's result), which is confirmed below.
        StandInSession.awaitMain(() -> state.expenses.items.size() == 1 && alert() != null);
        ok(alert());
        // With the 80.00 item removed, only 120.50 remains; the label changes only once the detail
        // has reloaded.
        StandInSession.awaitMain(() -> text(detail, R.id.totalTextLabel).equals("Total SGD  120.50"));
        assertEquals("Total SGD  120.50", text(detail, R.id.totalTextLabel));

        // select (all), then submit
        detail.findViewById(R.id.submitButton).performClick();
        // The first click only switches to selection with every item checked, so the label reads
        // as the amount to submit; the second click sends it.
        assertEquals("Total to submit SGD  120.50", text(detail, R.id.totalTextLabel));
        detail.findViewById(R.id.submitButton).performClick();
        // Status "1" marks the claim as submitted in the state, while a draft keeps "0", as the
        // refused-submit test checks.
        StandInSession.awaitMain(() -> "1".equals(claim.get("status")) && alert() != null);
        assertEquals(claim.get("no") + " has been submitted.", message(alert()));
        ok(alert());
        // Confirming the success dialog finishes the detail screen.
        assertTrue(detail.isFinishing());

        // the list of batch claims holds the drafts: the submitted claim has left it
        Activity list = Robolectric.buildActivity(BatchClaimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchClaimActivity.class)).setup().get();
        // The only claim is no longer a draft, so the list hides itself; the wait polls that
        // visibility.
        StandInSession.awaitMain(() -> list.findViewById(R.id.listView).getVisibility() == View.GONE); // the empty list shows its note instead
        assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void thePdfReportOfAClaimDownloadsAndOpens() throws Exception {
        // Registers an activity that answers ACTION_VIEW for application/pdf, so the report's view
        // intent has a receiver on this device.
        StandInSession.installAppFor(Intent.ACTION_VIEW, "application/pdf"); // the phone's PDF viewer
        saveDaily(new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class), "42.00");
        Activity detail = openFirstClaim();
        shadowOf(detail).clickMenuItem(R.id.action_report);
        String id = state.expenses.claims.get(0).get("id");
        // The report is expected in the app's external "zalviria_files" folder, named by the claim
        // id.
        File pdf = new File(detail.getExternalFilesDir("zalviria_files"), id + ".pdf");
        // The file is read only after the view intent appears, so the download is taken to be
        // finished by then.
        StandInSession.awaitMain(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // ISO-8859-1 maps each byte to one char, so the binary file decodes without errors and
        // only its header is compared.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    @Test
    public void submittingWithNoItemSelectedIsRefused() {
        saveDaily(new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class), "42.00");
        Activity detail = openFirstClaim();
        detail.findViewById(R.id.submitButton).performClick(); // select: every item checked
        ListView items = detail.findViewById(R.id.listView);
        // The only item sits at position 1, after the header; its check box is clicked on a
        // freshly built row view.
        View row = items.getAdapter().getView(1, null, items);
        row.findViewById(R.id.checkBox1).performClick(); // unchecks the only item
        detail.findViewById(R.id.submitButton).performClick();

        // The refusal is a local dialog, and the claim in the state stays a draft with status "0".
        assertEquals(detail.getString(R.string.batchclaim_submit_no_data), message(alert()));
        assertEquals("0", state.expenses.claims.get(0).get("status"));
    }
    @Test
    public void anUnusedCashAdvanceIsPickedAndSubmittedWithTheClaim() {
        // alice may claim daily expenses (seeded), whose form settings show the unused cash advance
        saveDaily(new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class), "42.00");
        Activity detail = openFirstClaim();

        // The button opens its list on a touch rather than a click. Each ACTION_DOWN shows the
        // advances dialog, which stays empty until the advances reply arrives, so an empty dialog
        // is dismissed and the touch is retried after about 100 ms, for up to 100 tries. If the
        // list never fills, advances stays null and clickOnItem fails the test.
        View pick = detail.findViewById(R.id.unused_cash_advance_button);
        AlertDialog advances = null;
        for (int i = 0; i < 100 && advances == null; i++) {
            pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            AlertDialog shown = alert();
            if (shown != null && shown.getListView().getCount() > 0) {
                advances = shown;
            } else {
                if (shown != null) shown.dismiss();
                // The deadline is fixed in a local so the lambda can read it; awaitMain keeps
                // idling the looper until that wall-clock time has passed.
                long until = System.currentTimeMillis() + 100;
                StandInSession.awaitMain(() -> System.currentTimeMillis() > until);
            }
        }
        // Picking the first advance fills the id and amount fields checked below.
        shadowOf(advances).clickOnItem(0);
        assertEquals("CA000031", text(detail, R.id.unused_cash_advance_id_field));
        assertEquals("200.00", text(detail, R.id.unused_cash_advance_amount_field));

        detail.findViewById(R.id.submitButton).performClick(); // select
        detail.findViewById(R.id.submitButton).performClick(); // submit
        // The row is taken right after submitting, and its status is polled until the server marks
        // it "1".
        State.Row claim = state.expenses.claims.get(0);
        StandInSession.awaitMain(() -> "1".equals(claim.get("status")));
        // The stored claim carries the picked advance as refno and cashadvance.
        assertEquals("CA000031", claim.get("refno"));
        assertEquals("200.00", claim.get("cashadvance"));
    }
}
