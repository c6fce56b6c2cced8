/*
 * Creates a folder from a title and summary through ZalviriaWebService. The add button checks the
 * title, shows a non-cancelable progress dialog and subscribes to addFolder. The result handler
 * dismisses the dialog and finishes with RESULT_OK only when the model reports success; otherwise,
 * and for any Throwable, an error notification appears and the screen stays open.
 */
package com.zalviria.zalviria_android.hub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalviria.networklib.models.WWWBaseHubModel;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

public class AddFolderActivity extends Activity implements View.OnClickListener {
    Button _btnAddFolder;
    EditText _txtFolderSummary;
    EditText _txtFolderTitle;
    /**
     * Created in onCreate, so onClick depends on onCreate having run; in the code shown, only the
     * two result handlers dismiss it.
     */
    private ProgressDialog loadingDialog;

    /**
     * Static entry points for the Rx subscribers in onClick, delegating to the private instance
     * methods.
     */
    public static void handleAddFolderError(AddFolderActivity addFolderActivity, Throwable error) {
        addFolderActivity.showAddFolderError(error);
    }

    public static void handleAddFolderResult(AddFolderActivity addFolderActivity, WWWBaseHubModel model) {
        addFolderActivity.showAddFolderResult(model);
    }

    private void showAddFolderError(Throwable error) {
        this.loadingDialog.dismiss();
        Util.showNotificationView(this, getResources().getString(R.string.error_folder_create));
    }

    private void showAddFolderResult(WWWBaseHubModel model) {
        this.loadingDialog.dismiss();
        // False keeps the screen open with the folder-create error, the same message a Throwable
        // produces.
        if (model.result()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Util.showNotificationView(this, getResources().getString(R.string.error_folder_create));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The summary is not validated and may be empty; only the title must pass isValidString.
        String title = this._txtFolderTitle.getText().toString();
        String summary = this._txtFolderSummary.getText().toString();
        if (!NetworkUtil.isValidString(title)) {
            Util.showNotificationView(this, getResources().getString(R.string.fill_in_title));
            return;
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        ZalviriaWebService.manager(this).addFolder(title, summary).subscribe(result -> handleAddFolderResult(this, result), error -> handleAddFolderError(this, error));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_folder);
        this._txtFolderTitle = (EditText) findViewById(R.id.txt_title);
        this._txtFolderSummary = (EditText) findViewById(R.id.txt_summary);
        this._btnAddFolder = (Button) findViewById(R.id.btn_add_folder);
        // The add button is the only view this listener is registered on, so onClick does not
        // check the view id.
        this._btnAddFolder.setOnClickListener(this);
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setTitle("");
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up button, which acts as back.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
