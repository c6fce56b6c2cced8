/*
 * Lists the quotations passed in its intent, lets the user pick one, and returns the pick to the
 * caller as an activity result, asking for a typed reason when the pick is not the cheapest. Each
 * row's more action opens a menu that either shows notes or downloads the attachment through
 * DownloadManager. A broadcast receiver, registered between onStart and onStop, opens the finished
 * file as a PDF. The adapter's quotationSelected callback fills selectedQuotation, which
 * checkAndSelectQuotation compares with the lowest-priced entry before selectQuotationAndFinish
 * builds the result.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseToolbarActivity;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.util.ArrayList;

public class TravelPlusSelectionQuotationActivity extends BaseToolbarActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.bt_submit_quotation)
    AppCompatButton btSubmitQuotation;

    /**
     * Set only from the intent extra and may be null; setupView and loadData run only when it
     * holds at least one entry.
     */
    ArrayList<WWWTravelPlusQuotation> quotations;

    /**
     * Read from the isReadOnly extra, false when the extra or the intent is absent; when true the
     * submit button is hidden.
     */
    boolean isReadyOnly;

    /**
     * Null until the user picks a row through quotationSelected; compared by reference with the
     * cheapest entry.
     */
    private WWWTravelPlusQuotation selectedQuotation;

    private TravelPlusQuotationsAdapter adapter;

    /**
     * Kept so the receiver can resolve the finished download on versions before Android N.
     */
    private DownloadManager dm;
    /**
     * Id that DownloadManager.enqueue returned for the latest request.
     */
    private long enqueue;
    private BroadcastReceiver _fileDownloadReceiver;
    /**
     * Name of the last file passed to downloadFile; the receiver uses it to rebuild the file path
     * on Android N and later.
     */
    protected String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plus_selection_quotation);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Get the ActionBar here to configure the way it behaves.
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.show();
        }

        Intent intent = getIntent();
        if (intent != null) {
            quotations = intent.getParcelableArrayListExtra("quotations");
            isReadyOnly = intent.getBooleanExtra("isReadOnly", false);
            // The list is configured and the adapter attached only for a non-empty list, so an
            // empty or missing list leaves adapter null.
            if (quotations != null && quotations.size() > 0) {
                setupView();
                loadData();
            }
        }

        // The receiver is created here and registered in onStart.
        initializeReceiver();

        if (isReadyOnly) {
            btSubmitQuotation.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar select action runs the same cheapest-price check as the submit button;
        // returning true marks the item as handled.
        if (id == R.id.action_select) {
            checkAndSelectQuotation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupView() {
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, which
        // avoids full layout passes.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
    }

    public void loadData() {
        // The AdapterCallback is used for its call() path, which hands a quotation to moreClicked
        // whatever its kind; quotationSelected is passed as the selection callback.
        adapter = new TravelPlusQuotationsAdapter(quotations, new AdapterCallback(this, 2), this::quotationSelected);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens a two-item menu; in onMoreOptionSelected the chosen item's text, not its position,
     * decides the action.
     */
    public void moreClicked(final WWWTravelPlusQuotation quotation) {
        new MaterialDialog.Builder(this)
                .title("Select an Option")
                .items("Show Quotation Notes", "Download Attachment")
                .itemsCallback((dialog, view, position, text) -> forwardMoreClicked(this, quotation, dialog, view, position, text))
                .show();
    }

    /**
     * Static bridge used by the input-dialog lambda and by BoundCallback.onInput, both of which
     * pass the entered reason on to finish the activity.
     */
    public static void forwardInput(TravelPlusSelectionQuotationActivity activity, MaterialDialog dialog, CharSequence input) {
        activity.onHigherReasonEntered(dialog, input);
    }

    /**
     * Static bridge from the menu lambda to the instance handler.
     */
    public static void forwardMoreClicked(TravelPlusSelectionQuotationActivity activity, WWWTravelPlusQuotation quotation, MaterialDialog dialog, View view, int position, CharSequence text) {
        activity.onMoreOptionSelected(quotation, dialog, view, position, text);
    }

    private void onHigherReasonEntered(MaterialDialog dialog, CharSequence input) {
        // The typed reason becomes the higherReason extra of the result.
        selectQuotationAndFinish(input.toString());
    }

    private void onMoreOptionSelected(WWWTravelPlusQuotation quotation, MaterialDialog dialog, View view, int position, CharSequence text) {
        // Any item text other than the notes label, compared ignoring case, leads to the download
        // branch.
        if (text.toString().equalsIgnoreCase("Show Quotation Notes")) {
            DialogUtil.getDefaultAlertDialog(this, "Quotation Notes", quotation.getNotes(), R.string.general_close, null).show();
        } else {
            // Nothing is downloaded unless NetworkUtil.isValidString accepts the id. For example,
            // the id abc gives the file name abc.pdf, while abc.pdf stays unchanged. The URL is
            // still built from the raw id.
            String fileName = quotation.getAttachment_id();
            if (NetworkUtil.isValidString(fileName)) {
                if (!fileName.endsWith(".pdf"))
                    fileName = fileName.concat(".pdf");
                String url = ZalviriaWebService.sharedInstance(this).getFileURL("travel", quotation.getAttachment_id(), NetworkUtil.getServerUrl(this));
                downloadFile(url, fileName);
            }
        }
    }

    private void selectQuotationAndFinish(String reason) {
        // The result carries the current selection and the reason, which is empty when the
        // cheapest quotation was chosen; RESULT_OK tells the caller to read them.
        Intent intent = new Intent();
        intent.putExtra("selectedQuotation", selectedQuotation);
        intent.putExtra("higherReason", reason);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void checkAndSelectQuotation() {
        // Assumes at least one quotation. The first entry is the starting candidate, and a later
        // one replaces it only when strictly cheaper, so among equal lowest prices the earliest
        // wins. Util.parseDouble receives 0 as its fallback.
        WWWTravelPlusQuotation leastPriceElement = quotations.get(0);
        for (WWWTravelPlusQuotation element : quotations) {
            if (Util.parseDouble(element.getPrice(), 0) < Util.parseDouble(leastPriceElement.getPrice(), 0)) {
                leastPriceElement = element;
            }
        }

        // Compares by reference. With prices 120 and 95, picking the 120 entry opens the reason
        // dialog, while picking the 95 entry finishes at once with an empty reason. Picking a
        // later entry with the same lowest price also opens the dialog.
        if (selectedQuotation != leastPriceElement) {
            // The false input argument disallows empty text, so a reason must be typed before the
            // callback runs.
            new MaterialDialog.Builder(this)
                    .title(R.string.travelplus_quotation_higher_reason)
                    .content(R.string.travelplus_quotation_higher_reason_content)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(null, null, false, (dialog, input) -> forwardInput(this, dialog, input))
                    .show();
        } else {
            selectQuotationAndFinish("");
        }
    }

    public void downloadFile(String url, String title) {
        // The loading dialog stays up until the download-complete receiver dismisses it after
        // trying to open the file.
        showLoadingDialogue();

        // Creates the external directory if absent, since the receiver builds the finished file's
        // path from it on Android N and later.
        File pdf_dir = Util.getExternalDirectory(this);
        if (!pdf_dir.exists()) {
            pdf_dir.mkdirs();
        }

        dm = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        // Allows both Wi-Fi and mobile data, and stores the file, named by title, under the
        // Downloads folder of the app's external files directory.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("Downloading File")
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, title);

        // Stored before enqueueing so the receiver can find the file by name.
        fileName = title;

        enqueue = dm.enqueue(request);
    }

    public void initializeReceiver() {
        // Handles every download-complete broadcast while registered, opening the file with an
        // external PDF viewer.
        _fileDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // The download id is read with 0 as its fallback and is used only on the path
                    // for versions before Android N.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                    Uri apkURI;

                    // From Android N on, file URIs cannot be passed to other apps, so a
                    // FileProvider content URI is built. Its authority is the package name plus
                    // .provider and must match a declared provider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File apkFile = new File(Util.getExternalDirectory(TravelPlusSelectionQuotationActivity.this).toString() + "/" + fileName);

                        apkURI = FileProvider.getUriForFile(
                                TravelPlusSelectionQuotationActivity.this,
                                TravelPlusSelectionQuotationActivity.this.getApplicationInfo().packageName + ".provider",
                                apkFile);
                    } else {
                        // Older versions ask DownloadManager for the URI of the completed
                        // download.
                        apkURI = dm.getUriForDownloadedFile(downloadId);
                    }

                    try {
                        Intent intentpdf = new Intent(Intent.ACTION_VIEW);
                        intentpdf.setDataAndType(apkURI, "application/pdf");
                        // NEW_TASK is needed because the activity is started from the broadcast's
                        // context; the read grant lets the viewer open the content URI.
                        intentpdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentpdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intentpdf);

                        // The loading dialog is dismissed on both the success path and the
                        // no-viewer path.
                        TravelPlusSelectionQuotationActivity.this.loadingDialog.dismiss();
                    } catch (ActivityNotFoundException ex) {
                        TravelPlusSelectionQuotationActivity.this.loadingDialog.dismiss();

                        Util.showDialog(context, "Cannot Open File", "There is no app registered to handle the type of file specified. Please install an Application which can open this file.", "OK", null, null, true);
                    }
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebuilds the receiver if it is missing, then registers it for download-complete
        // broadcasts while the activity is visible.
        if (_fileDownloadReceiver == null) {
            initializeReceiver();
        }

        registerReceiver(_fileDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered on every stop, balancing the registration made in onStart.
        if (_fileDownloadReceiver != null) {
            unregisterReceiver(_fileDownloadReceiver);
        }
    }

    /**
     * Passed to the adapter as its selection callback; it stores the pick, lets the adapter mark
     * it and enables submit.
     */
    public void quotationSelected(WWWTravelPlusQuotation quotation) {
        selectedQuotation = quotation;
        adapter.setSelectedQuotation(quotation);
        btSubmitQuotation.setEnabled(true);
    }

    /**
     * Bound to the submit button by Butterknife; runs the same check as the toolbar action.
     */
    @OnClick(R.id.bt_submit_quotation)
    public void onClickSubmitQuotation() {
        checkAndSelectQuotation();
    }
}
