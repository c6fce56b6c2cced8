/*
 * Shows one checklist task in a dialog where the user can edit its comment, add or remove photos
 * and videos, and mark the task done or update it. setupView fills the views from the task and
 * wires the button. A click stamps an unchecked task with time and location and stores the
 * comment. uploadFile then sends each local attachment, and once the shared counters reach the
 * total, fireCheckItemAPI joins attachmentIds with "|" into the task's attachfile and posts it.
 * Deleting an attachment reposts the task without that name, and handleCheckTaskSuccess merges the
 * server's record into the adapter's task.
 */
package com.zalviria.zalviria_android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevik.zalviria.AttachmentsLayout;
import com.quamevik.zalviria.PhotoData;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener2;
import com.zalviria.networklib.models.Plan;
import com.zalviria.networklib.models.Task;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.repair.RepairFragment;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChecklistCommentsDialog extends Dialog {

    private static final String TAG = "ChecklistCommentsDialog";
    /**
     * Source for the views and for the upload GUID, read through its recid; fireCheckItemAPI
     * instead posts adapter.getItem(position).
     */
    private Task task;
    TaskListAdapter adapter;
    int position;
    Plan plan;
    protected AttachmentsLayout attachmentsLayout;
    private static final String MODULE = "Care";
    protected ProgressDialog loadingDialog;
    /**
     * Server file names gathered by uploads and deletes; fireCheckItemAPI turns the whole list
     * into the task's attachfile, so it must hold every name to keep.
     */
    protected ArrayList<String> attachmentIds = new ArrayList<>();
    /**
     * Counts items handled across the asynchronous upload callbacks; when it reaches
     * totalUploadCount it is reset to 0 and the task is posted.
     */
    int currentUploadFileIndex = 0;
    int totalUploadCount = 0;

    /**
     * Only this constructor calls setupView, so task, adapter and plan must be assigned before it;
     * the other two constructors build a dialog with none of them set.
     */
    public ChecklistCommentsDialog(Context context, Task task, TaskListAdapter adapter, Plan plan, int position) {
        super(context);
        this.task = task;
        this.adapter = adapter;
        this.position = position;
        this.plan = plan;
        setupView();
    }

    public ChecklistCommentsDialog(Context context, int theme) {
        super(context, theme);
    }

    public ChecklistCommentsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * A Dialog gets no activity results of its own, so the host must forward camera or gallery
     * results here for attachmentsLayout to add the picked file.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (attachmentsLayout != null) {
            attachmentsLayout.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setupView() {
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear_with_comments);
        setCancelable(true);
        attachmentsLayout = (AttachmentsLayout) findViewById(R.id.attachment_layout);
        attachmentsLayout.setAbleToAdd(true);
        attachmentsLayout.setDeleteCallback(data -> deletePhotoAndCheck(data));
        attachmentsLayout.setCustomAttachmentCount(10);

        // attachfile is a "|" separated list: "a.jpg||b.MOV" gives "a.jpg", "" and "b.MOV"; the
        // empty name is skipped, a.jpg becomes a photo, and b.MOV becomes a video because its
        // lower-cased name contains "mov".
        if (task.getAttachfile() != null && !task.getAttachfile().isEmpty()) {
            String[] filenames = task.getAttachfile().split("\\|");
            for (String filename : filenames) {
                if (filename.length() > 0) {
                    File file = new File(Util.getExternalDirectory(getContext()), filename);
                    Uri fileUri = Uri.fromFile(file);
                    if (filename.toLowerCase().contains("mp4") || filename.toLowerCase().contains("mov")) {
                        attachmentsLayout.addVideo(fileUri, filename, true);
                    } else {
                        attachmentsLayout.addPhoto(fileUri, filename, true);
                    }
                }
            }
        }

        TextView TextViewDialogTitle = (TextView) findViewById(R.id.dialog_textView_title);
        TextViewDialogTitle.setText(task.getItemname());
        if (task.isChecked()) {
            TextViewDialogTitle.setTextColor(Color.GRAY);
        }
        EditText editTextCommentsDialog = (EditText) findViewById(R.id.dialog_editText_comments);
        editTextCommentsDialog.setText(task.getComments());
        final EditText commentsET = editTextCommentsDialog;
        Button buttonDialogClear = (Button) findViewById(R.id.dialog_button_clear);
        buttonDialogClear.setBackgroundColor(Color.YELLOW);
        // An already checked task keeps its original check and gets the batch_update label
        // instead.
        if (task.isChecked()) {
            buttonDialogClear.setText(getContext().getString(R.string.batch_update));
        }
        buttonDialogClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is fetched from the adapter when the button is pressed, so the fields
                // set below land on the list's own item.
                Task taskToSend = adapter.getItem(position);

                // Time and location are stamped only on the first check; a re-check keeps the
                // earlier values.
                if (!taskToSend.isChecked()) {
                    taskToSend.setCheckedTime(new Date());
                    Location location = getLastKnownLocation();
                    if (location != null) {
                        taskToSend.setLon(location.getLongitude());
                        taskToSend.setLat(location.getLatitude());
                    }

                }
                taskToSend.setComments(String.valueOf(commentsET.getText()));


                // uploadFile works asynchronously, so the item is closed and the dialog dismissed
                // before any upload callback runs; those callbacks keep using this object's
                // fields.
                uploadFile();
                adapter.closeItem(position);
                dismiss();
            }
        });
    }

    /**
     * Among enabled providers, picks the cached fix with the smallest accuracy radius: gps at 20 m
     * beats network at 100 m. Returns null when no provider has a fix.
     */
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) this.getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation == null) {
            return null;
        }
        return bestLocation;
    }

    /**
     * One non-cancelable ProgressDialog is created lazily and reused, with only its message
     * changed.
     */
    public void showLoadingDialogue(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (getContext() != null) {
            loadingDialog.show();
        }
    }

    /**
     * The last entry of getPhotoData is never processed: with 3 entries, items 0 and 1 are. With 0
     * or 1 entries the task is posted straight away.
     */
    public void uploadFile() {
        if (attachmentsLayout.getPhotoData() != null && attachmentsLayout.getPhotoData().size() > 1) {
            showLoadingDialogue(getContext().getResources().getString(R.string.please_wait));
            final int totalNumberOfUploads = attachmentsLayout.getPhotoData().size() - 1;
            totalUploadCount = totalNumberOfUploads;
            final int[] completedUploadCount = {0};
            boolean isApiFired = false;
            for (int i = 0; i < totalUploadCount; i++) {
                PhotoData data = (PhotoData) attachmentsLayout.getPhotoData().get(i);
                // Items already on the server only record their name and advance
                // currentUploadFileIndex; they do not advance completedUploadCount.
                if (data.isFromServer) {
                    currentUploadFileIndex++;
                    attachmentIds.add(data.serverName);
                } else {
                    String guidToUse;
                    // A fresh GUID is used unless the task already has a recid. The same value
                    // serves as every id in the upload and as the recid for a task that has none.
                    guidToUse = WebService.sharedInstance(getActivity(getContext())).newGUID();
                    if (NetworkUtil.isValidString(task.getRecid())) {
                        guidToUse = task.getRecid();
                    }
                    try {
                        final String guidToUseFinal = guidToUse;
                        String path = WebService.getRealPathFromURI(getActivity(getContext()), data.uri);
                        // When no file path can be resolved, the content is copied to a local file
                        // first; a SecurityException there counts the item as done and moves on
                        // to the next file.
                        if (path == null) {
                            try {
                                path = com.zalviria.base.Util.saveFile(getActivity(getContext()), data.uri);
                            } catch (java.lang.SecurityException e) {

                                completedUploadCount[0]++;

                                if (completedUploadCount[0] == totalNumberOfUploads) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                                Toast.makeText(getActivity(getContext()), getContext().getResources().getString(R.string.error_upload_file_security), Toast.LENGTH_SHORT).show();
                                currentUploadFileIndex++;
                                continue;
                            }
                        }

                        File file = new File(path);
                        // Marks that a callback will post the task. If every item was from the
                        // server or failed locally, the check after the loop posts it instead.
                        isApiFired = true;
                        ZalviriaWebService.sharedInstance(getActivity(getContext())).uploadFile(getActivity(getContext()), guidToUseFinal, guidToUseFinal, "Care",
                                guidToUseFinal, null, file, NetworkUtil.getServerUrl(getActivity(getContext())), new WebServiceListener2<WWWGenericResponse>() {
                                    @Override
                                    public void onSuccess(WWWGenericResponse response) {
                                        // Only a "true" result records the name. Storing
                                        // serverName on the PhotoData lets a later delete refer to
                                        // it.
                                        if (response.procResult.equalsIgnoreCase("true")) {
                                            attachmentIds.add(response.fileName);
                                            data.serverName = response.fileName;
                                            data.saveUriWithServerName(getActivity(getContext()));
                                        }
                                        currentUploadFileIndex++;
                                        // The task is posted once all counted items, server-side
                                        // ones included, have reached this point. Failed uploads
                                        // are counted as well.
                                        if (currentUploadFileIndex >= totalUploadCount) {
                                            currentUploadFileIndex = 0;
                                            fireCheckItemAPI(position, guidToUseFinal);
                                        }

                                        completedUploadCount[0]++;

                                        if (completedUploadCount[0] == totalNumberOfUploads) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                        }
                                    }


                                    @Override
                                    public void onFailure(Object e) {
                                        Toast.makeText(getActivity(getContext()), getContext().getResources().getString(R.string.error_upload_file), Toast.LENGTH_SHORT).show();
                                        completedUploadCount[0]++;

                                        if (completedUploadCount[0] == totalNumberOfUploads) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                        }

                                        currentUploadFileIndex++;
                                        if (currentUploadFileIndex >= totalUploadCount) {
                                            currentUploadFileIndex = 0;
                                            fireCheckItemAPI(position, guidToUseFinal);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        currentUploadFileIndex++;
                        completedUploadCount[0]++;

                        if (completedUploadCount[0] == totalNumberOfUploads) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        if (getActivity(getContext()) != null) {
                            Toast.makeText(getActivity(getContext()), getContext().getResources().getString(R.string.error_upload_file), Toast.LENGTH_SHORT).show();
                        }
                    }

                }


            }

            if (!isApiFired) {
                fireCheckItemAPI(position, null);
            }

        } else {
            fireCheckItemAPI(position, null);
        }
    }

    /**
     * A task without a recid gets the upload GUID when it is valid, otherwise a random UUID.
     * attachfile is then replaced outright, so ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg".
     */
    private void fireCheckItemAPI(final int position, String newItemRecId) {
        Task task = adapter.getItem(position);

        if (task.getRecid() == null || task.getRecid().isEmpty()) {
            if (NetworkUtil.isValidString(newItemRecId)) {
                task.setRecid(newItemRecId);
            } else {
                task.setRecid(UUID.randomUUID().toString());
            }
        }
        task.setAttachfile(RepairFragment.join(attachmentIds, "|"));

        ZalviriaWebService.manager(getContext()).postCheckTasks(plan.getPlanid(), task)
                .subscribe(response -> handleCheckTaskSuccess(task, response), throwable -> handleCheckTaskFailure(throwable));
    }

    /**
     * Expects a body like {"data":[{...}]} and merges only its first record. A parse error is
     * printed and ignored, and the spinner is still closed and the list refreshed.
     */
    private void handleCheckTaskSuccess(Task task, ResponseBody response) {
        try {
            String jsonStringResult = response.string();
            JSONObject jsonObject = new JSONObject(String.valueOf(jsonStringResult));
            JSONArray recordItemArray = jsonObject.getJSONArray("data");
            JSONObject recordItemArray1 = recordItemArray.getJSONObject(0);
            Task newTask = Task.objectWithDictionary(recordItemArray1);

            task.updateCheckedFields(newTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.loadingDialog != null) {
            loadingDialog.dismiss();
        }
        adapter.notifyDataSetChanged();
    }

    private void handleCheckTaskFailure(Throwable throwable) {
        if (this.loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Log.e(TAG, "postCheckTasks failed: " + throwable.getMessage());
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null if the chain ends
     * without one.
     */
    private Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The server delete and the repost run independently, with no order between them. With
     * attachfile "a|b|c", deleting b posts "a|c".
     */
    private void deletePhotoAndCheck(PhotoData photoData) {
        ZalviriaWebService.manager(getContext()).deletePhoto(MODULE, photoData.serverName)
                .subscribe(zalviriaGetPhotoNameResponse -> deletePhotoSuccess(zalviriaGetPhotoNameResponse),
                        throwable -> deletePhotoFailure(throwable));

        String currentAttachfile = adapter.getItem(position).getAttachfile();
        if (currentAttachfile != null) {
            for (String name : currentAttachfile.split("\\|")) {
                if (name.length() > 0 && !name.equals(photoData.serverName)) {
                    attachmentIds.add(name);
                }
            }
        }
        fireCheckItemAPI(position, null);
        // fireCheckItemAPI has already joined the list into attachfile, so clearing here only
        // stops these names from leaking into the next post.
        attachmentIds.clear();
    }

    private static void deletePhotoSuccess(ZalviriaGetPhotoNameResponse response) {
        Log.d("DELETE_PHOTO", "delete photo successful");
    }

    private static void deletePhotoFailure(Throwable throwable) {
        Log.e("DELETE_PHOTO", "delete photo failed", throwable);
    }

    public void hideLoadingDialogue() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
