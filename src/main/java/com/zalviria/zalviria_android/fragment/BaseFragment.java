/*
 * Runs a workflow form screen that can submit, resubmit, approve, reject, return, cancel or view a
 * task, and that manages the task's photo, video and PDF attachments. onCreate reads the task id,
 * interface mode, flow type, status and submitter from the activity intent. onActivityCreated
 * loads form settings for the matching permission and merges PDFs from AttachmentManager.
 * downloadTask fetches task details, then attachment names, then each attachment's URL, fills
 * photoDatas and hands the details to applyDownloadedTask. onClick sends buttons either to
 * processExistingTask, which posts the action and notes and then uploads newPhotoDatas by type, or
 * to empty hook methods such as submitForm. One lazily created loadingDialog is shared by all
 * these steps.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.isseiaoki.simplecropview.CropImageView;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quamevik.zalviria.PhotoActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse.WWWFlownames;
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.NotesActivity;
import com.zalviria.zalviria_android.activity.PastBusinessTripActivity;
import com.zalviria.zalviria_android.activity.PhotoPreviewActivity;
import com.zalviria.zalviria_android.adapter.PhotoAdapter;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.global.AttachmentManager;
import com.zalviria.zalviria_android.global.LoginManager;
import com.quamevik.zalviria.VideoActivity;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.FileOpen;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import net.kapati.widgets.DatePicker;
import net.kapati.widgets.OnDateSelectedListener;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

import static com.zalviria.networklib.models.ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition;

/**
 * Implements the touch, click, date, photo-strip click and Dexter permission callbacks itself, so
 * views, the PhotoAdapter and permission requests can pass this fragment as their listener.
 */
