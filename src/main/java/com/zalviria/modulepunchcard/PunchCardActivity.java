/*
 * Turns each QR code the Play Services barcode detector reports into a stored punch-card record
 * and a queued upload. onCreate hands the login's locations and settings to the shared
 * ScanUploadManager, bootstraps its queue if none exists yet, and wires the detector, whose
 * callback passes the first code of a frame to onCodeScanned on the UI thread. A new scan is
 * checked against DuplicateScanManager, written to both the pending and the backlog database, then
 * passed through PunchcardImageProcessTask, whose callback queues the upload and refreshes the
 * pending count. Between onResume and onPause, upload and network events from the manager's bus
 * update the pending count and the status line.
 */
package com.zalviria.modulepunchcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.squareup.otto.Subscribe;
import com.zalviria.modulepunchcard.config.ConfigManager;
import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.DatabaseHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.queue.ScanUploadFinishEvent;
import com.zalviria.modulepunchcard.queue.ScanUploadManager;
import com.zalviria.modulepunchcard.queue.ScanUploadTask;
import com.zalviria.modulepunchcard.queue.ScanUploadTaskFailureEvent;
import com.zalviria.modulepunchcard.queue.ScanUploadTaskSuccessEvent;
import com.zalviria.modulepunchcard.tablet.BackLogActivityTablet;
import com.zalviria.modulepunchcard.tablet.PunchCardActivityTablet;
import com.zalviria.modulepunchcard.util.DuplicateScanManager;
import com.zalviria.modulepunchcard.util.NetworkMonitor;
import com.zalviria.modulepunchcard.util.PunchcardImageProcessTask;
import com.zalviria.modulepunchcard.util.Util;
import com.zalviria.networklib.models.PunchcardLocationResponse;
import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;
import com.zalviria.networklib.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Scans staff QR codes at the locations of the login (LOCATIONINFO, SETTINGSINFO). Each new scan
 * is kept in the pending and backlog databases and queued for upload; a scan of the same code
 * within the duplicate interval is refused. The backlog's failed scans can be queued again. With
 * FROM_TAXI the screen only reads one code and returns it as TAXI_QR_CODE.
 */
public class PunchCardActivity extends Activity {
    /**
     * Boolean extra; when true, onCodeScanned returns the code to the caller instead of recording
     * it, and onCreate neither shows the pending count nor starts the upload service.
     */
    public static final String FROM_TAXI = "FROM_TAXI";
    /**
     * Result extra that carries the raw scanned code, set together with RESULT_OK in taxi mode.
     */
    public static final String TAXI_QR_CODE = "TAXI_QR_CODE";

