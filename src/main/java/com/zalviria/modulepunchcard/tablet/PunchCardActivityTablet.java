/*
 * Tablet punch card screen built on PunchCardActivity. Each upload-queue event and network event
 * handler is re-declared here with @Subscribe and passes straight to the parent implementation.
 * Otto only looks up @Subscribe methods declared on the registered object's own class, so these
 * overrides are what make the events reach this subclass. The back button is replaced by a yes/no
 * confirmation dialog.
 */
package com.zalviria.modulepunchcard.tablet;

import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.zalviria.modulepunchcard.PunchCardActivity;
import com.zalviria.modulepunchcard.R;
import com.zalviria.modulepunchcard.queue.ScanUploadFinishEvent;
import com.zalviria.modulepunchcard.queue.ScanUploadTaskFailureEvent;
import com.zalviria.modulepunchcard.queue.ScanUploadTaskSuccessEvent;
import com.zalviria.modulepunchcard.util.DialogNotificationListener;
import com.zalviria.modulepunchcard.util.NetworkMonitor;
import com.zalviria.modulepunchcard.util.Util;

public class PunchCardActivityTablet extends PunchCardActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Subscribe
    public void scanUploadSuccess(ScanUploadTaskSuccessEvent event)
    {

        super.scanUploadSuccess(event);
    }

    @Subscribe
    public void scanUploadFailed(ScanUploadTaskFailureEvent event)
    {
        super.scanUploadFailed(event);
    }

    @Subscribe
    public void scanUploadFinished(ScanUploadFinishEvent event)
    {
        super.scanUploadFinished(event);
    }

    @Subscribe
    public void networkAvailable(NetworkMonitor.NetworkAvailableEvent event)
    {
        super.networkAvailable(event);

    }

    @Subscribe
    public void networkNotAvailable(NetworkMonitor.NetworkNotAvailableEvent event)
    {
        super.networkNotAvailable(event);
    }

    /**
     * super.onBackPressed is never called, so this screen closes only through the dialog's OK
     * action; cancelling leaves it open.
     */
    public void onBackPressed()
    {
        Util.showDialog(this, getResources().getString(R.string.modulepunchcard_back_prompt_title), getResources().getString(R.string.modulepunchcard_back_prompt), getResources().getString(R.string.modulepunchcard_yes_messge), getResources().getString(R.string.modulepunchcard_no_messge), new DialogNotificationListener() {
            @Override
            public void onOk() {
                PunchCardActivityTablet.this.finish();
            }

            @Override
            public void onCancel() {

            }
        }, true);
    }


}
