package com.zalviria.zalviria_android.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalviria.standin.Router;
import com.zalviria.standin.State;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.fragment.CompanySearchFragment;
import com.zalviria.zalviria_android.util.Util;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The CRM forms and dashboard against the stand-in, opened with the intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class CrmTest {

    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void logIn() {
        session.login("alice", "alice-pass");
    }

    private static Intent crm(String type) {
        // The extra's key and value are both the type string, so CRMActivity can pick the form
        // from the key alone.
        return new Intent(RuntimeEnvironment.getApplication(), CRMActivity.class).putExtra(type, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A lone ACTION_UP touch, used on fields that open their selector on release.
     */
    private static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Depth-first collection of text from every TextView under the view, parent before children;
     * buttons and edit fields count as well, since they extend TextView.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Reads the standard android.R.id.message view of an alert dialog.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Set by subForm and read by submit, so each submit answers the most recent subForm.
     */
    private ShadowActivity.IntentForResult started;

    /** Taps the caller's button and opens the form it starts for a result. */
    private Activity subForm(Activity caller, int button) {
        caller.findViewById(button).performClick();
        started = shadowOf(caller).getNextStartedActivityForResult();
        return Robolectric.buildActivity(CRMActivity.class, started.intent).setup().get();
    }

    /** Submits the form and hands its result back to the caller. */
    private void submit(Activity caller, Activity form) {
        form.findViewById(R.id.crm_button_submit).performClick();
        StandInSession.awaitMain(form::isFinishing);
        // The sub-form's result code and intent are delivered to the caller together with the
        // original request intent, so the caller can match the result to its request.
        shadowOf(caller).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void companyContactOpportunityAndActivityAreStoredAndShowOnTheDashboard() {
        Activity form = Robolectric.buildActivity(CRMActivity.class, crm("crm_type_activity")).setup().get();
        Activity company = subForm(form, R.id.crm_company_new_button);
        type(company, R.id.crm_company_name, "Acme Pte Ltd");
        submit(form, company);
        Activity contact = subForm(form, R.id.crm_contact_new_button);
        type(contact, R.id.crm_contact_name, "Ben Ong");
        submit(form, contact);
        Activity opportunity = subForm(form, R.id.crm_opportunity_new_button);
        type(opportunity, R.id.crm_opportunity_name, "Payroll rollout");
        // LocalDate.toString gives the ISO yyyy-MM-dd form, with today as the close date.
        type(opportunity, R.id.crm_opportunity_close_date, LocalDate.now().toString());
        type(opportunity, R.id.crm_opportunity_value, "5000");
        // The currency is filled from server data after the form opens; submitting before "SGD"
        // appears would leave it unset.
        StandInSession.awaitMain(() -> text(opportunity, R.id.crm_opportunity_currency).equals("SGD"));
        submit(form, opportunity);
        type(form, R.id.crm_note_label, "Demo given");
        // The stage and type are filled asynchronously as well, so both are awaited before the
        // activity is submitted.
        StandInSession.awaitMain(() -> text(form, R.id.crm_activity_stage).equals("Prospecting") && !text(form, R.id.crm_type_label).isEmpty());
        form.findViewById(R.id.crm_button_submit).performClick();
        StandInSession.awaitMain(form::isFinishing);

        State state = session.server.state();
        State.Row activity = state.activities.get(0);
        assertEquals("Acme Pte Ltd", state.companies.get(0).get("name"));
        // The activity links to the others by code: userid holds the company's code, contacts the
        // contact's code, and opporid the opportunity's code.
        assertEquals(state.companies.get(0).get("code"), activity.get("userid"));
        assertEquals(state.contacts.get(0).get("code"), activity.get("contacts"));
        assertEquals(state.opportunities.get(0).get("code"), activity.get("opporid"));
        assertEquals("Demo given", activity.get("activitydetails"));

        Activity dashboard = Robolectric.buildActivity(CRMDashboardActivity.class).setup().get();
        View screen = dashboard.getWindow().getDecorView();
        StandInSession.awaitMain(() -> {
            // Each poll measures and lays out the decor view at 1080 by 4000, because
            // adapter-backed views create their child rows only during layout.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 4000);
            // The value is matched as "$" plus Util.formatNumber(5000), so the expected text
            // follows the same formatting as the app.
            return texts(screen).contains("Payroll rollout") && texts(screen).contains("$" + Util.formatNumber(5000));
        });
        assertTrue(texts(screen).toString(), texts(screen).contains("Acme Pte Ltd"));
        assertTrue(texts(screen).toString(), texts(screen).contains("$" + Util.formatNumber(5000)));
    }

    /** A company and an opportunity wholly alice's, as the forms store them. */
    private State.Row storeOpportunity() {
        State state = session.server.state();
        State.Row company = new State.Row();
        company.put("code", "CO9001");
        company.put("name", "Beta Hotels");
        state.companies.add(company);
        State.Row opportunity = new State.Row();
        opportunity.put("code", "OP9001");
        opportunity.put("name", "Leave rollout");
        opportunity.put("companyid", "CO9001");
        opportunity.put("products", new ArrayList<State.Row>());
        List<Object> owners = new ArrayList<>();
        owners.add(Router.json("userid", "alice", "ownername", "Alice Tan", "rate", "100"));
        opportunity.put("owners", owners);
        state.opportunities.add(opportunity);
        return opportunity;
    }

    @Test
    public void productIsAddedToTheOpportunityAndDeletedWithALongPress() {
        State.Row opportunity = storeOpportunity();
        // The products screen is given only the opportunity id.
        ActivityController<CrmOpportunityProductsActivity> controller = Robolectric.buildActivity(CrmOpportunityProductsActivity.class,
                new Intent().putExtra("opportunity_id", "OP9001")).setup();
        Activity products = controller.get();
        shadowOf(products).clickMenuItem(R.id.action_add);
        Activity newProduct = Robolectric.buildActivity(CrmOpportunityNewProductActivity.class, shadowOf(products).getNextStartedActivity()).setup().get();
        // The touch is repeated on each poll until a list dialog appears; an alert without a list
        // view is not the product selector.
        StandInSession.awaitMain(() -> {
            release(newProduct.findViewById(R.id.crm_product_name));
            // the product selector: a list dialog (not any other alert shown before it)
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(newProduct, R.id.crm_product_revenue, "1200");
        newProduct.findViewById(R.id.crm_button_submit).performClick();
        StandInSession.awaitMain(newProduct::isFinishing);
        // Pausing and resuming the products screen reloads the product list from the server.
        controller.pause().resume();
        ListView list = products.findViewById(R.id.crm_products);
        StandInSession.awaitMain(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Leave module"));

        // The long-click listener is called directly for position 0; its confirmation dialog's
        // positive button then performs the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInSession.awaitMain(() -> list.getAdapter().getCount() == 0);
        // Deletion is also checked on the stored opportunity row, whose products list must end up
        // empty.
        assertTrue(((List<?>) opportunity.get((Object) "products")).isEmpty());
    }

    @Test
    public void ownerSharesThatDoNotMake100AreRefused() {
        State.Row opportunity = storeOpportunity();
        CRMActivity form = Robolectric.buildActivity(CRMActivity.class, crm("crm_type_edit_opportunity")).setup().get();
        // The edit fragment is captured before the company search replaces it, so its
        // crmCanEditResponses field can still be polled afterwards.
        CRMEditOpportunityFragment fragment = (CRMEditOpportunityFragment) form.getSupportFragmentManager().findFragmentById(android.R.id.content);
        release(form.findViewById(R.id.crm_company_parent));
        StandInSession.awaitMain(() -> form.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof CompanySearchFragment);
        StickyListHeadersListView companies = form.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.listView1);
        StandInSession.awaitMain(() -> companies.getAdapter().getCount() == 2); // "Not Specified" and the company
        // Position 1 of the wrapped list is the seeded company, the entry after "Not Specified".
        companies.getWrappedList().performItemClick(null, 1, 1);
        StandInSession.awaitMain(() -> fragment.crmCanEditResponses != null);
        release(form.findViewById(R.id.crm_opportunity_name));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Leave rollout", after the blank entry
        ViewGroup owners = form.findViewById(R.id.crm_opportunity_owner_list);
        // The owner list holds one row, for alice.
        StandInSession.awaitMain(() -> owners.getChildCount() == 1);
        owners.getChildAt(0).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // The rate dialog's EditTexts are gathered from its decor view, and the first one takes
        // the new share.
        collect(rate.getWindow().getDecorView(), fields);
        fields.get(0).setText("60");
        ((androidx.appcompat.app.AlertDialog) rate).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInSession.awaitMain(() -> texts(owners).contains("60"));
        // A single owner at 60 adds up to less than 100, so submit shows the aggregated-ownership
        // alert instead of saving.
        form.findViewById(R.id.crm_button_submit).performClick();

        assertEquals(form.getString(R.string.aggregated_ownership), message(ShadowAlertDialog.getLatestAlertDialog()));
        // The stored owner rate is still "100", so the refused edit changed nothing on the server.
        assertEquals("100", ((Map<?, ?>) ((List<?>) opportunity.get((Object) "owners")).get(0)).get("rate"));
    }

    /**
     * Depth-first collection of every EditText under the view, in layout order.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    @Test
    public void activityWithNoCompanyIsRefused() {
        Activity form = Robolectric.buildActivity(CRMActivity.class, crm("crm_type_activity")).setup().get();
        // Submitting an activity with no company selected shows an alert and leaves the form open,
        // and no activity is stored.
        form.findViewById(R.id.crm_button_submit).performClick();

        assertEquals("Please select or create a company", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(form.isFinishing());
        assertTrue(session.server.state().activities.isEmpty());
    }
}
