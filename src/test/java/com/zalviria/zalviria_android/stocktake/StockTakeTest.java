/*
 * Exercises the stock take screens under Robolectric as stella, who is logged in before each test.
 * newStockTake goes from the list activity's add action through the new-stock-take form to the
 * detail screen. It keeps the list's controller in a field, so a test can pause and resume the
 * list to make it reload. Items are saved either online or, with the offline box checked, locally
 * for a later bulk upload. awaitMessage finds the MaterialDialog the app shows after each action,
 * and the server's StockTakeHandlers.Store confirms what was stored. A nested shadow reports Play
 * services as available, so the scan button opens the scanner.
 */
package com.zalviria.zalviria_android.stocktake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.zalviria.standin.StockTakeHandlers;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.directory.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Stock take against the stand-in, from the stock take tile's list. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {

    /**
     * A JUnit rule that gives each test its own session and server; login and the server's store
     * are reached through this field.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * Set only by newStockTake, and null before it runs. Tests pause and resume it to make the
     * list fetch again.
     */
    private ActivityController<StockTakeListActivity> list;

    /**
     * Runs before each test, so every stock take and item below belongs to stella.
     */
    @Before
    public void logIn() {
        session.login("stella", "stella-pass");
    }

    /**
     * The server-side record of stock takes and items, read by the tests to check what the app
     * sent.
     */
    private StockTakeHandlers.Store store() {
        return session.server.state().stockTakes;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The dialog the app shows once it says what it did (a MaterialDialog with that message). */
    private static MaterialDialog awaitMessage(String message) {
        // A one-element array lets the lambda record the match, because a lambda cannot assign a
        // local variable.
        MaterialDialog[] shown = new MaterialDialog[1];
        StandInSession.awaitMain(() -> {
            // Scans every dialog shown so far, not only the latest one. It keeps the last dialog
            // that is still showing a content view with exactly this text, and skips dialogs that
            // have no content view.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog.isShowing() && ((MaterialDialog) dialog).getContentView() != null
                        && text(((MaterialDialog) dialog).getContentView()).equals(message)) shown[0] = (MaterialDialog) dialog;
            }
            return shown[0] != null;
        });
        // The expected message doubles as the failure text, so a timeout names the dialog that
        // never appeared.
        assertNotNull(message, shown[0]);
        return shown[0];
    }

    /** The tile's list, its add action, a new stock take at Warehouse A; the detail screen it opens. */
    private ActivityController<StockTakeDetailActivity> newStockTake() {
        // Stored in the field rather than a local, so the calling test can later pause and resume
        // the same list.
        list = Robolectric.buildActivity(StockTakeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StockTakeListActivity.class)).setup();
        // The add action starts the new-stock-take form; its intent is taken on the next line to
        // build that form.
        shadowOf(list.get()).clickMenuItem(R.id.action_add);
        NewStockTakingActivity form = Robolectric.buildActivity(NewStockTakingActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        EditText location = form.findViewById(R.id.et_location);
        // Touching the location field opens a selector. Until the locations have arrived, its list
        // does not hold its two entries. Each try therefore dismisses an incomplete selector and
        // touches again, until a selector shows both entries.
        StandInSession.awaitMain(() -> {
            // A touch-up event with every time and coordinate at zero, enough for the field's
            // touch handling to open the selector.
            location.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            AlertDialog selector = ShadowAlertDialog.getLatestAlertDialog();
            boolean loaded = selector.getListView().getAdapter().getCount() == 2;
            if (!loaded) selector.dismiss();
            return loaded;
        });
        // Picks the first location; the assertions below expect this to be Warehouse A.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) form.findViewById(R.id.et_reason)).setText("Year-end count");
        form.findViewById(R.id.submit_direct_button).performClick();

        // The first stock take gets number ST000001. Its dialog's neutral button closes the form,
        // which is checked next.
        awaitMessage("ST000001 has been created.").getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(form.isFinishing());
        // The server's first stock take must carry the chosen location as rangename and the typed
        // reason as notes.
        Map<String, String> created = store().stockTakes.get(0);
        assertEquals("Warehouse A", created.get("rangename"));
        assertEquals("Year-end count", created.get("notes"));
        // The detail screen is built from the intent the form started after creating the stock
        // take.
        return Robolectric.buildActivity(StockTakeDetailActivity.class, shadowOf(form).getNextStartedActivity()).setup();
    }

    /**
     * Counts the adapter's items, not laid-out rows, so it works without measuring the view.
     */
    private static int shownItems(StockTakeDetailActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.stock_take_item_list)).getAdapter().getItemCount();
    }

    @Test
    public void aNewStockTakeIsListedAndAnItemFoundByBarcodeIsSavedOnline() {
        ActivityController<StockTakeDetailActivity> detail = newStockTake();
        // Pausing and resuming the list makes it load again, so the new stock take can appear.
        list.pause().resume();
        RecyclerView stockTakes = list.get().findViewById(R.id.stock_take_list);
        StandInSession.awaitMain(() -> stockTakes.getAdapter().getItemCount() == 1);
        // Measures and lays out the RecyclerView at a fixed size so it creates row views; without
        // them Views.texts would find no row text.
        stockTakes.measure(0, 0);
        stockTakes.layout(0, 0, 1000, 1000);
        assertTrue(Views.texts(stockTakes).toString(), Views.texts(stockTakes).contains("ST000001 - Warehouse A"));

        // the new stock take opens on its first item
        NewStockTakeItemActivity item = Robolectric.buildActivity(NewStockTakeItemActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        EditText upc = item.findViewById(R.id.et_upc);
        upc.setText("8888001001");
        // Calls the focus listener directly with hasFocus false, as leaving the field would. That
        // starts the barcode lookup that fills the name and SKU.
        upc.getOnFocusChangeListener().onFocusChange(upc, false);
        StandInSession.awaitMain(() -> text(item.findViewById(R.id.et_item_name)).equals("A4 paper, 500 sheets"));
        assertEquals("SKU-1001", text(item.findViewById(R.id.et_sku)));
        ((TextView) item.findViewById(R.id.et_quantity)).setText("7");
        // Saves with quantity 7. The saved record must then link to item I-1001, the item found by
        // the barcode.
        item.findViewById(R.id.btn_save_next).performClick();

        awaitMessage("Item A4 paper, 500 sheets has been saved.").getActionButton(DialogAction.NEUTRAL).performClick();
        Map<String, String> counted = store().items.get(0);
        assertEquals("7", counted.get("qty"));
        assertEquals("I-1001", counted.get("itemid"));
        // Resuming the detail screen reloads its items, and the saved one must now be listed.
        detail.pause().resume();
        StandInSession.awaitMain(() -> shownItems(detail.get()) == 1);
        assertEquals(1, shownItems(detail.get()));

        // marked complete
        detail.get().findViewById(R.id.btn_complete).performClick();
        // Completing asks for confirmation first; the positive button sends it, and the stock
        // take's checkstatus becomes "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitMessage("ST000001 is completed.").getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("1", store().stockTakes.get(0).get("checkstatus"));
        assertTrue(detail.get().isFinishing());
    }

    @Test
    public void anItemSavedOfflineIsKeptLocallyUntilTheBulkUpload() {
        ActivityController<StockTakeDetailActivity> detail = newStockTake();
        // Throws away the intent the detail screen started for the first item, so the next
        // getNextStartedActivity returns the one from the add action below.
        shadowOf(detail.get()).getNextStartedActivity();
        ((CheckBox) detail.get().findViewById(R.id.cb_stocktake_offline)).setChecked(true);
        // With the offline box checked, this item goes to local storage instead of the server.
        shadowOf(detail.get()).clickMenuItem(R.id.action_add);
        NewStockTakeItemActivity item = Robolectric.buildActivity(NewStockTakeItemActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        ((TextView) item.findViewById(R.id.et_upc)).setText("8888001002");
        ((TextView) item.findViewById(R.id.et_sku)).setText("SKU-1002");
        ((TextView) item.findViewById(R.id.et_item_name)).setText("Blue pen");
        ((TextView) item.findViewById(R.id.et_quantity)).setText("3");
        item.findViewById(R.id.btn_save_next).performClick();

        awaitMessage("Item Saved Locally").getActionButton(DialogAction.NEUTRAL).performClick();
        // Nothing has reached the server yet, but the detail screen lists the local item once it
        // resumes.
        assertTrue(store().items.isEmpty());
        detail.pause().resume();
        StandInSession.awaitMain(() -> shownItems(detail.get()) == 1);

        // Bulk upload sends the local item to the server. The uploaded copy keeps its name and
        // quantity and has syncneeded set to "1".
        detail.get().findViewById(R.id.btn_bulk_upload).performClick();
        awaitMessage("1 offline items are uploaded successfully.");
        Map<String, String> uploaded = store().items.get(0);
        assertEquals("Blue pen", uploaded.get("itemname"));
        assertEquals("3", uploaded.get("qty"));
        assertEquals("1", uploaded.get("syncneeded"));
        StandInSession.awaitMain(() -> shownItems(detail.get()) == 1);
        assertEquals(1, shownItems(detail.get())); // now the server's copy; the local one is gone
    }

    @Test
    public void anItemWithNoQuantityIsRefused() {
        ActivityController<StockTakeDetailActivity> detail = newStockTake();
        NewStockTakeItemActivity item = Robolectric.buildActivity(NewStockTakeItemActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        // the stock take form's settings (quantity required) have arrived
        StandInSession.awaitMain(() -> PreferenceManager.getDefaultSharedPreferences(item).getString("FORM_FIELDS", null) != null);
        ((TextView) item.findViewById(R.id.et_upc)).setText("8888001001");
        // Only the UPC is filled. The form settings awaited above make quantity a required field,
        // so the save must be refused for the missing quantity.
        item.findViewById(R.id.btn_save_next).performClick();

        // The refusal is read right away with no wait, and the server's store must stay empty.
        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(item.getString(R.string.stocktake_error_qty), text(refused.getContentView()));
        assertTrue(store().items.isEmpty());
    }

    /**
     * A device with Google Play services: the library's own check runs (it throws when the app's
     * manifest lacks the version it was built against); the services it then looks for are there.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesDevice {
        /**
         * Replaces GoogleApiAvailability's check for tests that use this shadow.
         */
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // The library's own check still runs and its result is discarded; SUCCESS is returned
            // in every case.
            GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context);
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Only this test uses the Play services shadow, so the scan button starts
     * BarcodeScannerActivity.
     */
    @Test
    @Config(shadows = PlayServicesDevice.class)
    public void scanOpensTheScannerAndTheCodeComesBackToTheItemForm() {
        ActivityController<StockTakeDetailActivity> detail = newStockTake();
        NewStockTakeItemActivity item = Robolectric.buildActivity(NewStockTakeItemActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        item.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(item).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the exact intent the item screen started; that intent is also
        // the request passed back in receiveResult.
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        ((TextView) scanner.findViewById(R.id.et_barcode)).setText("8888001001");
        scanner.findViewById(R.id.btn_use_code).performClick();
        // Delivers the scanner's result code and intent to the item screen, as if the scanner had
        // returned to it.
        shadowOf(item).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // The returned code fills the UPC field, and the lookup it starts then fills the name and
        // SKU.
        assertEquals("8888001001", text(item.findViewById(R.id.et_upc)));
        StandInSession.awaitMain(() -> text(item.findViewById(R.id.et_item_name)).equals("A4 paper, 500 sheets"));
        assertEquals("SKU-1001", text(item.findViewById(R.id.et_sku)));
    }
}
