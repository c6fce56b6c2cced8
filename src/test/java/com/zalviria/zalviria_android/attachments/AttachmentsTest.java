/*
 * Drives attachment flows end to end in Robolectric and checks both the screens and what the
 * StandInSession rule's server has stored. clearWithAlbumPhoto clears a checklist task with an
 * album photo, and later tests reuse it to reopen the task or remove the photo. check and
 * storedFiles read the task's check record and its files from session.server. The leave-form tests
 * pick a photo, press the image editor's Next and wait until the attachment list holds one row.
 * The last tests check that the shared AttachmentManager keeps five of six added entries, and that
 * a recorded video is added when the camera returns no data.
 */
package com.zalviria.zalviria_android.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quamevik.zalviria.AttachmentsLayout;
import com.quamevik.zalviria.PhotoData;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.LeaveActivity;
import com.zalviria.zalviria_android.activity.TaskListActivity;
import com.zalviria.zalviria_android.checklist.ChecklistTest;
import com.zalviria.zalviria_android.database.WFDatabase;
import com.zalviria.zalviria_android.global.AttachmentManager;
import com.zalviria.zalviria_android.leave.LeaveTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

/**
 * Attachments against the stand-in. On the clearing dialog of a checklist task: a photo from the
 * album is uploaded with the task, shows again when the task is reopened, and removing it deletes
 * it on the stand-in. On a form: a gallery photo cropped in the image editor is uploaded with a
 * leave. And the limit of external attachments.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own session rule
     * and server.
     */
    @Rule
    public StandInSession session = new StandInSession();

    @Before
    public void setUp() {
        // Clears the static WFDatabase instance before init, so init builds one for this test's
        // application instead of reusing an instance kept from an earlier test.
        StandInSession.clearStatic(WFDatabase.class, "sharedInstance");
        WFDatabase.init(RuntimeEnvironment.getApplication());
    }

    /** A photo the album hands back: a small picture file. */
    public static Uri albumPhoto() throws Exception {
        // The file lives in the app cache under a fixed name, so repeated calls overwrite the same
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x30 ARGB bitmap compressed as PNG at quality 100 gives a non-empty file
            // for the upload to carry.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri, which the pick result below hands to the app as its data.
        return Uri.fromFile(file);
    }

    /**
     * The attachment grid inside a task dialog.
     */
    private static AttachmentsLayout attachments(Dialog dialog) {
        return dialog.findViewById(R.id.attachment_layout);
    }

    private static void tapItem(AttachmentsLayout layout, int position) {
        GridView grid = layout.findViewById(R.id.attachment_view_gridview);
        // Builds the item view at the position and passes it to performItemClick, with the
        // position used as both position and id, so the grid's item-click listener fires as it
        // would on a real tap.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private JsonObject check() {
        // Check records are keyed first by plan and then by item, so this returns null while no
        // map exists for PL-DAILY; the awaitMain conditions below test for that null first.
        Map<String, JsonObject> checks = session.server.state().modules.checks.get("PL-DAILY");
        return checks == null ? null : checks.get("PI-EXT");
    }

    /** Clears the plan's first task with a photo from the album; the task list. */
    private TaskListActivity clearWithAlbumPhoto() throws Exception {
        session.login("alice", "alice-pass");
        // Registers an app for ACTION_PICK of images so that the pick intent resolves and can be
        // captured below.
        StandInSession.installAppFor(Intent.ACTION_PICK, "image/*"); // the phone's gallery
        TaskListActivity taskList = ChecklistTest.startPlan(ChecklistTest.openFireRange());
        // The comment button on the first row opens the clearing dialog with its attachment grid.
        ChecklistTest.row(ChecklistTest.tasks(taskList), 0).findViewById(R.id.row_task_comment_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AttachmentsLayout layout = attachments(dialog);
        // Taps the grid's last item; the wait below for two items shows that picking one photo
        // adds one item to the grid.
        tapItem(layout, layout.getPhotoData().size() - 1);
        // The chooser's first choice starts the album pick.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Taken from the activity's record of intents started for a result, so the result below
        // matches the request the app made.
        Intent pick = shadowOf(taskList).getNextStartedActivityForResult().intent;
        // Answers the pick with RESULT_OK and the album photo as its data, as a gallery would.
        shadowOf(taskList).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(albumPhoto()));
        // Waits until the photo has joined the grid before clearing, so that the clear carries it.
        StandInSession.awaitMain(() -> layout.getPhotoData().size() == 2);
        dialog.findViewById(R.id.dialog_button_clear).performClick();
        // Clearing has finished once the server holds the check with a non-empty attachfile.
        StandInSession.awaitMain(() -> check() != null && !check().get("attachfile").getAsString().isEmpty());
        return taskList;
    }

    private Map<String, byte[]> storedFiles() {
        // The files are stored under "care/" plus the check's recid, and each is keyed by the name
        // that the check's attachfile records.
        return session.server.state().modules.files.get("care/" + check().get("recid").getAsString());
    }

    @Test
    public void aPhotoAttachedToAClearedTaskIsUploadedWithItAndShowsWhenItIsReopened() throws Exception {
        TaskListActivity taskList = clearWithAlbumPhoto();
        String name = check().get("attachfile").getAsString();
        // The uploaded file is stored under the same name the check records, and it holds bytes.
        assertTrue(storedFiles().containsKey(name));
        assertTrue(storedFiles().get(name).length > 0);

        // Waits until the list's first task carries the uploaded name, which shows that the list
        // was refreshed from the server before the task is reopened.
        StandInSession.awaitMain(() -> name.equals(((com.zalviria.networklib.models.Task)
                ChecklistTest.tasks(taskList).getAdapter().getItem(0)).getAttachfile()));
        // Tapping the row body reopens the task's dialog.
        ChecklistTest.row(ChecklistTest.tasks(taskList), 0).findViewById(R.id.row_task_swipe_container).performClick();
        PhotoData shown = attachments(ShadowDialog.getLatestDialog()).getPhotoData().get(0);
        // The first item of the reopened grid is the server's file, named as the check records it.
        assertEquals(name, shown.serverName);
        assertTrue(shown.isFromServer);
    }

    @Test
    public void removingAnAttachmentDeletesItOnTheStandIn() throws Exception {
        TaskListActivity taskList = clearWithAlbumPhoto();
        String name = check().get("attachfile").getAsString();
        StandInSession.awaitMain(() -> name.equals(((com.zalviria.networklib.models.Task)
                ChecklistTest.tasks(taskList).getAdapter().getItem(0)).getAttachfile()));
        ChecklistTest.row(ChecklistTest.tasks(taskList), 0).findViewById(R.id.row_task_swipe_container).performClick();
        // Tapping the server photo opens its menu, where choice 1 removes the photo.
        tapItem(attachments(ShadowDialog.getLatestDialog()), 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);

        // Removal has finished when the file is gone from storage and the check's attachfile has
        // been emptied.
        StandInSession.awaitMain(() -> !storedFiles().containsKey(name) && check().get("attachfile").getAsString().isEmpty());
        assertFalse(storedFiles().containsKey(name));
        assertEquals("", check().get("attachfile").getAsString());
    }

    @Test
    public void aGalleryPhotoCroppedInTheImageEditorIsUploadedWithALeave() throws Exception {
        session.login("alice", "alice-pass");
        StandInSession.installAppFor(Intent.ACTION_PICK, "image/*"); // the phone's gallery, holding a photo
        // insertImage puts a 40x30 bitmap into the media store and returns its content Uri as a
        // string.
        Uri photo = Uri.parse(MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(),
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "gallery", null));
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveActivity.class)).setup().get();
        // The form is ready once the leave type label has been filled.
        StandInSession.awaitMain(() -> LeaveTest.text(leave, R.id.typeLeaveLabel).length() > 0);
        // Example: if today is a Wednesday the 10th, a week ahead is Wednesday the 17th, and
        // previousOrSame(MONDAY) gives Monday the 15th, a working day counted as 1.0.
        LeaveTest.pickDate(leave, R.id.typeStartDateLabel, LocalDate.now().plusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
        StandInSession.awaitMain(() -> LeaveTest.text(leave, R.id.typeDurationLabel).equals("1.0"));
        // tap first moves the clock past the double-tap guard.
        LeaveTest.tap(leave.findViewById(R.id.attach_button));
        shadowOf(LeaveTest.alert()).clickOnItem(0); // photo album
        Intent pick = shadowOf(leave).getNextStartedActivityForResult().intent;
        shadowOf(leave).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Runs the queued main-looper work so that the image editor opened by the result is in
        // place before its Next is pressed.
        ShadowLooper.idleMainLooper();
        leave.findViewById(R.id.nextButton).performClick(); // the image editor's Next
        RecyclerView attached = leave.findViewById(R.id.attachement_filename);
        // One row in the filename list means the cropped photo is attached.
        StandInSession.awaitMain(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);

        LeaveTest.tap(leave.findViewById(R.id.submit_button));
        LeaveTest.ok(LeaveTest.alert()); // the summary
        StandInSession.awaitMain(() -> !session.server.state().requests("alice").isEmpty());
        // Takes the first stored file map whatever its key, because the leave's record id is not
        // known here; a stored file with bytes shows that the upload happened.
        Map<String, byte[]> files = session.server.state().modules.files.entrySet().iterator().next().getValue();
        assertTrue(files.values().iterator().next().length > 0);
    }

    /** The phone's media store when it refuses to take a picture, e.g. its storage is denied. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aCroppedPhotoIsAttachedWhenTheMediaStoreRefusesItsCopy() throws Exception {
        session.login("alice", "alice-pass");
        StandInSession.installAppFor(Intent.ACTION_PICK, "image/*");
        // Registered under MediaStore.AUTHORITY, so the app's media store calls reach this
        // refusing provider.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveActivity.class)).setup().get();
        LeaveTest.tap(leave.findViewById(R.id.attach_button));
        shadowOf(LeaveTest.alert()).clickOnItem(0); // photo album
        Intent pick = shadowOf(leave).getNextStartedActivityForResult().intent;
        shadowOf(leave).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(albumPhoto()));
        ShadowLooper.idleMainLooper();
        leave.findViewById(R.id.nextButton).performClick(); // the image editor's Next
        RecyclerView attached = leave.findViewById(R.id.attachement_filename);
        // The photo is still attached, as the single row shows.
        StandInSession.awaitMain(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);
        assertEquals(1, attached.getAdapter().getItemCount());
    }

    @Test
    public void aSixthExternalAttachmentIsRefused() {
        AttachmentManager manager = AttachmentManager.getSharedInstance();
        // The manager is a shared singleton, so it is emptied first in order to count only this
        // test's additions.
        manager.clearAttachments();
        // Adds shared1.pdf to shared6.pdf; afterwards five remain, and shared5.pdf is the last of
        // them, so the sixth is the one that was refused.
        for (int i = 1; i <= 6; i++) {
            manager.addAttachment(new com.zalviria.zalviria_android.datamodel.PhotoData("shared" + i + ".pdf", "/shared/" + i + ".pdf"),
                    RuntimeEnvironment.getApplication());
        }
        assertEquals(5, manager.getAttachments().size());
        assertEquals("shared5.pdf", manager.getAttachments().get(4).pdfName);
    }

    @Test
    public void aVideoRecordedForATaskIsAddedWhenTheCameraReturnsNoData() throws Exception {
        session.login("alice", "alice-pass");
        // Registers a camera app for ACTION_VIDEO_CAPTURE, with a null type because the capture
        // intent carries none.
        StandInSession.installAppFor(MediaStore.ACTION_VIDEO_CAPTURE, null); // the phone's camera
        TaskListActivity taskList = ChecklistTest.startPlan(ChecklistTest.openFireRange());
        ChecklistTest.row(ChecklistTest.tasks(taskList), 0).findViewById(R.id.row_task_comment_button).performClick();
        AttachmentsLayout layout = attachments(ShadowDialog.getLatestDialog());
        tapItem(layout, layout.getPhotoData().size() - 1);
        // The chooser's fourth choice, index 3.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3); // take video
        Intent record = shadowOf(taskList).getNextStartedActivityForResult().intent;
        // The app hands the camera a content Uri in EXTRA_OUTPUT to write the video to.
        Uri output = record.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Returning null data leaves the EXTRA_OUTPUT Uri as the only place where the app can find
        // the video.
        shadowOf(taskList).receiveResult(record, Activity.RESULT_OK, null); // the camera wrote to EXTRA_OUTPUT
        assertEquals(2, layout.getPhotoData().size());
        // The video is added at index 0 under the same Uri that the app handed out.
        assertEquals(output, layout.getPhotoData().get(0).uri);
    }
}
