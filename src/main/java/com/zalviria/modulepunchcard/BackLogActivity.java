/*
 * Lists the punch cards returned by DatabaseBackLogHelper and lets the user copy the app's
 * database file to external storage and hand it to a send intent. The copy runs in DbExportTask
 * off the main thread. Its result travels as a DBExportTaskCompleteEvent over a Bus that this
 * activity joins only between onStart and onStop. The event is also kept in pendingExportEvent, so
 * a copy that finishes while the activity is stopped is reposted on the next onStart and cleared
 * once handled. onCreate must run first, since it builds the bus and progress dialog that exportDB
 * and the task use.
 */
package com.zalviria.modulepunchcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.util.BackLogAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class BackLogActivity extends Activity {

    protected Context mContext;
    ListView listView;
    ArrayList<PunchCardItem> punchCardItems;
    Bus dbExportBus;
    ProgressDialog progressDialog;
    /**
     * Holds the last completion event not yet handled: onPostExecute sets it, onDbExportComplete
     * clears it, and onStart reposts it while it is non-null.
     */
    DBExportTaskCompleteEvent pendingExportEvent;

    private void exportDB() {
        // Skips show when the dialog is already up; it stays until onDbExportComplete dismisses
        // it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // A fresh task is made for each export, because an AsyncTask instance can be executed only
        // once.
        DbExportTask dbExportTask = new DbExportTask();
        dbExportTask.execute();
    }

    private void sendEmail(File file) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { "email" });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Attach sql file");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Attach sql file");
        final ArrayList<Uri> uris = new ArrayList<>();
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for the app whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        uris.add(FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".provider", file));
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Grants the app that handles the intent read access to the content URI.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(emailIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modulepunchcard_activity_backlog);
        listView = findViewById(R.id.listView);

        mContext = this;
        DatabaseBackLogHelper dbBackLogHelper = new DatabaseBackLogHelper(mContext);
        punchCardItems = dbBackLogHelper.getPunchCards();

        // The adapter gets an array copy of the list, filled once here; nothing else in this
        // activity reloads it.
        listView.setAdapter(new BackLogAdapter(mContext, punchCardItems.toArray(new PunchCardItem[punchCardItems.size()])));

        View exportDbButton = findViewById(R.id.export_button);
        exportDbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportDB();
            }
        });

        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }));

        // A separate Bus per activity instance, so only this instance gets its export events;
        // Otto's default bus expects posts on the main thread, where both onPostExecute and
        // onStart run.
        dbExportBus = new Bus();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        // Not cancelable, so the dialog covers the screen for the whole copy.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Exporting Database");
    }

    @Subscribe
    public void onDbExportComplete(DBExportTaskCompleteEvent dbExportTaskCompleteEvent) {
        // Cleared first so the next onStart does not deliver the same export again.
        pendingExportEvent = null;
        progressDialog.dismiss();
        // A null file means the copy in doInBackground hit an IOException.
        if (dbExportTaskCompleteEvent.getBackupDbFile() == null) {
            Toast.makeText(BackLogActivity.this, "DB Export failed", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(BackLogActivity.this, "DB Exported!", Toast.LENGTH_LONG).show();
        sendEmail(dbExportTaskCompleteEvent.getBackupDbFile());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers before reposting so the stored event reaches onDbExportComplete; a post made
        // by onPostExecute while the activity was stopped found no subscriber and is retried here.
        dbExportBus.register(this);
        if (pendingExportEvent != null) {
            dbExportBus.post(pendingExportEvent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While unregistered, a finished export is held only in pendingExportEvent.
        dbExportBus.unregister(this);
    }

    public class DbExportTask extends AsyncTask<Void, Void, File> {

        @Override
        public File doInBackground(Void... params) {
            File toFile, fromFile = null;
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            // Relative to the data directory, e.g. data/<package>/databases/<DATABASENAME> beneath
            // it.
            String fromDbFile = "/data/" + getApplicationContext().getPackageName() + "/databases/" + DatabaseBackLogHelper.DATABASENAME;
            String toDbFile = DatabaseBackLogHelper.DATABASENAME;
            fromFile = new File(data, fromDbFile);
            // The copy goes to the root of external storage under the same name, and
            // FileOutputStream truncates any earlier export there.
            toFile = new File(sd, toDbFile);
            try {
                FileChannel src = new FileInputStream(fromFile).getChannel();
                FileChannel dst = new FileOutputStream(toFile).getChannel();
                // Copies from position 0 up to the source's current size into the destination
                // channel.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                return toFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an IOException; null tells the subscriber the export failed.
            return null;
        }

        @Override
        public void onPostExecute(File toFile) {
            super.onPostExecute(toFile);

            // Stored before posting so the event survives if no subscriber is registered at that
            // moment.
            pendingExportEvent = new DBExportTaskCompleteEvent(toFile);
            dbExportBus.post(pendingExportEvent);
        }
    }

    /**
     * Carries the exported file, or null when the copy failed.
     */
    public class DBExportTaskCompleteEvent {

        private File backupDbFile;

        public DBExportTaskCompleteEvent(File backupDbFile) {
            setBackupDbFile(backupDbFile);
        }

        public File getBackupDbFile() {
            return backupDbFile;
        }

        public void setBackupDbFile(File backupDbFile) {
            this.backupDbFile = backupDbFile;
        }
    }
}
