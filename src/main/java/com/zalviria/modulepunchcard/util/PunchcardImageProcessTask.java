/*
 * Background step after a scan. When capturePhoto is set, it converts the captured bytes into a
 * JPG file and stores the file path on the item's database row, matched by guid. It then
 * broadcasts an upload intent and returns the same item to the listener on the UI thread.
 */
package com.zalviria.modulepunchcard.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.zalviria.modulepunchcard.database.DatabaseHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.database.model.ScanItem;

public class PunchcardImageProcessTask extends AsyncTask<Object, Object, PunchCardItem> {

    Context context;
    boolean isCamera;
    boolean capturePhoto;
    PunchCardItem punchCardItem;
    ScanItem scanItem;
    PunchcardImageProcessTaskListener punchcardImageProcessTaskListener;
    /**
     * data and camera are used only when capturePhoto is true.
     */
    byte[] data;
    Camera camera;

    public interface PunchcardImageProcessTaskListener
    {
        void onImageProcessComplete(PunchCardItem pitem);
    }

    public PunchcardImageProcessTask(final Context context, final boolean capturePhoto, final boolean isCamera, PunchCardItem punchCardItem, ScanItem scanItem, PunchcardImageProcessTaskListener punchcardImageProcessTaskListener, byte[] data, Camera camera)
    {
        this.context = context;
        this.isCamera = isCamera;
        this.capturePhoto = capturePhoto;
        this.punchCardItem = punchCardItem;
        this.scanItem = scanItem;
        this.punchcardImageProcessTaskListener = punchcardImageProcessTaskListener;
        this.data = data;
        this.camera = camera;
    }

    @Override
    public PunchCardItem doInBackground(Object... args) {

        // Stays empty when no photo is requested, and the database is left untouched.
        String path = "";
        if(capturePhoto)
        {
            path = Util.convertToJPG(context, isCamera, data, camera);
            DatabaseHelper mDatabaseHelper = new DatabaseHelper(context.getApplicationContext());
            mDatabaseHelper.updatePunchCardItem(punchCardItem.getGuid(), path);
            mDatabaseHelper.close();
        }

        // Any receiver's intent filter must match this exact action string, trailing space
        // included.
        Intent uploadScanned = new Intent("INTENT_FILTER_UPLOAD_SCANNED ");
        // Sent whether or not a photo was captured.
        context.sendBroadcast(uploadScanned);

        return punchCardItem;



    }


    @Override
    public void onPostExecute(PunchCardItem pitem)
    {
        super.onPostExecute(pitem);

        // onPostExecute runs on the main thread; the listener must not be null.
        punchcardImageProcessTaskListener.onImageProcessComplete(pitem);
    }


}
