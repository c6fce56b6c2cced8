package com.zalviria.zalviria_android.hub;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener2;
import com.zalviria.networklib.models.WWWAttachment;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.util.ArrayList;

/**
 * The attachments of the document being written (DOCID): each file picked here, or the file
 * shared into the app (externalUri, mimeType, attachmentFilePath), is uploaded under the document
 * id at once. Going back returns the uploaded ones ("attachments").
 */
public class AttachmentListActivity extends LibraryActivity {
    /**
     * Request code of the file picker, matched in onActivityResult.
     */
    public static final int REQUEST_PICK_FILE = 4523;

    private ArrayList<WWWAttachment> attachments;
    private String docId;
    private ArrayAdapter<WWWAttachment> adapter;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLibraryContent(R.layout.activity_attachment_list);
        Intent intent = getIntent();
        docId = intent.getStringExtra("DOCID");
        attachments = intent.getParcelableArrayListExtra("attachments");
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        loadingDialog = new ProgressDialog(this);
        // Not cancelable, so the user waits for each upload to finish.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.please_wait));
        adapter = new ArrayAdapter<WWWAttachment>(this, 0, attachments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AttachmentListCellView cell = (AttachmentListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_att_list_cell, parent, false));
                WWWAttachment attachment = getItem(position);
                cell.setupView(attachment, v -> {
                    // Removal is local: no request is sent; only the list handed back shrinks.
                    attachments.remove(attachment);
                    notifyDataSetChanged();
                });
                return cell;
            }
        };
        ((ListView) findViewById(R.id.att_list)).setAdapter(adapter);
        Uri externalUri = intent.getParcelableExtra("externalUri");
        if (externalUri != null) {
            String path = intent.getStringExtra("attachmentFilePath");
            // A given attachmentFilePath takes precedence over resolving the shared URI to a path.
            upload(path != null ? path : WebService.Companion.getRealPathFromURI2(this, externalUri), intent.getStringExtra("mimeType"));
        }
    }

    /** Uploads the file under the document id; it is listed once the server has it. */
    private void upload(String path, String mimeType) {
        File file = path != null ? new File(path) : null;
        // A path that cannot be resolved, or a file that is missing, is reported and nothing is
        // uploaded.
        if (file == null || !file.exists()) {
            Util.showNotificationView(this, getString(R.string.error_upload_attachment));
            return;
        }
        loadingDialog.show();
        ZalviriaWebService.sharedInstance(this).uploadFile(this, docId, docId, "hub", file.getName(), mimeType, file,
                NetworkUtil.getServerUrl(this), new WebServiceListener2<WWWGenericResponse>() {
                    @Override
                    public void onSuccess(WWWGenericResponse result) {
                        loadingDialog.dismiss();
                        // A reply with procresult false counts as a failure; the file is listed
                        // only after success.
                        if (result.procresult) {
                            attachments.add(new WWWAttachment(file.getName(), file.getPath(), mimeType));
                            adapter.notifyDataSetChanged();
                        } else {
                            Util.showNotificationView(AttachmentListActivity.this, getString(R.string.error_upload_attachment));
                        }
                    }

                    @Override
                    public void onFailure(Object error) {
                        loadingDialog.dismiss();
                        Util.showNotificationView(AttachmentListActivity.this, getString(R.string.error_upload_attachment));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The MIME type comes from the content resolver and can be null for unknown content.
            upload(WebService.Companion.getRealPathFromURI2(this, data.getData()), getContentResolver().getType(data.getData()));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("attachments", attachments));
        super.onBackPressed();
    }

    @Override
    protected void onAdd() {
        // Any openable file type may be picked.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK_FILE);
    }
}