    /**
     * Built in onCreate to decode QR codes only, and released in onDestroy.
     */
    public BarcodeDetector barcodeDetector;
    /**
     * Read from the LOCATIONINFO and SETTINGSINFO extras; each is null when its extra is absent,
     * and both are handed to the shared manager as they are.
     */
    PunchcardLocationsResponse locations;
    PunchcardSettingsResponse settings;
    boolean fromTaxi;
    /**
     * Bound in onCreate; onCodeScanned, showPending and every bus handler write to these views.
     */
    TextView pendingText, statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modulepunchcard_activity_punchcard);
        fromTaxi = getIntent().getBooleanExtra(FROM_TAXI, false);
        locations = (PunchcardLocationsResponse) getIntent().getSerializableExtra("LOCATIONINFO");
        settings = (PunchcardSettingsResponse) getIntent().getSerializableExtra("SETTINGSINFO");
        // The manager is a process-wide singleton, so it receives this login's locations and
        // settings before any scan can be queued.
        ScanUploadManager manager = ScanUploadManager.sharedInstance();
        manager.setLocationsResponse(locations);
        manager.setSettingsResponse(settings);
        // Bootstrap runs only when no queue exists yet; a later visit reuses the existing queue,
        // and the application context keeps the singleton from holding this activity.
        if (ScanUploadManager.queue() == null) {
            manager.bootstrap(getApplicationContext());
        }

        ArrayList<String> names = new ArrayList<>();
        // Without LOCATIONINFO the list stays empty and String.join gives an empty text, so the
        // view is cleared rather than left with old content.
        if (locations != null) {
            for (PunchcardLocationResponse location : locations.location) {
                names.add(location.displayName);
            }
        }
        ((TextView) findViewById(R.id.punchcard_locations)).setText(String.join("\n", names));
        pendingText = findViewById(R.id.punchcard_pending);
        statusText = findViewById(R.id.punchcard_status);
        // An instance of the tablet subclass opens the tablet backlog screen; any other instance
        // opens BackLogActivity.
        findViewById(R.id.punchcard_backlog_button).setOnClickListener(v -> startActivity(new Intent(this,
                this instanceof PunchCardActivityTablet ? BackLogActivityTablet.class : BackLogActivity.class)));
        findViewById(R.id.punchcard_retry_button).setOnClickListener(v -> retryFailedScans());

        barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // receiveDetections runs off the UI thread, so only the first code of the frame is
                // taken and posted to the UI thread; a code seen in several frames arrives several
                // times and is left to the duplicate check.
                SparseArray<Barcode> codes = detections.getDetectedItems();
                if (codes.size() > 0) {
                    String code = codes.valueAt(0).rawValue;
                    runOnUiThread(() -> onCodeScanned(code));
                }
            }
        });

        // Taxi mode stores and uploads nothing, so only a normal session shows the count from
        // DatabaseHelper and cold-starts the manager to send scans left pending earlier.
        if (!fromTaxi) {
            showPending(new DatabaseHelper(this).getPunchCardNumber());
            manager.coldStartUploadService(getApplicationContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to onResume and onPause, so events posted while the screen is
        // paused are not delivered here; the next event or scan brings the pending count up to
        // date.
        ScanUploadManager.bus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ScanUploadManager.bus().unregister(this);
    }

    @Override
    public void onDestroy() {
        // The detector is released before super.onDestroy so its native resources are freed while
        // the activity still exists.
        barcodeDetector.release();
        super.onDestroy();
    }

    private void onCodeScanned(String code) {
        // In taxi mode the first code read is returned and the screen closes, with no duplicate
        // check, storage or upload.
        if (fromTaxi) {
            setResult(RESULT_OK, new Intent().putExtra(TAXI_QR_CODE, code));
            finish();
            return;
        }
        // A false result means the code was already scanned within the duplicate interval; the
        // refusal is shown in the status line and a toast, and nothing is stored or queued.
        if (!DuplicateScanManager.sharedInstance().checkPunchCard(this, code)) {
            statusText.setText(getString(R.string.modulepunchcard_duplicate_scan));
            Util.showCustomToast(this, getString(R.string.modulepunchcard_duplicate_scan));
            return;
        }
        PunchCardItem item = new PunchCardItem();
        // A fresh random GUID per scan, so two accepted scans of the same code stay separate
        // records.
        item.setGuid(UUID.randomUUID().toString());
        item.setQrCode(code);
        item.setStaffCode(PunchCardItem.getRawQRCode(code));
        // Seconds since the epoch, truncated to int: 1700000000123 ms gives 1700000000; the int
        // cast overflows once the count passes 2147483647.
        item.setDateScan((int) (new Date().getTime() / 1000));
        item.setLoginAccount(ConfigManager.getSavedUsername(this));
        item.setDeviceNo(NetworkUtil.deviceNo(this));
        // The item is written to both databases before it is queued, so a scan whose upload fails
        // or never runs is still listed in the backlog for retryFailedScans.
        new DatabaseHelper(this).addPunchCardItem(item);
        new DatabaseBackLogHelper(this).addPunchCardItem(item);
        statusText.setText(item.getStaffCode());
        Util.showCustomToast(this, item.getStaffCode());
        // the stand-in camera gives no picture, so none is taken whatever settings.takePictures says
        new PunchcardImageProcessTask(this, false, false, item, null, pitem -> queuePunchCardUpload(this, pitem), null, null).execute();
    }

    /** Queues the backlog's scans that are not uploaded again, read from the backlog. */
    private void retryFailedScans() {
        // A null list means there is nothing to retry.
        ArrayList<PunchCardItem> failed = new DatabaseBackLogHelper(this).getFailedPunchCards();
        if (failed == null) return;
        for (PunchCardItem item : failed) {
            // Items already marked uploaded are skipped; each remaining item gets a new task whose
            // third argument is true, where a fresh scan passes false.
            if (!item.isUploaded()) {
                ScanUploadManager.queue().add(new ScanUploadTask(getApplicationContext(), item, true));
            }
        }
    }

    /**
     * Static so the image task's callback can hand over the activity and the processed item; the
     * pending count is read from DatabaseHelper after queuing, so it includes the scan just
     * stored.
     */
    public static void queuePunchCardUpload(PunchCardActivity activity, PunchCardItem punchCardItem) {
        ScanUploadManager.queue().add(new ScanUploadTask(activity.getApplicationContext(), punchCardItem, false));
        activity.showPending(new DatabaseHelper(activity).getPunchCardNumber());
    }

    private void showPending(int pending) {
        // The count fills the argument of the modulepunchcard_pending string.
        pendingText.setText(getString(R.string.modulepunchcard_pending, pending));
    }

    @Subscribe
    public void scanUploadSuccess(ScanUploadTaskSuccessEvent event) {
        // Success events carry the remaining count, so no database read is needed here.
        showPending(event.getRemaining());
    }

    @Subscribe
    public void scanUploadFailed(ScanUploadTaskFailureEvent event) {
        // Failure and finish events carry no count, so it is read again from DatabaseHelper.
        showPending(new DatabaseHelper(this).getPunchCardNumber());
        statusText.setText(R.string.modulepunchcard_upload_failed);
    }

    @Subscribe
    public void scanUploadFinished(ScanUploadFinishEvent event) {
        showPending(new DatabaseHelper(this).getPunchCardNumber());
    }

    /** The connection is back: the scans still pending are queued again. */
    @Subscribe
    public void networkAvailable(NetworkMonitor.NetworkAvailableEvent event) {
        // Monitoring stops at the first available event, so one reconnection triggers one cold
        // start of the upload service and clears the offline message.
        NetworkMonitor.sharedInstance().stopMonitoringNetworkConnection();
        statusText.setText("");
        ScanUploadManager.sharedInstance().coldStartUploadService(getApplicationContext());
    }

    @Subscribe
    public void networkNotAvailable(NetworkMonitor.NetworkNotAvailableEvent event) {
        // Shows the offline message; pending scans stay stored until networkAvailable restarts the
        // uploads.
        statusText.setText(R.string.modulepunchcard_offline);
    }
}
