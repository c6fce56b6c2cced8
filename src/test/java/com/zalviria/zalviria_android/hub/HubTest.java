/*
 * Exercises the folder and document screens against the server held by the StandInSession rule,
 * with a user logged in before each test. Tests seed that server's state directly, drive screens
 * through clicks and menu items, and then assert both what the lists show and what the state
 * holds. Screens opened for a result are chained by hand: startedFrom records the pending start in
 * the started field and builds the target, and returnTo later feeds the finished screen's result
 * back. Each returnTo therefore needs a startedFrom for the same caller before it.
 */
package com.zalviria.zalviria_android.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalviria.standin.State;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The document library against the stand-in, from the library tile's intent. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Rule
    public StandInSession session = new StandInSession();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before every test, so each screen below starts with a session already open.
        session.login("alice", "alice-pass");
    }

    /**
     * Collects, depth first, the text of every TextView under view, hidden and empty ones
     * included, so a row matches on any text it holds whatever its visibility.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The row of the list that shows the text. */
    private static View row(ListView list, String text) {
        // Waits only until the adapter holds at least one item, so an empty list does not fail at
        // once; a row that arrives later than the first can still be missed.
        StandInSession.awaitMain(() -> list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row. The tests click children of
            // this returned row, so they rely on listeners the adapter sets while building it.
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError(text + " is not listed");
    }

    /**
     * Shared by startedFrom and returnTo. Each startedFrom overwrites it, so a test that opens a
     * screen from a screen it opened itself keeps the outer entry in a local first, as addStarted
     * does.
     */
    private ShadowActivity.IntentForResult started;

    /** Opens the screen the caller started for a result. */
    private <T extends Activity> T startedFrom(Activity caller, Class<T> type) {
        // Takes the caller's next start-for-result, request code included, and builds and sets up
        // the target from its intent.
        started = shadowOf(caller).getNextStartedActivityForResult();
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private void returnTo(Activity caller, Activity done) {
        // Hands the done screen's result code and data to the caller under the intent recorded by
        // the latest startedFrom, which must be the call that opened done.
        shadowOf(caller).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private State.Row storeFolder(String name) {
        State.Row folder = new State.Row();
        // Every stored folder gets this same id, which the TYPEID extras of the later tests name.
        folder.put("typeid", "FD9001");
        folder.put("typename", name);
        // Added to the state directly, so screens that load folders list it without any save
        // through the app.
        session.server.state().folders.add(folder);
        return folder;
    }

    @Test
    public void newFolderShowsInTheFolderList() {
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, new Intent(context, FolderActivity.class)).setup().get();
        shadowOf(folders).clickMenuItem(R.id.action_add);
        AddFolderActivity add = startedFrom(folders, AddFolderActivity.class);
        ((TextView) add.findViewById(R.id.txt_title)).setText("Policies");
        ((TextView) add.findViewById(R.id.txt_summary)).setText("HR policies");
        add.findViewById(R.id.btn_add_folder).performClick();
        // The result is read only once the add screen is finishing.
        StandInSession.awaitMain(add::isFinishing);
        returnTo(folders, add);

        row(folders.findViewById(R.id.folder_list), "Policies");
        // Index 0 holds because the state had no folders before; the summary field is stored as
        // descr.
        assertEquals("HR policies", session.server.state().folders.get(0).get("descr"));
    }

    @Test
    public void sharedFileBecomesADocumentWithTagAndUserInItsFolder() throws IOException {
        storeFolder("Forms");
        File shared = new File(context.getCacheDir(), "claim-form.pdf");
        Files.write(shared.toPath(), "%PDF-1.4 claim".getBytes());
        // the tile hands on the file shared into the app
        Intent tile = new Intent(context, FolderActivity.class).putExtra("externalUri", Uri.fromFile(shared))
                .putExtra("mimeType", "application/pdf").putExtra("attachmentFilePath", shared.getPath());
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, tile).setup().get();
        // The folder row's front view opens the covers screen with a plain start, hence
        // getNextStartedActivity rather than startedFrom.
        row(folders.findViewById(R.id.folder_list), "Forms").findViewById(R.id.front).performClick();
        DocumentCoverActivity covers = Robolectric.buildActivity(DocumentCoverActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        shadowOf(covers).clickMenuItem(R.id.action_add);
        AddDocumentActivity add = startedFrom(covers, AddDocumentActivity.class);
        // Kept because the startedFrom calls below overwrite started, and the covers screen needs
        // this entry at the end.
        ShadowActivity.IntentForResult addStarted = started;

        // No click comes first: handed the shared file through the extras, the add screen is
        // expected to start the attachment list itself.
        AttachmentListActivity attachments = startedFrom(add, AttachmentListActivity.class);
        row(attachments.findViewById(R.id.att_list), "claim-form.pdf");
        attachments.onBackPressed();
        returnTo(add, attachments);
        add.findViewById(R.id.btn_select_tags).performClick();
        AssignTagActivity tags = startedFrom(add, AssignTagActivity.class);
        // Waits for both tags, since row alone returns as soon as the first item is there.
        StandInSession.awaitMain(() -> ((ListView) tags.findViewById(R.id.tag_list)).getAdapter().getCount() == 2);
        row(tags.findViewById(R.id.tag_list), "Policy").findViewById(R.id.checkBox).performClick();
        tags.onBackPressed();
        returnTo(add, tags);
        add.findViewById(R.id.btn_select_users).performClick();
        AssignUserActivity users = startedFrom(add, AssignUserActivity.class);
        row(users.findViewById(R.id.user_list), "Bob Lim").findViewById(R.id.checkBox).performClick();
        // The user picker is closed through its save button, not the back press the other pickers
        // use.
        users.findViewById(R.id.btn_save).performClick();
        returnTo(add, users);
        ((TextView) add.findViewById(R.id.txt_title)).setText("Expense claim form");
        shadowOf(add).clickMenuItem(R.id.save);
        StandInSession.awaitMain(add::isFinishing);
        // Only the result code is delivered; the covers list is then expected to show the new
        // document.
        shadowOf(covers).receiveResult(addStarted.intent, shadowOf(add).getResultCode(), null);

        ExpandableListView list = covers.findViewById(R.id.covers_list);
        StandInSession.awaitMain(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The group view must carry the document's title and its tag, and its first child the
        // attachment's name.
        List<String> head = texts(adapter.getGroupView(0, true, null, list));
        assertTrue(head.toString(), head.contains("Expense claim form") && head.contains("Policy"));
        assertTrue(texts(adapter.getChildView(0, 0, true, null, list)).contains("claim-form.pdf"));
        // The stored document names the picked user by email.
        assertEquals(List.of("bob@zalviria.example"), session.server.state().documents.get(0).get((Object) "users"));
    }

    @Test
    public void aDocumentsFileOpensWithWhatWasUploaded() throws Exception {
        storeFolder("Forms");
        File shared = new File(context.getCacheDir(), "leave-form.pdf");
        Files.write(shared.toPath(), "%PDF-1.4 leave".getBytes());
        // the folder's add button, with a file shared into the app
        AddDocumentActivity add = Robolectric.buildActivity(AddDocumentActivity.class, new Intent(context, AddDocumentActivity.class)
                .putExtra("TYPEID", "FD9001").putExtra("externalUri", Uri.fromFile(shared)).putExtra("mimeType", "application/pdf")
                .putExtra("attachmentFilePath", shared.getPath())).setup().get();
        // As in the shared-file test, the add screen opened with a shared file starts the
        // attachment list itself.
        AttachmentListActivity attachments = startedFrom(add, AttachmentListActivity.class);
        row(attachments.findViewById(R.id.att_list), "leave-form.pdf");
        attachments.onBackPressed();
        returnTo(add, attachments);
        ((TextView) add.findViewById(R.id.txt_title)).setText("Leave form");
        shadowOf(add).clickMenuItem(R.id.save);
        // Opened without a caller, the add screen has nobody to return to, so the test only waits
        // for it to finish.
        StandInSession.awaitMain(add::isFinishing);

        // Opened afresh with the folder's id, so the document is loaded from the server rather
        // than passed on.
        DocumentCoverActivity covers = Robolectric.buildActivity(DocumentCoverActivity.class,
                new Intent(context, DocumentCoverActivity.class).putExtra("TYPEID", "FD9001")).setup().get();
        ExpandableListView list = covers.findViewById(R.id.covers_list);
        StandInSession.awaitMain(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        StandInSession.installAppFor(Intent.ACTION_VIEW, null); // the phone's browser
        // Flat position 0 is the document's group row, so 1 is its first child.
        list.performItemClick(null, 1, 0); // the document's first file
        Intent open = shadowOf(covers).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent's data is read back as a URL; its bytes must equal those written to the
        // shared file.
        try (InputStream file = new URL(open.getDataString()).openStream()) {
            assertEquals("%PDF-1.4 leave", new String(file.readAllBytes()));
        }
    }

    @Test
    public void folderWithAnEmptyTitleIsRefused() {
        // Built with no intent and no fields typed, so the title is empty when the button is
        // pressed.
        AddFolderActivity add = Robolectric.buildActivity(AddFolderActivity.class).setup().get();
        add.findViewById(R.id.btn_add_folder).performClick();

        assertEquals(add.getString(R.string.fill_in_title), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(session.server.state().folders.isEmpty());
    }

    @Test
    public void folderThatHoldsADocumentIsNotDeleted() {
        State.Row folder = storeFolder("Forms");
        State.Row document = new State.Row();
        // Sharing the folder's typeid is what makes the folder hold a document.
        document.put("typeid", folder.get("typeid"));
        session.server.state().documents.add(document);
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, new Intent(context, FolderActivity.class)).setup().get();
        row(folders.findViewById(R.id.folder_list), "Forms").findViewById(R.id.btn_delete).performClick();

        // The refusal toast may come after the click returns, so the test waits for one before
        // comparing its text.
        StandInSession.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(folders.getString(R.string.error_folder_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, session.server.state().folders.size());
    }
}
