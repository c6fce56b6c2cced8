/*
 * Runs the shared upload queue one task at a time. Each start resets the relogin flag and calls
 * executeNext. executeNext checks connectivity, peeks at the head task and runs it, with this
 * service as its callback. The success and failure callbacks update the local and backlog
 * databases, remove or keep the head task, post events on ScanUploadManager's bus, then call
 * executeNext again. This repeats until the queue is empty, which posts a finish event and stops
 * the service. Going offline or a failed host check instead clears the queue, hands over to
 * NetworkMonitor and stops the service.
 */
package com.zalviria.modulepunchcard.queue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.zalviria.modulepunchcard.config.ConfigManager;
import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.DatabaseHelper;
import com.zalviria.modulepunchcard.network.PunchcardNetworkManager;
import com.zalviria.modulepunchcard.util.NetworkMonitor;
import com.zalviria.modulepunchcard.util.Util;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.util.DebugUtil;

public class ScanUploadTaskService extends Service implements ScanUploadTask.Callback {

    /**
     * Static, so every instance of the service shares it. It is true only while a task is
     * executing and is cleared by the callbacks and by the offline branches, so it blocks a second
     * task from starting in parallel.
     */
    private static boolean running;
    /**
     * Set on the first TOKEN_ERROR and cleared on each start and each success. A token error that
     * follows a login therefore stops the service instead of logging in again in a loop.
     */
    private boolean reloginAttempted;
    private static final String TAG = "ScanUploadTaskService";
    public static final String UPLOAD_FINISH_INTENT = "com.zalviria.workflowwwpunchcard.service.UploadService.FINISH";

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Service starting!");

    }


    /**
     * Drops every queued task from memory, starts background network polling that reports on the
     * same bus, and stops the service.
     */
    private void clearAndStartMonitoringNetwork() {
        Log.d("InternetCheck", "No Internet available.");
        ScanUploadManager.queue().clear();
        NetworkMonitor.sharedInstance().startMonitoringNetworkConnection(ScanUploadManager.bus());
        stopSelf();
    }
    private void executeNext()
    {
        // The cached flag is consulted only while NetworkMonitor is polling, because only its
        // thread ever updates networkAvailable.
        if(NetworkMonitor.sharedInstance().isMonitoring() && !NetworkMonitor.sharedInstance().isNetworkAvailable())
        {
            running = false;
            clearAndStartMonitoringNetwork();
            return;
        }

        // A failed reachability check takes the same path as the offline case, so the queue is
        // cleared either way.
        if(!Util.isHostReachable(this))
        {
            running = false;
            clearAndStartMonitoringNetwork();

            return;
        }



        // This guard comes after the network checks, so an offline result clears the queue even
        // when a task is running.
        if (running) {
            Log.d("InternetCheck", "Only one task at a time");
            return;
        }

        // peek, not remove: the task stays at the head until a callback removes it, which is what
        // lets a retry after login re-run the same task.
        ScanUploadTask task = ScanUploadManager.queue().peek();

        if (task != null)
        {
            Log.d("InternetCheck", "executing a task");
            running = true;
            task.execute(ScanUploadTaskService.this);
        }
        else
        {
            Log.d(TAG, "Service stopping!");

            // An empty queue is the normal end of a run, for example after the last success.
            ScanUploadManager.bus().post(new ScanUploadFinishEvent());
            stopSelf();
        }
    }



    /**
     * The head task is not removed here, so executeNext retries it. After a failed login,
     * reloginAttempted is still true, so a further token error stops the service.
     */
    private void reportFailureAndContinue(Throwable e) {
        DebugUtil.printLogInfo(e.toString());
        ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
        executeNext();
    }



    /**
     * The response is not inspected; any login response leads straight to retrying the head task.
     */
    private void verifyLoginSuccess(LoginResponse response) {
        executeNext();
    }

    /**
     * Static bridge called from the login subscription's success lambda in onFailure.
     */
    public static void handleLoginResponse(ScanUploadTaskService context, LoginResponse response) {
        context.verifyLoginSuccess(response);
    }

    public static void handleLoginFailure(ScanUploadTaskService context, Throwable e) {
        context.reportFailureAndContinue(e);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Service onStartCommand!");
        reloginAttempted = false;
        executeNext();
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;

    }

    @Override
    public void onSuccess(ScanUploadTask task, Object result) {

        // running must be cleared before executeNext at the end, or that call would return early
        // at the single-task guard.
        running = false;
        reloginAttempted = false;
        ConfigManager.saveLastUploadDate(this);
        DatabaseHelper mDatabaseHelper = new DatabaseHelper(this);
        // The pending row is removed by QR code, and the backlog row gets "UPLOADED;null", the
        // status;extra format that BackLogAdapter splits to show status.
        mDatabaseHelper.removePunchCardItem(task.getItem().getQrCode());
        new DatabaseBackLogHelper(this).updatePunchCardItem(task.getItem(), "UPLOADED;null");

        // The count is read after the removal, so it is the number still waiting: for example, 3
        // stored rows before this success report 2.
        int remainPunchcard = mDatabaseHelper.getPunchCardNumber();
        // Removes the head, which is this task because executeNext only ever runs the head.
        ScanUploadManager.queue().remove();
        ScanUploadManager.bus().post(new ScanUploadTaskSuccessEvent(remainPunchcard));

        Toast.makeText(getApplicationContext(), "Remaining punchcard left: " + remainPunchcard, Toast.LENGTH_LONG).show();
        executeNext();
    }

    @Override
    public void onFailure(final ScanUploadTask task, ScanUploadTask.ScanUploadError error, String errorMessage) {

        running = false;
        switch (error) {
            // These errors do not remove the task by itself; the whole in-memory queue is cleared
            // and network monitoring takes over.
            case NO_NETWORK_ERROR:
            case UNKNOWN_ERROR:
                ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
                clearAndStartMonitoringNetwork();
                break;

            case TOKEN_ERROR:
                // The task is not removed, so after the login callback it is retried from the head
                // of the queue; a second token error right after a login stops the service.
                if (reloginAttempted) {
                    ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
                    stopSelf();
                    break;
                }
                reloginAttempted = true;
                PunchcardNetworkManager.manager(this).login(ConfigManager.getSavedUsername(this), ConfigManager.getSavedPassword(this), null)
                        .subscribe(response -> handleLoginResponse(this, response), e -> handleLoginFailure(this, e));
                break;
            // These three data errors drop the task for good: the pending row is removed by guid,
            // the backlog gets a FAILED_ status, and the head is popped before the next task
            // starts.
            case NO_QR_CODE_FOUND_ERROR :
                (new DatabaseHelper(this)).removePunchCardItemByGuid((task.getItem().getGuid()));
                (new DatabaseBackLogHelper(this)).updatePunchCardItemWithGuid(task.getItem(), "FAILED_NO_QR;null");
                ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
                ScanUploadManager.queue().remove();
                executeNext();
                break;
            case INTERNAL_ERROR :
                (new DatabaseHelper(this)).removePunchCardItemByGuid((task.getItem().getGuid()));
                (new DatabaseBackLogHelper(this)).updatePunchCardItemWithGuid(task.getItem(), "FAILED_INTERNAL;null");
                ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
                ScanUploadManager.queue().remove();
                executeNext();
                break;
            case NO_PIC_DATA_OR_CONTENT_ERROR :
                (new DatabaseHelper(this)).removePunchCardItemByGuid((task.getItem().getGuid()));
                (new DatabaseBackLogHelper(this)).updatePunchCardItemWithGuid(task.getItem(), "FAILED_NO_CONTENT;null");
                ScanUploadManager.bus().post(new ScanUploadTaskFailureEvent());
                ScanUploadManager.queue().remove();
                executeNext();
                break;
        }
    }

}
