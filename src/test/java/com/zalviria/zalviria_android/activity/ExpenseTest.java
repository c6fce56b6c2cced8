/*
 * Robolectric tests that fill in the expense forms through their views and then check the rows the
 * session's server state holds. Before each test the StandInSession rule provides the server and
 * logs in as alice. The helpers open, openForm, fill and send start a form, wait for its lists,
 * type amounts and a reason, and submit it, answering the no-attachment question. The tests then
 * read state.expenses.items and claims. Some go on to the list, item, to-do, approval and map
 * screens, logging in as bob where an approver is needed.
 */
package com.zalviria.zalviria_android.activity;

import static com.zalviria.zalviria_android.leave.LeaveTest.alert;
import static com.zalviria.zalviria_android.leave.LeaveTest.message;
import static com.zalviria.zalviria_android.leave.LeaveTest.ok;
import static com.zalviria.zalviria_android.leave.LeaveTest.tap;
import static com.zalviria.zalviria_android.leave.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalviria.standin.State;
import com.zalviria.standin.Submission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.BaseExpenseFragment;
import com.zalviria.zalviria_android.view.ViewMainMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Expense claims against the stand-in: stored with their amounts, a submitted one approved by the manager, a balance too short, a claim against an approved trip, the tax field tapped, an empty amount. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {

    /**
     * As a JUnit rule the session wraps every test, and its server state is what each test reads
     * back.
     */
    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void login() {
        // Every test starts as alice; the approval test switches to bob and back by calling login
        // again.
        session.login("alice", "alice-pass");
    }

    /** Starts the form as its main-menu tile does and waits until its lists have arrived. */
    static <T extends Activity> T open(Class<T> form, String expenseType) {
        // A null expenseType leaves the extra out, so the form falls back on its own default type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form);
        if (expenseType != null) intent.putExtra(BaseExpenseFragment.EXPENSE_TYPE_KEY, expenseType);
        return openForm(form, intent);
    }

    /** Starts the form with the intent and waits until its lists have arrived. */
    static <T extends Activity> T openForm(Class<T> form, Intent intent) {
        // setup() runs the activity through create, start and resume so its loads begin, and
        // awaitMain then polls until both labels have text, which the tests take as the sign that
        // the form is ready to fill.
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        StandInSession.awaitMain(() -> text(activity, R.id.expensesTypeLabel).length() > 0
                && text(activity, R.id.expensesReimbursedCurrencyLabel).length() > 0);
        return activity;
    }

    /**
     * Amounts are set as raw text, so callers pass what a user would type, such as "1,250.00" or
     * "", and the reason is always the same fixed sentence unless overwritten afterwards.
     */
    static void fill(Activity activity, String incurred, String reimbursed) {
        ((TextView) activity.findViewById(R.id.expensesIncurredAmountLabel)).setText(incurred);
        ((TextView) activity.findViewById(R.id.expensesReimbursedAmountLabel)).setText(reimbursed);
        ((TextView) activity.findViewById(R.id.typeReasonLabel)).setText("Receipt attached later");
    }

    /** Taps the button and accepts the "no attachment" question; returns the next alert shown. */
    static AlertDialog send(Activity activity, int button, boolean waitForServer, State state, int itemsBefore) {
        tap(activity.findViewById(button));
        // alert() may be null here, as the null check allows for, when the tap shows no dialog at
        // all.
        AlertDialog question = alert();
        // Only the no-attachment question is answered; any other alert, such as a refusal for a
        // missing amount, is left showing and is what the method returns.
        if (question != null && message(question).equals(activity.getString(R.string.no_attachment))) {
            ok(question);
        }
        // Callers expecting a refusal pass false and may pass a null state, since the lambda
        // reading state is then never built; with true, the wait ends once the item count exceeds
        // itemsBefore and an alert, the server's reply, is showing.
        if (waitForServer) {
            StandInSession.awaitMain(() -> state.expenses.items.size() > itemsBefore && alert() != null);
        }
        return alert();
    }

    @Test
    public void aMedicalClaimIsSavedAsADraftItemWithItsAmounts() {
        // The state object is read live, so items and claims stored later appear through this same
        // reference.
        State state = session.server.state();
        Activity form = open(MedicalActivity.class, null);
        assertEquals("Clinic Visit", text(form, R.id.expensesTypeLabel));
        fill(form, "120.50", "120.50");
        // itemsBefore is 0 because the state starts with no expense items, so the wait ends at the
        // first stored item.
        AlertDialog done = send(form, R.id.submit_button, true, state, 0);

        State.Row item = state.expenses.items.get(0);
        State.Row claim = state.expenses.claims.get(0);
        assertEquals("MC", item.get("detailtype"));
        assertEquals("120.50", item.get("incurred"));
        assertEquals("120.50", item.get("expensed"));
        assertEquals("SGD", item.get("deftcurrency"));
        // The claim's type and status are the values the server stores for this draft medical
        // claim; a direct submission is stored with different values.
        assertEquals("4", claim.get("type"));
        assertEquals("0", claim.get("status"));
        // The saved message is built from the claim number the server assigned, so it is read back
        // from the stored claim instead of being fixed in the test.
        assertEquals(claim.get("no") + " has been saved.", message(done));

        // the batch claims list (the main menu's batch claim button) shows the draft claim
        Activity list = Robolectric.buildActivity(BatchClaimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchClaimActivity.class)).setup().get();
        ListView claims = list.findViewById(R.id.listView);
        // Position 1 is read below, so the wait needs the adapter to hold at least two entries.
        StandInSession.awaitMain(() -> claims.getAdapter() != null && claims.getAdapter().getCount() > 1);
        View row = claims.getAdapter().getView(1, null, claims);
        assertEquals(claim.get("no"), ((TextView) row.findViewById(R.id.batchClaimTitleLabel)).getText().toString());
        // The content line joins the claim's creation date, the currency and the reimbursed total;
        // with one item of 120.50 it reads "<crtdate> - SGD 120.50".
        assertEquals(claim.get("crtdate") + " - SGD 120.50", ((TextView) row.findViewById(R.id.batchClaimContentLabel)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.batchClaimItemNumberLabel)).getText().toString());

        // the read-only list of the claim's items
        Activity items = Robolectric.buildActivity(ExpenseItemsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpenseItemsActivity.class).putExtra("TASK_ID_KEY", claim.get("taskid"))).setup().get();
        ListView rows = items.findViewById(R.id.listView);
        StandInSession.awaitMain(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals(item.get("detaildate") + " - Clinic Visit", ((TextView) first.findViewById(R.id.expenseitem_label)).getText().toString());
        assertEquals("SGD 120.50 - Receipt attached later", ((TextView) first.findViewById(R.id.expenseitem_detail_label)).getText().toString());
    }

    @Test
    public void aFlexiExpenseClaimFromItsTileIsStoredWithItsType() {
        // the main menu of the login, and its Flexi Expense tile
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewMainMenu tiles = menu.findViewById(R.id.mainmenuview);
        // Every tile titled Flexi Expense is clicked, so the form is started with whatever extras
        // the tile itself puts in its intent rather than the ones open() would add.
        for (int i = 0; i < tiles.modelList.size(); i++) {
            if (tiles.modelList.get(i).modelTitle == R.string.ITEM_FLEXI_EXPENSE) tiles.gridView.performItemClick(null, i, i);
        }
        // getNextStartedActivity takes the intent the tile click started and removes it from the
        // queue.
        Activity form = openForm(FlexiExpenseActivity.class, shadowOf(menu).getNextStartedActivity());
        fill(form, "80.00", "80.00");
        send(form, R.id.submit_button, true, session.server.state(), 0);

        State.Row item = session.server.state().expenses.items.get(0);
        assertEquals("FW", item.get("detailtype"));
        assertEquals("80.00", item.get("incurred"));
    }

    @Test
    public void aMealClaimSubmittedDirectlyIsStoredInItsOwnClaimWhichHerManagerApproves() {
        State state = session.server.state();
        // MEAL_EXPENSE selects the meals type of the daily expense form.
        Activity form = open(DailyExpenseActivity.class, BaseExpenseFragment.MEAL_EXPENSE);
        assertEquals("Meals", text(form, R.id.expensesTypeLabel));
        // The incurred amount is typed with a thousands comma and is stored as "1250.00", so the
        // grouping comma is dropped before the item is sent.
        fill(form, "1,250.00", "1250.00");
        // ok dismisses the server's reply to the direct submission.
        ok(send(form, R.id.submit_direct_button, true, state, 0));

        State.Row item = state.expenses.items.get(0);
        assertEquals("DM", item.get("detailtype"));
        assertEquals("1250.00", item.get("incurred"));
        assertEquals("1", state.expenses.claims.get(0).get("type"));
        assertEquals("1", state.expenses.claims.get(0).get("status"));

        // the claim is alice's request, in her manager's to-do, which opens it with its total and items for approval
        Submission request = state.request(state.expenses.claims.get(0).get("no"));
        session.login("bob", "bob-pass");
        Activity todo = Robolectric.buildActivity(ToDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class)).setup().get();
        // Row 0 of bob's to-do is alice's claim; its intent opens MedicalActivity even though the
        // claim is for meals.
        Intent task = TodoScreensTest.open(todo, 0);
        assertEquals(MedicalActivity.class.getName(), task.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(MedicalActivity.class, task).setup().get();
        // The approver's form shows the claim total once it has loaded, hence the wait before the
        // check.
        StandInSession.awaitMain(() -> text(shown, R.id.summaryReimbursedLabel).equals("SGD 1250.00"));
        assertEquals("SGD 1250.00", text(shown, R.id.summaryReimbursedLabel));
        // The approver's copy of the form hides the direct-submit button.
        assertFalse(shown.findViewById(R.id.submit_direct_button).isShown());
        tap(shown.findViewById(R.id.expense_detail_button));
        Activity items = Robolectric.buildActivity(BatchClaimDetailActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        ListView rows = items.findViewById(R.id.listView);
        StandInSession.awaitMain(() -> rows.getAdapter() != null && text(items, R.id.totalTextLabel).length() > 0);
        // Subtracting header and footer views leaves exactly the one item row of this claim.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        tap(shown.findViewById(R.id.approve_button));
        // The approval reply names the request number followed by ": agree done.".
        StandInSession.awaitMain(() -> alert() != null && message(alert()).equals(request.no + ": agree done."));
        ok(alert());
        // The Submission found earlier is the object the server updated, so its status already
        // holds the new value.
        assertEquals("3", request.status); // approved
        assertTrue(shown.isFinishing());

        // Back as alice, row 0 of her own requests shows the claim's status label.
        session.login("alice", "alice-pass");
        Activity mine = Robolectric.buildActivity(MyRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRequestActivity.class)).setup().get();
        TodoScreensTest.open(mine, 0);
        assertEquals("Approved", TodoScreensTest.label(mine, 0, R.id.todo_status_label).getText().toString());
    }

    @Test
    public void aFlexiPlusClaimAboveTheBalanceIsBlockedAndOneWithinItDrawsOnIt() {
        // Alice's flexi plus balance starts at SGD 300.00 and is shown only after it loads.
        Activity form = open(FlexiExpensePlusActivity.class, null);
        StandInSession.awaitMain(() -> text(form, R.id.expense_balance).equals("SGD 300.00"));
        assertEquals("SGD 300.00", text(form, R.id.expense_balance));
        fill(form, "450.00", "450.00");
        // No wait and a null state, since a claim over the balance is refused before anything is
        // stored.
        AlertDialog refused = send(form, R.id.submit_button, false, null, 0);

        assertEquals("Your claim will not be approved.", message(refused));
        assertTrue(session.server.state().expenses.items.isEmpty());
        // The refusal is dismissed so the second attempt on the same form starts with no alert
        // showing.
        ok(refused);

        // within the balance it is stored, and the balance shows what is left
        fill(form, "250.00", "250.00");
        send(form, R.id.submit_button, true, session.server.state(), 0);
        assertEquals("FP-WELL", session.server.state().expenses.items.get(0).get("detailtype"));
        assertEquals("FP-WELL-GYM", session.server.state().expenses.items.get(0).get("subtype"));
        // A fresh form reloads the balance: 300.00 less the stored 250.00 leaves 50.00.
        Activity again = open(FlexiExpensePlusActivity.class, null);
        StandInSession.awaitMain(() -> text(again, R.id.expense_balance).equals("SGD 50.00"));
        assertEquals("SGD 50.00", text(again, R.id.expense_balance));
    }

    /** Taps the tax field, then the reason field, as a user passing through the tax does. */
    static void passTax(View form) {
        // Focusing the tax field and then the reason field runs the tax field's focus handling
        // while it is empty; the travel test then expects the stored tax to be 0.00.
        form.findViewById(R.id.expensesTaxAmountLabel).requestFocus();
        form.findViewById(R.id.typeReasonLabel).requestFocus();
    }

    @Test
    public void aTravelExpenseAgainstTheUsersOwnApprovedTripCountsInItsPastTotal() {
        // An approved business trip of alice's is added, with project PJ201, so it appears in her
        // trip list after the seeded trips.
        Submission trip = session.server.state().addRequest("postTravel", "travel", "BT", null, "alice",
                Map.of("destination", "Penang", "projectid", "PJ201", "Status", "4")); // approved
        Activity form = open(TravelExpenseActivity.class, null);
        // The project label fills only once the default trip's project has loaded.
        StandInSession.awaitMain(() -> text(form, R.id.expensesProjectIdLabel).length() > 0);
        assertEquals("BT000101 - Kuala Lumpur", text(form, R.id.expensesBusinessTripLabel));
        assertEquals("KL Roll-out", text(form, R.id.expensesProjectIdLabel));

        // the seeded trips, then her own
        form.findViewById(R.id.expensesBusinessTripLabel).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AlertDialog trips = alert();
        // The picker lists three trips, and index 2, the last, is the one just added.
        assertEquals(3, trips.getListView().getCount());
        shadowOf(trips).clickOnItem(2);
        // Choosing a trip reloads its project, which the form shows as Store Rollout.
        StandInSession.awaitMain(() -> text(form, R.id.expensesProjectIdLabel).equals("Store Rollout"));
        assertEquals(trip.no + " - Penang", text(form, R.id.expensesBusinessTripLabel));
        assertEquals("Store Rollout", text(form, R.id.expensesProjectIdLabel));
        fill(form, "95.00", "95.00");
        passTax(form.getWindow().getDecorView());
        ok(send(form, R.id.submit_button, true, session.server.state(), 0));
        // The tax field was passed empty, so the item is stored with a tax of 0.00.
        assertEquals("0.00", session.server.state().expenses.items.get(0).get("tax"));

        // her past business trips (the trip form's past button) total the claim against it
        Activity past = Robolectric.buildActivity(PastBusinessTripActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PastBusinessTripActivity.class).putExtra("refaccount", "alice")).setup().get();
        ListView list = past.findViewById(R.id.listView);
        // The wait ends once at least one row exists beyond the list's header and footer views.
        StandInSession.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first data row sits right after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(trip.no, text(row, R.id.expense_no));
        // The trip's expense total is the single 95.00 claim made against it.
        assertEquals("95.00", text(row, R.id.expense_expense));
    }

    /** The public transport form, its tax passed, for a trip from the office to a client for the reason given. */
    private View publicTransportForm(String reason) {
        // The transport form holds its tabs in a ViewPager; page 0 is public transport.
        TransportActivity transport = open(TransportActivity.class, BaseExpenseFragment.TRANSPORTATION_EXPENSE);
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:<pager
        // id>:<position>", which is how the page's view is found.
        View form = transport.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        StandInSession.awaitMain(() -> text(form, R.id.expensesReimbursedCurrencyLabel).length() > 0);
        // The tax is passed before the other fields are filled, as in the other transport and
        // travel tests.
        passTax(form);
        ((TextView) form.findViewById(R.id.et_origin)).setText("Office");
        ((TextView) form.findViewById(R.id.et_destination)).setText("Client site");
        ((TextView) form.findViewById(R.id.typeReasonLabel)).setText(reason);
        return form;
    }

    /** Notes with a ';' typed into the travel expense and the public transport forms are stored whole. */
    @Test
    public void notesWithASemicolonAreStoredWholeFromTheTravelExpenseAndPublicTransportForms() {
        State state = session.server.state();
        Activity travel = open(TravelExpenseActivity.class, null);
        StandInSession.awaitMain(() -> text(travel, R.id.expensesProjectIdLabel).length() > 0);
        fill(travel, "95.00", "95.00");
        ((TextView) travel.findViewById(R.id.typeReasonLabel)).setText("Hotel; two nights");
        passTax(travel.getWindow().getDecorView());
        ok(send(travel, R.id.submit_button, true, state, 0));

        View form = publicTransportForm("Client visit; by bus");
        ((TextView) form.findViewById(R.id.expensesIncurredAmountLabel)).setText("12.00");
        ((TextView) form.findViewById(R.id.expensesReimbursedAmountLabel)).setText("12.00");
        // The form here is a fragment's view, not an Activity, so its button is tapped directly
        // instead of through send.
        tap(form.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on
        // Only the count of stored items is awaited; the reply alert is not checked here.
        StandInSession.awaitMain(() -> state.expenses.items.size() == 2);

        assertEquals("Hotel; two nights", state.expenses.items.get(0).get("notes"));
        assertEquals("Client visit; by bus", state.expenses.items.get(1).get("notes"));
    }

    @Test
    public void aPublicAndAPrivateTransportItemAreStoredInOneClaimWithTheirTaxFieldsTapped() {
        State state = session.server.state();
        // Tab 0 is public and tab 1 private transport, and each runs in a fresh transport form.
        for (int tab = 0; tab < 2; tab++) {
            TransportActivity transport = open(TransportActivity.class, BaseExpenseFragment.TRANSPORTATION_EXPENSE);
            ((ViewPager) transport.findViewById(R.id.pager)).setCurrentItem(tab);
            View form = transport.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
            StandInSession.awaitMain(() -> text(form, R.id.expensesReimbursedCurrencyLabel).length() > 0);
            passTax(form);
            ((TextView) form.findViewById(R.id.et_origin)).setText("Office");
            ((TextView) form.findViewById(R.id.et_destination)).setText("Client site");
            ((TextView) form.findViewById(R.id.typeReasonLabel)).setText("Client visit");
            // Public transport takes typed amounts; private transport takes a mileage of 20 and a
            // rate of 0.60 instead.
            if (tab == 0) {
                ((TextView) form.findViewById(R.id.expensesIncurredAmountLabel)).setText("12.00");
                ((TextView) form.findViewById(R.id.expensesReimbursedAmountLabel)).setText("12.00");
            } else {
                form.findViewById(R.id.expensesParkingLabel).requestFocus(); // its parking field reads a number on focus too
                ((TextView) form.findViewById(R.id.transportMileageClaimLabel)).setText("20");
                ((TextView) form.findViewById(R.id.transportMileageRateLabel)).setText("0.60");
            }
            tap(form.findViewById(R.id.submit_button));
            ok(alert()); // no attachment: go on
            // A final copy of tab + 1 lets the lambda use it; it is the item count expected after
            // this tab.
            int items = tab + 1;
            StandInSession.awaitMain(() -> state.expenses.items.size() == items && alert() != null);
            // The reply is dismissed so the next tab's no-attachment question is the latest alert.
            ok(alert());
        }

        // Both items share one claim, which the equal expenseid values confirm.
        assertEquals(1, state.expenses.claims.size());
        assertEquals("12.00", state.expenses.items.get(0).get("incurred"));
        assertEquals("0.00", state.expenses.items.get(1).get("tax"));
        assertEquals(state.expenses.items.get(0).get("expenseid"), state.expenses.items.get(1).get("expenseid"));
    }

    @Test
    public void anEmptyIncurredAmountIsRefusedWithTheFormsMessage() {
        // With no type extra the form uses its default type.
        Activity form = open(DailyExpenseActivity.class, null);
        fill(form, "", "");
        AlertDialog refused = send(form, R.id.submit_button, false, null, 0);

        // The refusal lists the missing fields line by line after a heading, so one of its lines
        // must name the incurred amount.
        List<String> lines = List.of(message(refused).split("\n"));
        assertEquals(form.getString(R.string.please_fill_message_compile), lines.get(0));
        assertTrue(lines.contains(form.getString(R.string.expenses_incurred_header)));
        assertTrue(session.server.state().expenses.items.isEmpty());
    }
    @Test
    public void theTaxiReceiptOfATransportItemShowsItsTripOnTheMap() {
        // a taxi ride paid through taxi pay is stored as a transport item (datafrom 1) of its receipt
        State.Row taxi = new State.Row();
        // The taxi item is added straight to the server state with an empty expenseid, so it
        // belongs to no claim yet.
        taxi.put("expensedetailid", "TX-7781");
        taxi.put("expenseid", "");
        taxi.put("account", "alice");
        taxi.put("datafrom", "1");
        taxi.put("currency", "SGD");
        taxi.put("deftcurrency", "SGD");
        taxi.put("incurred", "18.40");
        taxi.put("expensed", "18.40");
        taxi.put("tax", "0.00");
        taxi.put("detaildate", "2024-03-04");
        taxi.put("detailtypename", "Transportation");
        session.server.state().expenses.items.add(taxi);

        // EXPENSE_DETAIL_ID and BATCH_UPDATE open the stored item in the transport form instead of
        // a new entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportActivity.class)
                .putExtra(BaseExpenseFragment.EXPENSE_TYPE_KEY, BaseExpenseFragment.TRANSPORTATION_EXPENSE)
                .putExtra("EXPENSE_DETAIL_ID", "TX-7781").putExtra("BATCH_UPDATE", true);
        Activity transport = Robolectric.buildActivity(TransportActivity.class, intent).setup().get();
        View trip = transport.findViewById(R.id.btn_trip_view);
        // The trip button becomes visible only once the item has loaded, hence the wait.
        StandInSession.awaitMain(() -> trip.getVisibility() == View.VISIBLE);
        trip.performClick();
        Intent map = shadowOf(transport).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(com.zalviria.zalviria_android.taxi.MapActivity.class, map).setup().get();
        List<String> texts = com.zalviria.zalviria_android.directory.Views.texts(shown.findViewById(R.id.content));
        // The first text of the map screen lists the trip's two points as the map shows them.
        assertEquals("lat/lng: (1.3521,103.8198)\nlat/lng: (1.3644,103.9915)", texts.get(0));
    }

    @Test
    public void aPublicTransportItemReimbursingExactlyItsIncurredAndTaxIsStored() {
        State state = session.server.state();
        View form = publicTransportForm("Client visit");
        ((TextView) form.findViewById(R.id.expensesTaxAmountLabel)).setText("0.10");
        ((TextView) form.findViewById(R.id.expensesIncurredAmountLabel)).setText("0.70");
        ((TextView) form.findViewById(R.id.expensesReimbursedAmountLabel)).setText("0.80"); // 0.70 + 0.10 is 0.7999... as a double
        tap(form.findViewById(R.id.submit_button));
        ok(alert()); // no attachment: go on
        StandInSession.awaitMain(() -> state.expenses.items.size() == 1 && alert() != null);
        // The item is stored with the typed 0.80, so the equal case passes that check.
        assertEquals("0.80", state.expenses.items.get(0).get("expensed"));
    }
}
