/*
 * Collects a title, summary, tags, users and attachments for a new document and submits them
 * through ZalviriaWebService. onCreate generates a document id and, when the intent carries an
 * external Uri, opens the attachment picker with it at once. The three select buttons start picker
 * activities with the current lists, and onActivityResult stores each returned list and rebuilds
 * its bubble field. saveDocument requires an attachment and a valid title, shows a non-cancelable
 * progress dialog and subscribes to addDocument; the result or error handler dismisses the dialog
 * and then finishes with RESULT_OK or shows an error notification.
 */
package com.zalviria.zalviria_android.hub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalviria.networklib.models.WWWAttachment;
import com.zalviria.networklib.models.WWWBaseHubModel;
import com.zalviria.networklib.models.WWWLibraryUser;
import com.zalviria.networklib.models.WWWTag;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Iterator;

import pl.rafalmanka.bubble_edit_text.BubbleTextView;

public class AddDocumentActivity extends Activity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they are the
     * only way the three picker results are told apart.
     */
    public static final int REQUEST_ADD_ATTACHMENTS = 8345;
    public static final int REQUEST_ADD_TAGS = 2345;
    public static final int REQUEST_ADD_USERS = 2545;
    /**
     * Current attachment selection; created empty in onCreate, replaced by whatever list the
     * attachment picker returns, and sent as-is to addDocument.
     */
    ArrayList<WWWAttachment> _attachments;
    Button _btnSelectAttachments;
    Button _btnSelectTags;
    Button _btnSelectUsers;
    /**
     * Generated once in onCreate by newGUID and given both to the attachment picker as DOCID and
     * to addDocument, so both calls carry the same id.
     */
    public String _docId;
    ArrayList<WWWTag> _tags;
    BubbleTextView _txtAttachments;
    EditText _txtSummary;
    BubbleTextView _txtTags;
    EditText _txtTitle;
    BubbleTextView _txtUsers;
    public String _typeId;
    ArrayList<WWWLibraryUser> _users;
    private String attachmentFilePath;
    private Uri externalUri;
    /**
     * Non-cancelable, so the user cannot dismiss it while a save runs; in the code shown, only the
     * save result and error handlers dismiss it.
     */
    ProgressDialog loadingDialog;
    private String mimeType;

    /**
     * Static entry points used by the Rx subscribers in saveDocument; they delegate to the private
     * instance methods.
     */
    public static void handleSaveError(AddDocumentActivity addDocumentActivity, Throwable error) {
        addDocumentActivity.showSaveError(error);
    }

    public static void handleSaveResult(AddDocumentActivity addDocumentActivity, WWWBaseHubModel model) {
        addDocumentActivity.showSaveResult(model);
    }

    private void showSaveError(Throwable error) {
        this.loadingDialog.dismiss();
        // The Throwable is not inspected; every failure shows the same create-document message.
        Util.showNotificationView(this, getResources().getString(R.string.error_create_document));
    }

    private void showSaveResult(WWWBaseHubModel model) {
        this.loadingDialog.dismiss();
        // A response can arrive without a throwable and still report failure; only a true result
        // closes the activity with RESULT_OK.
        if (model.result()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Util.showNotificationView(this, getResources().getString(R.string.error_create_document));
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current selection and bubble field untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // With RESULT_OK the data Intent is read without a null check, so each picker must return
        // one.
        if (requestCode == REQUEST_ADD_TAGS) {
            // A null or empty list is still stored, but the bubble field is rebuilt only when the
            // list has entries.
            ArrayList<WWWTag> tags = data.getParcelableArrayListExtra("tags");
            this._tags = tags;
            if (tags != null && tags.size() > 0) {
                // Text and bubble list are cleared before rebuilding so entries from an earlier
                // pick do not remain; for example tags A and B give bubbles A, B and the text "A B
                // ".
                this._txtTags.setText("");
                this._txtTags.bubbles.clear();
                this._txtTags.refreshBubbles();
                Iterator<WWWTag> it = this._tags.iterator();
                while (it.hasNext()) {
                    WWWTag next = it.next();
                    this._txtTags.bubbles.add(next.tagName);
                    this._txtTags.setText(this._txtTags.getText() + next.tagName + " ");
                }
            }
        } else if (requestCode == REQUEST_ADD_USERS) {
            ArrayList<WWWLibraryUser> users = data.getParcelableArrayListExtra("users");
            this._users = users;
            if (users != null && users.size() > 0) {
                this._txtUsers.setText("");
                this._txtUsers.bubbles.clear();
                this._txtUsers.refreshBubbles();
                Iterator<WWWLibraryUser> it2 = this._users.iterator();
                while (it2.hasNext()) {
                    WWWLibraryUser next2 = it2.next();
                    // Users are shown by workEmail, one bubble per user followed by a space in the
                    // text.
                    this._txtUsers.bubbles.add(next2.workEmail);
                    this._txtUsers.setText(this._txtUsers.getText() + next2.workEmail + " ");
                }
            }
        } else if (requestCode == REQUEST_ADD_ATTACHMENTS) {
            ArrayList<WWWAttachment> attachments = data.getParcelableArrayListExtra("attachments");
            this._attachments = attachments;
            if (attachments != null && attachments.size() > 0) {
                this._txtAttachments.setText("");
                this._txtAttachments.bubbles.clear();
                this._txtAttachments.refreshBubbles();
                Iterator<WWWAttachment> it3 = this._attachments.iterator();
                while (it3.hasNext()) {
                    WWWAttachment next3 = it3.next();
                    // Attachments are shown by fileName, one bubble per attachment.
                    this._txtAttachments.bubbles.add(next3.fileName);
                    this._txtAttachments.setText(this._txtAttachments.getText() + next3.fileName + " ");
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each picker is started with the current list under the same extra key that
        // onActivityResult reads back.
        switch (view.getId()) {
            case R.id.btn_select_attachment:
                Intent attachmentsIntent = new Intent(this, AttachmentListActivity.class);
                // Only the attachment picker also receives the document id.
                attachmentsIntent.putExtra("DOCID", this._docId);
                attachmentsIntent.putParcelableArrayListExtra("attachments", this._attachments);
                startActivityForResult(attachmentsIntent, REQUEST_ADD_ATTACHMENTS);
                return;
            case R.id.btn_select_tags:
                Intent tagsIntent = new Intent(this, AssignTagActivity.class);
                tagsIntent.putParcelableArrayListExtra("tags", this._tags);
                startActivityForResult(tagsIntent, REQUEST_ADD_TAGS);
                return;
            case R.id.btn_select_users:
                Intent usersIntent = new Intent(this, AssignUserActivity.class);
                usersIntent.putParcelableArrayListExtra("users", this._users);
                startActivityForResult(usersIntent, REQUEST_ADD_USERS);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_document);
        Intent intent = getIntent();
        // When the intent carries no externalUri, the automatic attachment picker at the end of
        // onCreate is skipped.
        if (intent != null) {
            this._typeId = intent.getStringExtra("TYPEID");
            this.externalUri = (Uri) intent.getParcelableExtra("externalUri");
            this.mimeType = intent.getStringExtra("mimeType");
            this.attachmentFilePath = intent.getStringExtra("attachmentFilePath");
        }
        this._txtTitle = (EditText) findViewById(R.id.txt_title);
        this._txtSummary = (EditText) findViewById(R.id.txt_summary);
        this._btnSelectTags = (Button) findViewById(R.id.btn_select_tags);
        this._btnSelectUsers = (Button) findViewById(R.id.btn_select_users);
        this._btnSelectAttachments = (Button) findViewById(R.id.btn_select_attachment);
        this._btnSelectTags.setOnClickListener(this);
        this._btnSelectUsers.setOnClickListener(this);
        this._btnSelectAttachments.setOnClickListener(this);
        this._txtTags = (BubbleTextView) findViewById(R.id.txt_tags);
        this._txtUsers = (BubbleTextView) findViewById(R.id.txt_users);
        this._txtAttachments = (BubbleTextView) findViewById(R.id.txt_attachments);
        // Start with empty lists so the pickers and the attachment check in saveDocument have a
        // list before any result arrives.
        this._tags = new ArrayList<>();
        this._users = new ArrayList<>();
        this._attachments = new ArrayList<>();
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the externalUri branch below, which sends this id to the attachment
        // picker.
        this._docId = ZalviriaWebService.sharedInstance(this).newGUID();
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setTitle("");
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        // When opened with an external file, go straight to the attachment picker with its Uri,
        // mime type and path; its result returns under REQUEST_ADD_ATTACHMENTS.
        if (this.externalUri != null) {
            Intent attachmentsIntent = new Intent(this, AttachmentListActivity.class);
            attachmentsIntent.putExtra("DOCID", this._docId);
            attachmentsIntent.putExtra("externalUri", this.externalUri);
            attachmentsIntent.putExtra("mimeType", this.mimeType);
            attachmentsIntent.putExtra("attachmentFilePath", this.attachmentFilePath);
            startActivityForResult(attachmentsIntent, REQUEST_ADD_ATTACHMENTS);
        }
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_document, menu);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // android.R.id.home is the action-bar up button, which behaves like back.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.save) {
                return super.onOptionsItemSelected(menuItem);
            }
            // The event counts as handled even when saveDocument stops at validation.
            saveDocument();
        } else {
            onBackPressed();
        }
        return true;
    }

    public void saveDocument() {
        String title = this._txtTitle.getText().toString();
        String summary = this._txtSummary.getText().toString();
        // Checks run in order, attachments before title, so with neither present only the
        // missing-attachment message shows.
        if (this._attachments == null || this._attachments.size() == 0) {
            Util.showNotificationView(this, getResources().getString(R.string.error_no_attachment));
        } else if (!NetworkUtil.isValidString(title)) {
            Util.showNotificationView(this, getResources().getString(R.string.error_enter_doc_name));
        } else {
            // Avoids calling show again when the dialog is already visible.
            if (!this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
            // The final flag is true when no users are selected (null or empty list) and false
            // otherwise; for example two selected users give false.
            ZalviriaWebService.manager(this).addDocument(this._typeId, this._docId, title, summary, this._tags, this._users, this._attachments, this._users == null || this._users.size() <= 0).subscribe(result -> handleSaveResult(this, result), error -> handleSaveError(this, error));
        }
    }
}