public class BaseFragment extends RxFragment implements View.OnTouchListener, View.OnClickListener,
        OnDateSelectedListener, PhotoAdapter.IViewHolderClick, MultiplePermissionsListener {

    /**
     * Intent extra keys. onCreate reads TASK_ID_KEY, INTERFACE_MODE_KEY, USERID, SUBMITTER_ID_KEY,
     * STATUS and FLOWTYPE from the hosting activity's intent. The other keys are not read in this
     * class.
     */
    public static final String EXPENSE_DETAIL_ID = "EXPENSE_DETAIL_ID";
    public static final String INTERFACE_MODE_KEY = "INTERFACE_MODE_KEY";
    public static final String FLOWTYPE = "FLOWTYPE";
    public static final String DETAIL_TYPE_NAME = "DETAIL_TYPE_NAME";
    public static final String TRAVEL_ID_KEY = "TRAVEL_ID_KEY";
    public static final String SUBMITTER_ID_KEY = "SUBMITTER_ID_KEY";
    public static final String BATCH_CLAIM_DATA = "BATCH_CLAIM_DATA";
    public static final String STATUS = "STATUS";

    public static final String TASK_ID_KEY = "TASK_ID_KEY";
    public static final String USERID = "USERID";
    public static final String TASK_INITIATOR = "TASK_INITIATOR";

    public static final String BATCH_UNUSED_CASH_ADVANCE_AMOUNT = "BATCH_UNUSED_CASH_ADVANCE_AMOUNT";
    public static final String BATCH_UNUSED_CASH_ADVANCE_ID = "BATCH_UNUSED_CASH_ADVANCE_ID";
    public static final String BATCH_UNUSED_CASH_ADVANCE_CURRENCY = "BATCH_UNUSED_CASH_ADVANCE_CURRENCY";

    /**
     * The views from here down are injected by ButterKnife from these ids. Until binding has run
     * they are null, which is why setGone and setImage test for null before touching a view.
     */
    @BindView(R.id.attach_button)
    protected ImageButton attachButton;
    @BindView(R.id.submit_button)
    public Button submitButton;
    @BindView(R.id.noteButton)
    public Button noteButton;
    @BindView(R.id.submit_direct_button)
    public Button directSubmitButton;
    @BindView(R.id.approve_button)
    public Button approveButton;
    @BindView(R.id.reject_button)
    public Button rejectButton;
    @BindView(R.id.return_button)
    public Button returnButton;
    @BindView(R.id.cancel_button)
    public Button cancelButton;
    @BindView(R.id.show_past_button)
    public Button showPastButton;
    @BindView(R.id.attachement_filename)
    protected HorizontalGridView attachmentPhoto;
    @BindView(R.id.progressBar1)
    protected ProgressBar imageProgressBar1;
    @BindView(R.id.notesButton)
    protected LinearLayout notesButton;
    @BindView(R.id.noteInfoButton)
    public ImageButton noteInfoButton;
    @BindView(R.id.notesLayout)
    protected LinearLayout notesLayout;
    @BindView(R.id.notesLabel)
    public EditText notesLabel;
    @BindView(R.id.notesInfoLabel)
    public TextView notesInfoLabel;
    @BindView(R.id.expense_detail_button)
    public Button expenseDetailButton;

    public BaseFragmentListener baseFragmentListener;

    /**
     * Every attachment shown in the strip, whether downloaded from the server or added locally.
     * The list is created in onCreate, so setImage, setVideo and setPdf can append to it without a
     * null check.
     */
    protected ArrayList<PhotoData> photoDatas;
    /**
     * Only the attachments added in Submit or Return mode. processExistingTask uploads these. The
     * list is created lazily by whichever path adds the first item, so it can still be null.
     */
    protected ArrayList<PhotoData> newPhotoDatas;
    protected ArrayList<PhotoData> deletePhotoNames;

    protected Context mContext;
    public String moduleName;
    protected String fileName;
    /**
     * One progress dialog shared by every request in this class. showLoadingDialogue creates it on
     * demand, and onStop dismisses it and sets it to null.
     */
    protected MaterialDialog loadingDialog;

    /**
     * Server-side names of the attachments listed by handleDownloadedPhotos. isDeletePicture
     * checks these names before asking the server to delete a photo.
     */
    protected ArrayList<String> downloadedPhoto;
    protected View globalView;
    public String trxID;
    String expenseDetailID;
    /**
     * Set from the task details (getJobnoForGetPhotoNames). It is used both to list the downloaded
     * attachments and as the transaction id for the uploads after a task action.
     */
    public String stringTransactionID;
    /**
     * Task id read from the intent. downloadTask returns early while it is null, and
     * processExistingTask sends it as the task to act on.
     */
    public String stringTaskID;
    int status;
    ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse;
    public ArrayList<WWWFormInitialSetting> requiredFields;
    public WWWFlownames moduleType;
    public WebService.ExpenseTypes expenseModuleType;
    public WWWInterfaceMode interfaceMode;
    public String userid;
    /**
     * When set, onClick clears its focus before handling a button, so any pending edit is finished
     * first.
     */
    EditText lastFocusEditText;
    public final String TAG = getClass().getSimpleName();
    boolean[] flagArray = {false,false,false,false,false,false,false};

    /**
     * Derived in onCreate from the pipe-separated task id.
     */
    public String taskIDPrefix;
    public Boolean isExternalAttachmentSupport = false;

    /**
     * Starts empty. onCreate replaces an empty value with the logged-in account, and
     * getRequiredFields sends it with the form-settings request.
     */
    public String submitterID = "";

    /**
     * Walks the view tree depth first. Every EditText except notesLabel becomes non-focusable and
     * loses its touch listener, every CheckBox is disabled, and nested ViewGroups are visited
     * recursively. The notes field stays editable so an approver can still type a comment.
     * applyInterfaceMode ignores the return value.
     */
    private EditText disableAllEditView(ViewGroup layout) {
        EditText lastEditText = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                EditText edittext = (EditText) child;
                if ((edittext).getId() != notesLabel.getId()) {
                    edittext.setFocusable(false);
                    child.setOnTouchListener(null);
                }
                // DatePicker is only checked inside the EditText branch, so the picker is turned
                // off even when the view is the notes field.
                if (edittext instanceof DatePicker) {
                    ((DatePicker) edittext).pickerEnabled = false;
                }
            } else if (child instanceof CheckBox) {
                CheckBox checkbox = (CheckBox) child;
                checkbox.setEnabled(false);
            } else if (child instanceof ViewGroup) {
                lastEditText = disableAllEditView((ViewGroup) child);
                if (lastEditText != null)
                    return lastEditText;
            }
        }
        return lastEditText;
    }

    /**
     * Failures while loading form settings are only logged, so requiredFields keeps its earlier
     * value.
     */
    private static void handleFormSettingsError(Throwable throwable) {
        android.util.Log.e("getFormInitialSettings", new StringBuilder("onFailure: ").append(throwable.getMessage()).toString());
    }

    /**
     * Receives the attachment names for a task. PDFs become placeholder entries holding only their
     * name, and the file is fetched later when tapped. Videos and images first resolve a URL, then
     * images are loaded into a Bitmap and written to the external directory. applyDownloadedTask
     * runs once per attachment, or once when there are none, so an override must tolerate being
     * called repeatedly with the same details.
     */
    private void handleDownloadedPhotos(final ZalviriaGetFormDetailsResponse finalZalviriaGetFormDetailsResponse, ArrayList<ZalviriaGetPhotoNameResponse> zalviriaGetPhotoNameResponses) {
        // Dismissed before the per-item requests start, so nothing blocks the screen while URLs
        // and bitmaps arrive.
        loadingDialog.dismiss();
        downloadedPhoto = new ArrayList<>();
        if (zalviriaGetPhotoNameResponses != null && !zalviriaGetPhotoNameResponses.isEmpty()) {

            for (int i = 0; i < zalviriaGetPhotoNameResponses.size(); i++) {
                ZalviriaGetPhotoNameResponse response = zalviriaGetPhotoNameResponses.get(i);

                final String tempPhotoName = response.photoname;
                downloadedPhoto.add(tempPhotoName);

                if (tempPhotoName.endsWith(".pdf")) {
                    setPdf(tempPhotoName);
                    applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
                } else if (tempPhotoName.endsWith(".mp4")) {
                    // The third argument is false only for .mp4 names; images and PDFs pass true.
                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, tempPhotoName, false, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                        @Override
                        public void onFailure(Object object) {
                            imageProgressBar1.setVisibility(View.GONE);
                            applyDownloadedTask(finalZalviriaGetFormDetailsResponse);

                        }

                        @Override
                        public void onSuccess(Object object) {
                            if (object != null) {
                                setVideo(Uri.parse((String) object));
                            }
                            applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
                        }
                    });
                } else {
                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, tempPhotoName, true, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                        @Override
                        public void onFailure(Object object) {
                            loadingDialog.dismiss();
                            imageProgressBar1.setVisibility(View.GONE);
                            applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
                        }

                        @Override
                        public void onSuccess(Object object) {

                            // Glide delivers the bitmap asynchronously, so the applyDownloadedTask
                            // call below usually runs before onResourceReady adds the image.
                            Glide.with(mContext).asBitmap().load((String) object).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        String root = Util.getExternalDirectory(getContext()).toString();
                                        File file = new File(root, tempPhotoName);
                                        // Rejects server-supplied names that resolve outside the
                                        // external directory, such as names containing "../",
                                        // before any file is written.
                                        if (!isInsideDirectory(new File(root), file)) {
                                            throw new IOException("Invalid photo name: " + tempPhotoName);
                                        }
                                        FileOutputStream fos = new FileOutputStream(file);
                                        Bitmap bitmap = resource;
                                        // PNG is lossless, and Android ignores the quality value
                                        // for it, so the 90 has no effect on the saved file.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                        setImage(Uri.fromFile(file), bitmap, (String)object, tempPhotoName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
                        }
                    });
                }
            }
        } else {
            loadingDialog.dismiss();
            imageProgressBar1.setVisibility(View.GONE);
            applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
        }
    }

    /**
     * Only closes the dialog. The caller still applies the task details, so the form fills without
     * attachments.
     */
    private void handleTaskDetailsFailure(Throwable throwable) {
        loadingDialog.dismiss();
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links. For example, with base
     * /data/x and file /data/x/../y.png, the file resolves to /data/y.png, which does not start
     * with "/data/x/", so the result is false. Because a separator is appended, the base directory
     * itself also gives false. Any IOException is also treated as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the first response is used. It provides the transaction id for the attachment lookup
     * and the activity title. An empty or null list shows the failure dialog and leaves the form
     * unfilled.
     */
    private void handleTaskDetailsList(ArrayList<ZalviriaGetFormDetailsResponse> zalviriaGetFormDetailsResponses) {
        if (zalviriaGetFormDetailsResponses != null && zalviriaGetFormDetailsResponses.size() > 0) {
            final ZalviriaGetFormDetailsResponse finalZalviriaGetFormDetailsResponse = zalviriaGetFormDetailsResponses.get(0);
            stringTransactionID = finalZalviriaGetFormDetailsResponse.getJobnoForGetPhotoNames();
            getActivity().setTitle(finalZalviriaGetFormDetailsResponse.getTransactionNumber());
            ZalviriaWebService.manager(mContext).downloadPhotoNamesForModule(moduleName, stringTransactionID)
                    .subscribe(photoNameResponses -> handleDownloadedPhotos(finalZalviriaGetFormDetailsResponse, photoNameResponses)
                            , throwable -> {
                                handleTaskDetailsFailure(throwable);
                                // Even when the attachment names cannot be loaded, the task
                                // details are still applied so the form shows its data.
                                applyDownloadedTask(finalZalviriaGetFormDetailsResponse);
                            });
        } else {
            String errorMsg = getResources().getString(R.string.failed_task_details);
            Util.showDialog(mContext, "", errorMsg, this.getResources().
                    getString(R.string.ok), null, null, true);
            loadingDialog.dismiss();
        }
    }

    private void handleTaskDetailsError(Throwable throwable) {
        loadingDialog.dismiss();
        String errorMsg = this.getResources().getString(R.string.failed_task_details);
        Util.showDialog(mContext, "", errorMsg, this.getResources().
                getString(R.string.ok), null, null, true);
    }

    /**
     * Stores the settings before calling checkFormWithServer, so an override of that method can
     * read requiredFields.
     */
    private void handleRequiredFieldsLoaded(ArrayList<WWWFormInitialSetting> wwwFormInitialSettings) {
        requiredFields = wwwFormInitialSettings;
        checkFormWithServer();
    }

    /**
     * Empty in this class. It runs after each successful form-settings load.
     */
    public void checkFormWithServer() {

    }

    /**
     * Result handler for ImageEditorFragment. It returns Unit because the handler is a Kotlin
     * function type. The cropped image is always shown, but it is queued for upload in
     * newPhotoDatas only in Submit or Return mode.
     */
    private Unit handleCroppedImage(Bitmap bitmap, Uri uri){
        setImage(uri, bitmap, null, null);

        if (newPhotoDatas == null) {
            newPhotoDatas = new ArrayList<PhotoData>();
        }

        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn
                || interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            PhotoData pd = new PhotoData(uri, bitmap);
            newPhotoDatas.add(pd);
        }
        return Unit.INSTANCE;
    }


    /**
     * Builds an intent from the given action and reports whether at least one activity answers it
     * with MATCH_DEFAULT_ONLY.
     */
    public static boolean isIntentAvailable(Context context, String type) {
        Intent intent = new Intent(type);
        final PackageManager mgr = context.getPackageManager();
        List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    final void openPDF(PhotoData pd) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".provider", new File(pd.filePath));
        } else {
            uri = Uri.fromFile(new File(pd.filePath));
        }

        target.setDataAndType(uri,"application/pdf");
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            getActivity().startActivity(target);
        } catch (ActivityNotFoundException e) {
            Util.showDialog(getActivity(), "Cannot Open File", "There is no app registered to handle the type of file specified. Please install an Application which can open this file.", "OK", null, null, true);
        }
    }

    /**
     * Overlays the crop editor on the activity's root content view in free crop mode. The cropped
     * result comes back through handleCroppedImage rather than through onActivityResult.
     */
    private void passSelectedImageToImageEditor(Uri bitmapUri){
        ImageEditorFragment fragment = ImageEditorFragment.Companion.newInstance(bitmapUri.toString(), CropImageView.CropMode.FREE, 1F, true);
        fragment.setSuccessCroppedHandler(this::handleCroppedImage);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Debounce: a click within 1000 ms of the previous accepted click is dropped.
        // mLastClickTime starts at 0, so the first click always passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (lastFocusEditText != null)
            lastFocusEditText.clearFocus();
        switch (view.getId()) {
            case R.id.submit_direct_button:
                directSubmitForm();
                break;

            case R.id.noteButton:
            case R.id.noteInfoButton:
            case R.id.notesButton:
                // The three notes controls all open the same notes screen with the task id, flow
                // type and status.
                Intent intent = new Intent(mContext, NotesActivity.class);
                intent.putExtra("TASK_ID_KEY", stringTaskID);
                intent.putExtra("NOTE_FLOWTYPE", moduleType);
                intent.putExtra("NOTE_STATUS", status);
                mContext.startActivity(intent);
                break;
            case R.id.attach_button:
                // At most five attachments. With five items already in the strip, the picker is
                // not opened and a dialog shows the limit instead.
                if (photoDatas != null && photoDatas.size() >= 5) {
                    String msg = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
                    Util.showDialog(mContext, "", msg, this.getResources().
                            getString(R.string.ok), null, null, true);
                    return;
                }

                openImageSelector();
                break;
            case R.id.submit_button:
                // In Return mode, an expense detail id wins over a task id. With a task id, the
                // action is "submit" on the existing task; with neither, the form is submitted as
                // new.
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                    if (expenseDetailID != null) {
                        postExpense();
                        break;
                    } else if (stringTaskID != null) {
                        processExistingTask(view.getId());
                        break;
                    } else
                        submitForm();
                    return;
                } else {
                    // With no attachments, and if checkForAttachment agrees, the user confirms
                    // through a dialog before continuing. All three paths then make the same
                    // choice: postExpense only when the intent has BATCH_ADD set to true and
                    // ADDING_IN_RETURNED_ITEM is not true, otherwise submitForm. For example,
                    // BATCH_ADD=true without ADDING_IN_RETURNED_ITEM calls postExpense, while
                    // BATCH_ADD=false calls submitForm.
                    if (photoDatas == null || photoDatas.isEmpty()) {
                        if (checkForAttachment()) {
                            Util.showDialog(mContext,
                                    "",
                                    getResources().getString(R.string.no_attachment),
                                    getResources().getString(R.string.ok),
                                    getResources().getString(R.string.cancel),
                                    new DialogNotificationListener() {
                                        @Override
                                        public void onOk() {
                                            if (getActivity().getIntent().hasExtra("BATCH_ADD")) {

                                                boolean returned = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
                                                if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) && !returned) {

                                                    postExpense();
                                                } else {
                                                    submitForm();
                                                }
                                            } else {
                                                submitForm();
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, true);

                        } else {
                            if (getActivity().getIntent().hasExtra("BATCH_ADD")) {

                                boolean returned = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
                                if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) && !returned) {

                                    postExpense();
                                } else {
                                    submitForm();
                                }
                            } else {
                                submitForm();
                            }
                        }
                    } else {
                        if (getActivity().getIntent().hasExtra("BATCH_ADD")) {

                            boolean returned = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
                            if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) && !returned) {

                                postExpense();
                            } else {
                                submitForm();
                            }
                        } else {
                            submitForm();
                        }
                    }
                }
                break;
            case R.id.approve_button:
                processExistingTask(view.getId());
                break;
            case R.id.show_past_button:
                showPast();
                break;
            case R.id.cancel_button:
                processExistingTask(view.getId());
                break;
            case R.id.reject_button:
                processExistingTask(view.getId());
                break;
            case R.id.return_button:
                processExistingTask(view.getId());
                break;
        }
    }

    /**
     * Empty in this class. onClick calls it for batch additions and for Return mode when an
     * expense detail id is set.
     */
    public void postExpense() {
    }

    /**
     * Empty in this class. The direct-submit button calls it.
     */
    public void directSubmitForm() {
    }

    /**
     * Maps the pressed button to a server action: approve to "agree", reject to "reject", return
     * to "moreinfo", submit to "submit" and cancel to "cancel". Any other id leaves the action
     * null. The action, the optional form JSON and the notes are then posted for stringTaskID.
     * Only after the server reports success are the new attachments uploaded, split into pictures,
     * videos and PDFs.
     */
    public void processExistingTask(int actionButtonResId) {

        String action = null;
        switch (actionButtonResId) {
            case R.id.approve_button:
                action = "agree";
                break;
            case R.id.reject_button:
                action = "reject";
                break;
            case R.id.return_button:
                action = "moreinfo";
                break;
            case R.id.submit_button:
                action = "submit";
                break;
            case R.id.cancel_button:
                action = "cancel";
                break;
        }

        String formDataJSONEncoded = null;
        // In Return mode the edited form must go along with the action. A null from gatherFormData
        // ends the call before any request, and this class's own gatherFormData always returns
        // null.
        if (shouldSendFormDataInProcessTask()) {
            formDataJSONEncoded = gatherFormData(true);
            if (formDataJSONEncoded == null) {
                return;
            }
        }

        final ArrayList<Uri> imageArray = new ArrayList<>();
        if (newPhotoDatas != null) {
            for (PhotoData photoData : newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                    imageArray.add(photoData.mUri);
                }
            }
        }

        final ArrayList<Uri> videoArray = new ArrayList<>();
        if (newPhotoDatas != null) {
            for (PhotoData photoData : newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
                    videoArray.add(photoData.videoUri);
                }
            }
        }

        // PDFs without a local filePath are skipped, since there is no file to upload.
        final ArrayList<File> pdfFiles = new ArrayList<>();
        if (newPhotoDatas != null) {
            for (PhotoData photoData : newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.PDF && photoData.filePath != null) {
                    File file = new File(photoData.filePath);
                    pdfFiles.add(file);
                }
            }
        }

        // action holds one of the string literals assigned above, and identical literals are the
        // same interned object, so this is true exactly when the cancel button was pressed.
        // Cancelling requires non-empty notes.
        if (action == "cancel") {
            HashMap<String, String> paraNames = new HashMap<>();
            paraNames.put(getResources().getString(R.string.general_notes), notesLabel.getText().toString());
            String faultFields = emptyTextFieldCheck(paraNames);
            if (faultFields != null) {
                String errorMsg = getResources().getString(R.string.please_fill_message_compile)
                        + "\n" + faultFields;


                Util.showDialog(mContext, "", errorMsg, this.getResources().
                        getString(R.string.ok), null, null, true);
                return;
            }
        }
        showLoadingDialogue(getResources().getString(R.string.please_wait));
        ZalviriaWebService.sharedInstance(mContext).processTaskID(stringTaskID, action,
                moduleType, formDataJSONEncoded,
                notesLabel.getText().toString(), NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                    @Override
                    public void onFailure(final Object object) {
                        // On failure the server's message is shown, and pressing OK closes the
                        // activity.
                        loadingDialog.dismiss();
                        String errorMsg = object.toString();
                        Util.showDialog(mContext, "", errorMsg, getResources().
                                getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                getActivity().finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        loadingDialog.dismiss();
                        final ZalviriaProcessTaskResponse response = (ZalviriaProcessTaskResponse) object;
                        String alertMsg;
                        if (response != null) {
                            alertMsg = response.procinfo;
                            // Uploads start only when procresult equals "true", ignoring case.
                            // Each of the three uploads reuses the single loadingDialog, so the
                            // first upload to finish closes the dialog for all of them. The result
                            // dialog below is shown at the same time as the uploads, not after
                            // them.
                            if (response.procresult != null && response.procresult.equalsIgnoreCase("true")) {

                                if (imageArray.size() > 0) {
                                    showLoadingDialogue(getResources()
                                            .getString(R.string.fetching_expense_message));
                                    ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(stringTransactionID, null,
                                            NetworkUtil.getServerUrl(getActivity()), stringTaskID, imageArray, moduleName, new WebServiceListener() {
                                                @Override
                                                public void onFailure(Object object) {
                                                    if (loadingDialog != null)
                                                        loadingDialog.dismiss();
                                                    Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                                            getResources().getString(R.string.ok), null, null, true);

                                                }

                                                @Override
                                                public void onSuccess(Object object) {
                                                    if (loadingDialog != null)
                                                        loadingDialog.dismiss();
                                                }
                                            });
                                } else {
                                    // No pictures to upload, so the dialog from the action request
                                    // is closed here. The video or PDF branches may show it again.
                                    loadingDialog.dismiss();
                                }

                                if (videoArray.size() > 0) {
                                    showLoadingDialogue(getResources()
                                            .getString(R.string.fetching_expense_message));
                                    ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(stringTransactionID, null, NetworkUtil.getServerUrl(getActivity()),
                                            stringTaskID, videoArray, moduleName, new WebServiceListener() {
                                                @Override
                                                public void onFailure(Object object) {
                                                    loadingDialog.dismiss();
                                                    Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                                            getResources().getString(R.string.ok), null, null, true);
                                                }

                                                @Override
                                                public void onSuccess(Object object) {
                                                    loadingDialog.dismiss();
                                                }
                                            });

                                }

                                if (pdfFiles.size() > 0) {
                                    showLoadingDialogue(getResources()
                                            .getString(R.string.fetching_expense_message));
                                    ZalviriaWebService.sharedInstance(mContext).submitPDFsForTaskID(stringTransactionID, null, NetworkUtil.getServerUrl(getActivity()),
                                            stringTaskID, pdfFiles, moduleName, new WebServiceListener() {
                                                @Override
                                                public void onFailure(Object object) {
                                                    loadingDialog.dismiss();
                                                    Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                                            getResources().getString(R.string.ok), null, null, true);
                                                }

                                                @Override
                                                public void onSuccess(Object object) {
                                                    // Pending external attachments are cleared only
                                                    // after the PDF upload succeeds, so a failed upload
                                                    // keeps them in AttachmentManager.
                                                    AttachmentManager.getSharedInstance().clearAttachments();
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                }
                            }
                        } else {
                            alertMsg = getResources().getString(R.string.failed);
                        }


                        Util.showDialog(mContext, "", alertMsg, getResources().
                                getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                // The screen closes unless the server explicitly returned "false".
                                // A null response also closes the screen.
                                if (response == null || !"false".equalsIgnoreCase(response.procresult)) {
                                    getActivity().finish();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);
                    }
                });
    }

    /**
     * Empty in this class. onClick calls it for new submissions and for Return mode without a task
     * or expense id.
     */
    public void submitForm() {
    }

    /**
     * Does nothing without a task id. Otherwise it shows the loading dialog and loads the task
     * details; handleTaskDetailsList continues with the attachments.
     */
    public void downloadTask() {
        if (stringTaskID == null) {
            return;
        }
        showLoadingDialogue(getResources().getString(R.string.fetching_general_message));
        ZalviriaWebService.manager(mContext).downloadTaskDetails(stringTaskID)
                .subscribe(this::handleTaskDetailsList
                        , this::handleTaskDetailsError);
    }

    /**
     * Finds the home-screen permission that matches moduleType, and for expenses also
     * expenseModuleType, then requests the form settings for that permission and submitter.
     * Without user permissions, or when no matching permission exists, nothing is requested. Any
     * exception, for example from a null expenseModuleType in the inner switch, is caught and only
     * printed.
     */
    public void getRequiredFields() {
        try {
            if (LoginManager.sharedInstance().get_userPermissions() == null) {
                return;
            }

            ArrayList<WWWPermission> permissionArray = LoginManager.sharedInstance().get_userPermissions().getHomePermissions();

            // Flow types not listed below keep kHomeInvalid, so the lookup uses that type.
            HomeModel.HomeModelType type = HomeModel.HomeModelType.kHomeInvalid;

            switch (moduleType) {
                case WWWFlownameBusinessTrip:
                    type = HomeModel.HomeModelType.kHomeTravel;
                    break;
                case WWWFlownameLeave:
                    type = HomeModel.HomeModelType.kHomeLeave;
                    break;
                case WWWFlownameOTPermission:
                case WWWFlownameOvertime:
                    type = HomeModel.HomeModelType.kHomeOvertime;
                    break;
                case WWWFlownameRequisition:
                    type = HomeModel.HomeModelType.kHomeRequisition;
                    break;
                case WWWFlownameTimePunchcard:
                    type = HomeModel.HomeModelType.kHomePunchcard;
                    break;
                case WWWFlownameTimeTrack:
                    type = HomeModel.HomeModelType.kHomeTimeTrack;
                    break;
                case WWWFlownameTransport:
                    type = HomeModel.HomeModelType.kHomeTransport;
                    break;
                case WWWFlownameTravelPlus:
                    type = HomeModel.HomeModelType.kHomeTravelPlus;
                    break;
                case WWWFlownameExpense:
                    switch (expenseModuleType) {
                        case WWWExpenseDaily:
                            type = HomeModel.HomeModelType.kHomeExpense;
                            break;
                        case WWWExpenseTransport:
                            type = HomeModel.HomeModelType.kHomeTransport;
                            break;
                        case WWWExpenseTravel:
                            type = HomeModel.HomeModelType.kHomeTravelExpense;
                            break;
                        case WWWExpenseMedical:
                            type = HomeModel.HomeModelType.kHomeMedical;
                            // Only a new medical claim in Submit mode gets its own activity title.
                            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
                                getActivity().setTitle(getResources().getString(R.string.ITEM_MEDICAL_CLAIM));
                            }
                            break;
                        case WWWExpenseFlexi:
                            type = HomeModel.HomeModelType.kHomeFlexiExpense;
                            break;
                        case WWWExpenseFlexiPlus:
                            type = HomeModel.HomeModelType.kHomeFlexiExpensePlus;
                            break;
                        default:
                            type = HomeModel.HomeModelType.kHomeExpense;
                            break;
                    }
                    break;
                default:
                    break;
            }
            WWWPermission permission = HomeModel.getPermissionInArray(permissionArray, type);
            if (permission != null)
                ZalviriaWebService.manager(mContext).formInitialSettings(permission.permissionId(), submitterID)
                        .subscribe(this::handleRequiredFieldsLoaded
                                , BaseFragment::handleFormSettingsError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the past business trips screen. It passes the owner of the loaded task as "refaccount"
     * when the task details have been applied; otherwise no account is passed.
     */
    private void showPast() {
        Intent pastBusinessTripIntent = new Intent(mContext, PastBusinessTripActivity.class);
        if (zalviriaGetFormDetailsResponse != null) {
            String userid = zalviriaGetFormDetailsResponse.owner;
            if (userid != null) {
                pastBusinessTripIntent.putExtra("refaccount", userid);
            }
        }
        mContext.startActivity(pastBusinessTripIntent);
    }

    /**
     * Reuses the dialog and only changes its message, so a later call replaces the text of a
     * dialog that is already showing. The dialog is not shown once the fragment has no activity.
     */
    public void showLoadingDialogue(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.getDefaultProgressDialog(mContext);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (getActivity() != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialogue() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns null when every value is non-empty. Otherwise it returns the keys of the empty or
     * null values, each followed by a newline. For example, {"Notes": ""} gives "Notes\n". HashMap
     * order decides the order of the keys.
     */
    public String emptyTextFieldCheck(HashMap<String, String> paramNames) {

        String fault = null;
        for (Map.Entry<String, String> entry : paramNames.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.length() < 1) {
                if (fault == null)
                    fault = "";
                fault = fault + key + "\n";
            }
        }
        return fault;
    }

    /**
     * Only stores the details in this class. handleDownloadedPhotos and handleTaskDetailsList may
     * call it several times for one task.
     */
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse obj) {
        zalviriaGetFormDetailsResponse = obj;
    }


    /**
     * Shows the buttons that fit the mode. Submit hides the notes area; the other modes show it.
     * Return relabels submit as resubmit and offers cancel. Approve and ReadOnly lock the inputs
     * through disableAllEditView, so globalView must already hold the root ViewGroup. For
     * requisition flows the attach button is left as the layout sets it.
     */
    public void applyInterfaceMode() {
        switch (interfaceMode) {
            case WWWInterfaceModeSubmit:
                setGone(notesLayout, true);
                submitButton.setVisibility(View.VISIBLE);
                approveButton.setVisibility(View.GONE);
                rejectButton.setVisibility(View.GONE);
                returnButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                if (moduleType != WWWFlownameRequisition) {
                    attachButton.setVisibility(View.VISIBLE);
                    imageProgressBar1.setVisibility(View.GONE);
                }
                break;
            case WWWInterfaceModeReturn:
                setGone(notesLayout, false);
                submitButton.setVisibility(View.VISIBLE);
                approveButton.setVisibility(View.GONE);
                rejectButton.setVisibility(View.GONE);
                returnButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                submitButton.setText(this.getResources().getString(R.string.re_submit));
                if (moduleType != WWWFlownameRequisition) {
                    attachButton.setVisibility(View.VISIBLE);
                }
                break;
            case WWWInterfaceModeApprove:
                setGone(notesLayout, false);
                submitButton.setVisibility(View.GONE);
                approveButton.setVisibility(View.VISIBLE);
                rejectButton.setVisibility(View.VISIBLE);
                returnButton.setVisibility(View.VISIBLE);
                if (moduleType != WWWFlownameRequisition) {
                    attachButton.setVisibility(View.GONE);
                }
                cancelButton.setVisibility(View.GONE);
                disableAllEditView((ViewGroup) globalView);
                break;
            case WWWInterfaceModeReadOnly:
                setGone(notesLayout, false);
                // Read-only mode swaps the editable notes field for a plain text label.
                notesLabel.setInputType(InputType.TYPE_NULL);
                notesLabel.setVisibility(View.GONE);
                notesInfoLabel.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                approveButton.setVisibility(View.GONE);
                rejectButton.setVisibility(View.GONE);
                returnButton.setVisibility(View.GONE);
                if (moduleType != WWWFlownameRequisition) {
                    attachButton.setVisibility(View.GONE);
                }
                cancelButton.setVisibility(View.GONE);
                disableAllEditView((ViewGroup) globalView);

                break;
        }
    }

    public boolean shouldSendFormDataInProcessTask() {
        return interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn;
    }

    /**
     * Returns true in this class, so an empty attachment list always asks for confirmation before
     * submitting.
     */
    public boolean checkForAttachment() {
        return true;
    }

    /**
     * The checkMandatory flag is true when called from processExistingTask.
     */
    public String gatherFormData(boolean checkMandatory) {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * true hides the view with GONE and false makes it VISIBLE. A null view is ignored.
     */
    public void setGone(View view, boolean flag) {
        if (view != null) {
            if (flag) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * setVideo, setPdf and setImage all append to photoDatas and then set a new PhotoAdapter, so
     * the strip is rebuilt on every addition.
     */
    public void setVideo(Uri videoUri) {
        photoDatas.add(new PhotoData(videoUri));
        imageProgressBar1.setVisibility(View.GONE);
        attachmentPhoto.setAdapter(new PhotoAdapter(mContext, photoDatas, this));
    }

    public void setPdf(String pdfName) {
        photoDatas.add(new PhotoData(pdfName));
        imageProgressBar1.setVisibility(View.GONE);
        attachmentPhoto.setAdapter(new PhotoAdapter(mContext, photoDatas, this));
    }

    /**
     * photoUrl and photoName are null for local captures and crops. They are set only for images
     * downloaded from the server.
     */
    public void setImage(Uri imageUri, Bitmap photo, String photoUrl, String photoName) {
        PhotoData photoData = new PhotoData(imageUri, photo);
        photoData.photoName = photoName;
        photoData.setNetworkUrl(photoUrl);
        photoDatas.add(photoData);
        if (imageProgressBar1 != null)
            imageProgressBar1.setVisibility(View.GONE);
        attachmentPhoto.setAdapter(new PhotoAdapter(mContext, photoDatas, this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop unregisters the receiver, so it is registered again on every start.
        if (fileDownloadReceiver == null) {
            initializeReceiver();
        }
        getActivity().registerReceiver(fileDownloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    /**
     * Substring match against the downloaded names. For example, downloadedPhoto ["123_a.png"] and
     * photoName "a.png" gives true. Returns false before any download has run.
     */
    public boolean isDeletePicture(String photoName) {
        if (downloadedPhoto == null)
            return false;
        for (String str : downloadedPhoto) {
            if (str.contains(photoName))
                return true;
        }
        return false;
    }

    /**
     * Empty in this class. showPhotoImageOption calls it with the file name before any server
     * deletion.
     */
    public void deletePicture(String photoName) {
    }

    /**
     * The screen's role for the current task. onCreate defaults to Submit and takes the intent's
     * value only when a task id is present.
     */
    public enum WWWInterfaceMode {
        WWWInterfaceModeSubmit,
        WWWInterfaceModeApprove,
        WWWInterfaceModeReadOnly,
        WWWInterfaceModeReturn,
    }

    /**
     * Receives DOWNLOAD_COMPLETE broadcasts; onStart registers it and onStop unregisters it.
     */
    private BroadcastReceiver fileDownloadReceiver;
    /**
     * Id of the last queued download, returned by DownloadManager.enqueue. The receiver below
     * reads its own id from the broadcast instead.
     */
    private long enqueue;
    private DownloadManager downloadManager;
    /**
     * Form settings are requested only when the intent supplied a flow type. PDFs waiting in
     * AttachmentManager are merged on every activity creation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (moduleType != null) {
            getRequiredFields();
        }
        updateLayoutForExternalAttachments();
    }

    /**
     * Queues a download over Wi-Fi or mobile data into the app's external Downloads folder. A null
     * name, or a name that would resolve outside the external directory, is ignored. fileName is
     * stored so the completion receiver can find the file and open it.
     */
    public void downloadFile(String url,String fileName){
        String root = Util.getExternalDirectory(getContext()).toString();
        if (fileName == null || !isInsideDirectory(new File(root), new File(root, fileName))) {
            return;
        }
        // onStop may have set loadingDialog to null, so showLoadingDialogue recreates it when
        // needed.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            showLoadingDialogue(getResources().getString(R.string.please_wait));
        }
        File file = new File(root);
        if(!file.exists()){
            file.mkdirs();
        }
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uris = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uris);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("Downloading File")
                .setDestinationInExternalFilesDir(getContext(),Environment.DIRECTORY_DOWNLOADS,fileName);
        this.fileName = fileName;
        enqueue = downloadManager.enqueue(request);
    }

    public void initializeReceiver() {
        fileDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // From Android N on, the file is opened through a FileProvider URI built
                        // from the stored fileName; earlier versions use DownloadManager's URI for
                        // the completed download id.
                        String root = Util.getExternalDirectory(getContext()).toString() + "/" + fileName;
                        File file = new File(root);
                        uri= FileProvider.getUriForFile(mContext,mContext.getApplicationInfo().packageName+".provider",file);
                    }else {
                        uri = downloadManager.getUriForDownloadedFile(referenceId);
                    }
                    try {
                        FileOpen.openFile(getActivity(),uri);
                        // The dialog is hidden only after a successful open. On an IOException it
                        // stays until onStop or a later hide.
                        hideLoadingDialogue();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(),"There is some problem with the file.",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // The try block covers unregistering a receiver that is not registered, which throws
        // IllegalArgumentException, for example when onStart's registration did not complete.
        if (fileDownloadReceiver != null) {
            try {
                getActivity().unregisterReceiver(fileDownloadReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Set to null so the next showLoadingDialogue builds a fresh dialog for the restarted
            // screen.
            loadingDialog = null;
        }
    }


    /**
     * Request codes that onActivityResult uses to tell the four picker and capture results apart.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int SELECT_PHOTO = 100;
    private static final int SELECT_VIDEO = 200;
    private static final int RECORD_VIDEO = 300;
    /**
     * Target URI of the current camera photo or video capture, kept until onActivityResult reads
     * it for TAKE_PICTURE or RECORD_VIDEO.
     */
    private Uri mUri;
    private Bitmap mPhoto;

    public void openImageSelector() {
        showPhotoDialogueList();
    }

    private void showPhotoDialogueList() {
        // The order of these four entries must match the case indices 0 to 3 in the click handler
        // below.
        ArrayList<String> dialogueList = new ArrayList<>();
        String photo_album = getResources().getString(R.string.photo_album);
        dialogueList.add(photo_album);
        dialogueList.add(getResources().getString(R.string.take_photo));
        dialogueList.add(getResources().getString(R.string.video));
        dialogueList.add(getResources().getString(R.string.take_video));

        String[] items = Arrays.copyOf(dialogueList.toArray(), dialogueList.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.select_picture_source));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
                        break;
                    case 1:
                        // The capture is written to a new file "photo<milliseconds>.jpg" in the
                        // external directory, and its URI is kept in mUri because the camera
                        // result carries no data when EXTRA_OUTPUT is set.
                        File fileName = new File(Util.getExternalDirectory(getActivity()),
                                "photo" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(getActivity(),
                                    getActivity().getApplicationInfo().packageName + ".provider", fileName);
                        } else {
                            uri = Uri.fromFile(fileName);
                        }
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        mUri = uri;
                        startActivityForResult(camera, TAKE_PICTURE);
                        break;
                    case 2:
                        Intent photoPickerIntent2 = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent2.setType("video/*");
                        startActivityForResult(photoPickerIntent2, SELECT_VIDEO);
                        break;
                    case 3:
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        File recordFileName = new File(Util.getExternalDirectory(getActivity()),
                                "photo" + String.valueOf(System.currentTimeMillis()) + ".mp4");
                        Uri recordUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            recordUri = FileProvider.getUriForFile(getActivity(),
                                    getActivity().getApplicationInfo().packageName + ".provider", recordFileName);
                        } else {
                            recordUri = Uri.fromFile(recordFileName);
                        }
                        mUri = recordUri;
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, recordUri);
                        // Quality 1 asks for high-quality video, and recording stops after 45
                        // seconds.
                        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 45);
                        startActivityForResult(takeVideoIntent, RECORD_VIDEO);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * The three checks are independent, not exclusive. A local item opens the option dialog; a PDF
     * known only by name has its URL fetched and is downloaded; a video opens the video player.
     */
    @Override
    public void onItemClick(View v, int position, PhotoAdapter.SimpleViewHolder photoAdapter) {
        if (photoDatas.get(position).mUri != null || photoDatas.get(position).filePath != null) {
            showPhotoImageOption(position);
        }

        if ((photoDatas.get(position).filePath == null) && (photoDatas.get(position).dataType == PhotoData.PhotoDataType.PDF) && (photoDatas.get(position).pdfName != null)) {
            final String name = photoDatas.get(position).pdfName;
            ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoDatas.get(position).pdfName, true, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                @Override
                public void onFailure(Object object) {

                }

                @Override
                public void onSuccess(Object object) {
                    // A failed URL lookup is ignored, so tapping a remote PDF then does nothing
                    // visible.
                    if (object != null)
                        downloadFile((String) object, name);
                }
            });
        }

        if (photoDatas.get(position).dataType == PhotoData.PhotoDataType.VIDEO) {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("VIDEO_URI", photoDatas.get(position).videoUri.toString());
            startActivity(intent);
        }
    }

    private long mLastClickTime = 0;

    /**
     * Converts the strip position into an index in newPhotoDatas, assuming new items sit after the
     * downloaded ones at the end of photoDatas. For example, with 5 items in photoDatas and 2 of
     * them new, position 3 maps to 3-(5-2)=0. Downloaded items map to negative indices and are not
     * removed. Without newPhotoDatas every position maps below zero.
     */
    private void showPhotoImageOption(final int position) {
        int newPhotoRemovePos = position;
        if (newPhotoDatas != null) {
            newPhotoRemovePos -= (photoDatas.size() - newPhotoDatas.size());
        } else {
            newPhotoRemovePos -= photoDatas.size();
        }
        final int finalNewPhotoRemovePos = newPhotoRemovePos;
        String enlarge_image = getResources().getString(R.string.enlarge_image);
        String delete_image = getResources().getString(R.string.delete_image);
        ArrayList<String> dialogueList = new ArrayList<>();
        dialogueList.add(enlarge_image);
        // Delete appears only when the screen is still editable, so in Approve and ReadOnly mode
        // the dialog offers only enlarge.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)
            dialogueList.add(delete_image);
        String[] items = Arrays.copyOf(dialogueList.toArray(), dialogueList.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.general_select);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        PhotoData pd = photoDatas.get(position);
                        if (pd.dataType == PhotoData.PhotoDataType.PICTURE) {
                            // A picture with a large network URL is shown from the server.
                            // Otherwise the local URI goes to the preview screen.
                            String url = pd.getLargeNetworkUrl();
                            if (url != null) {
                                Intent intent = new Intent(getContext(), PhotoActivity.class);
                                Uri uri = Uri.parse(url);
                                intent.putExtra("PHOTO_PATH", uri);
                                getContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
                                intent.putExtra("IMAGECONTENT", pd.mUri);
                                mContext.startActivity(intent);
                            }
                        } else if (pd.dataType == PhotoData.PhotoDataType.PDF) {
                            openPDF(pd);
                        }

                        break;
                    case 1:
                        if (newPhotoDatas != null) {
                            if (finalNewPhotoRemovePos >= 0) {
                                newPhotoDatas.remove(finalNewPhotoRemovePos);
                            }
                        }

                        PhotoData toDelete = photoDatas.get(position);
                        // PDFs are removed by value from both lists and from AttachmentManager, so
                        // a PDF added from an external attachment is not merged again later.
                        if (toDelete.dataType == PhotoData.PhotoDataType.PDF) {
                            photoDatas.remove(toDelete);
                            newPhotoDatas.remove(toDelete);
                            AttachmentManager.getSharedInstance().deleteAttachment(toDelete,getActivity());
                        } else {
                            // Rebuilds the file name from the URI path, for example
                            // /storage/x/photo123.jpg gives "photo123.jpg". Only names that match
                            // a downloaded attachment are deleted on the server, and the result of
                            // that request is ignored.
                            String deletePhotoName = FilenameUtils.getBaseName(toDelete.mUri.getPath());
                            String photoName = deletePhotoName + "." + FilenameUtils.getExtension(toDelete.mUri.getPath());
                            deletePicture(photoName);

                            if (isDeletePicture(photoName)) {
                                ZalviriaWebService.manager(mContext).deletePhoto(moduleName, photoName)
                                        .subscribe(response -> {
                                                }
                                                , throwable -> {
                                                });
                            }

                            photoDatas.remove(position);
                            attachmentPhoto.setAdapter(new PhotoAdapter(mContext, photoDatas, BaseFragment.this));
                        }


                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * A result code of 0 is Activity.RESULT_CANCELED, so a cancelled picker or capture does
     * nothing. Every path shows the new item, but it is queued for upload only in Submit or Return
     * mode. Gallery photos go through the crop editor, and the editor's handler adds them instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case SELECT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedVideo = imageReturnedIntent.getData();
                    setVideo(selectedVideo);
                    if (newPhotoDatas == null) {
                        newPhotoDatas = new ArrayList<PhotoData>();
                    }
                    if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn
                            || interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
                        PhotoData pd = new PhotoData(selectedVideo);
                        newPhotoDatas.add(pd);
                    }
                }
                break;

            case SELECT_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri selectedImage = imageReturnedIntent.getData();
                    passSelectedImageToImageEditor(selectedImage);
                }
                break;
            case RECORD_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    setVideo(mUri);
                    if (newPhotoDatas == null) {
                        newPhotoDatas = new ArrayList<PhotoData>();
                    }
                    if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn
                            || interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
                        PhotoData pd = new PhotoData(mUri);
                        newPhotoDatas.add(pd);
                    }
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Notifies observers of the capture URI, then decodes it with Util.decodeUri
                    // (passing 400) to show it. A decode failure shows its message in a toast and
                    // adds nothing.
                    mContext.getContentResolver().notifyChange(mUri, null);
                    ContentResolver cr = mContext.getContentResolver();
                    try {
                        mPhoto = Util.decodeUri(getActivity(), mUri, 400);

                        setImage(mUri, mPhoto, null, null);

                        if (newPhotoDatas == null) {
                            newPhotoDatas = new ArrayList<PhotoData>();
                        }

                        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn
                                || interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
                            PhotoData pd = new PhotoData(mUri, mPhoto);
                            newPhotoDatas.add(pd);
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDateSelected() {

    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only warns when a permission is denied; nothing else happens.
        if (!report.areAllPermissionsGranted()) {
            Toast.makeText(getContext(), "ERROR SYSTEM WILL CRASH IF YOU DO NOT ALLOW PERMISSION", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

    }

    /**
     * All intent values are read here, before the view exists. interfaceMode starts as Submit and
     * is replaced by the intent's mode only when a task id is present. The download receiver is
     * created here so onStart can register it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        photoDatas = new ArrayList<>();

        interfaceMode = WWWInterfaceMode.WWWInterfaceModeSubmit;

        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra(TASK_ID_KEY)) {
                stringTaskID = getActivity().getIntent().getExtras().getString(TASK_ID_KEY);

                // With two or more pipes the prefix is the last segment; otherwise it is the text
                // before the first pipe. For example, "A|B|C" gives "C", "A|B" gives "A", and an
                // id without any pipe is kept whole.
                if (StringUtils.countMatches(stringTaskID, "|") > 1) {
                    taskIDPrefix = StringUtils.substringAfterLast(stringTaskID, "|");
                } else {
                    taskIDPrefix = StringUtils.substringBefore(stringTaskID, "|");
                }


                interfaceMode = (WWWInterfaceMode) getActivity().getIntent().getSerializableExtra(INTERFACE_MODE_KEY);
            }
        }

        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra(USERID)) {
                userid = getActivity().getIntent().getStringExtra(USERID);
            }
        }

        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra(SUBMITTER_ID_KEY)) {
                submitterID = getActivity().getIntent().getExtras().getString(SUBMITTER_ID_KEY);

            }
        }

        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra(STATUS)) {
                status = getActivity().getIntent().getExtras().getInt(STATUS);

            }
        }

        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra(FLOWTYPE)) {
                moduleType = (WWWFlownames) getActivity().getIntent().getExtras().getSerializable(FLOWTYPE);

            }
        }

        initializeReceiver();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The local receiver is registered only in the editable modes. onDestroy repeats the same
        // test, so the pair stays balanced only if interfaceMode stays on the same side of that
        // test.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode ==WWWInterfaceMode.WWWInterfaceModeReturn) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    externalAttachmentsBroadcastReceiver, new IntentFilter("externalAttachmentsUpdated")
            );
        }

        // An empty submitter means the current user is submitting, so the login account is used
        // instead.
        if (submitterID.equalsIgnoreCase("")) {
            submitterID = ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount();
        }
    }

    @Override
    public void onDestroy() {
        WWWInterfaceMode interfaceMode = this.interfaceMode;
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                    externalAttachmentsBroadcastReceiver
            );
        }

        super.onDestroy();
    }

    /**
     * Merges PDFs queued in AttachmentManager into the strip and into the upload list. When the
     * screen does not support external attachments but is editable and PDFs are waiting, it only
     * shows a toast. In Approve or ReadOnly mode it does nothing. The broadcast receiver below
     * runs it again whenever the attachments change.
     */
    private void updateLayoutForExternalAttachments() {
        if (!this.isExternalAttachmentSupport &&
                (this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit ||
                        this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)
                && AttachmentManager.getSharedInstance().getAttachments().size() > 0
        ) {
            Toast.makeText(getActivity(), "PDF upload is not allowed in this application.", Toast.LENGTH_SHORT).show();
            return;
        }


        if (this.isExternalAttachmentSupport) {

            if (
                    this.isExternalAttachmentSupport &&
                            (this.interfaceMode != WWWInterfaceMode.WWWInterfaceModeSubmit
                                    &&
                                    this.interfaceMode != WWWInterfaceMode.WWWInterfaceModeReturn)
            ) {

                // Flow is in read-only or approval mode.
                return;
            }

            // The five-item limit is checked against the strip before the merge; when the strip is
            // full, nothing is merged.
            if (this.photoDatas != null && this.photoDatas.size() >= 5) {
                String msg = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
                Util.showDialog(mContext, "", msg, this.getResources().
                        getString(R.string.ok), null, null, true);
                return;
            }

            if (this.newPhotoDatas == null) {
                this.newPhotoDatas = new ArrayList<PhotoData>();
            }

            // Iterates over a copy, so changes made to AttachmentManager's list during the loop
            // cannot disturb the iteration.
            ArrayList<PhotoData> attachments = new ArrayList<>(AttachmentManager.getSharedInstance().getAttachments());

            for (PhotoData pd : attachments) {
                if ((this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn ||
                        this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit)
                        && pd.dataType == PhotoData.PhotoDataType.PDF
                ) {
                    // The contains checks keep a PDF from being added twice when this method runs
                    // again after a later broadcast.
                    if (!this.photoDatas.contains(pd)) {
                        this.photoDatas.add(pd);
                    }
                    if (!this.newPhotoDatas.contains(pd)) {
                        this.newPhotoDatas.add(pd);
                    }
                }
            }
            if(this.imageProgressBar1 != null)
                this.imageProgressBar1.setVisibility(View.GONE);
            this.attachmentPhoto.setAdapter(new PhotoAdapter(this.mContext, this.photoDatas, this));
        }
    }

    private BroadcastReceiver externalAttachmentsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            updateLayoutForExternalAttachments();
        }
    };

    /**
     * Rebuilds the strip from only the locally added attachments, dropping the downloaded ones. If
     * nothing was added locally, the strip ends up empty.
     */
    public void clearAttachement() {

        this.photoDatas.clear();

        if (this.newPhotoDatas != null) {
            this.photoDatas.addAll(this.newPhotoDatas);
        }

        if (this.attachmentPhoto != null) {
            this.attachmentPhoto.setAdapter(new PhotoAdapter(this.mContext, this.photoDatas, this));
        }
    }
}
