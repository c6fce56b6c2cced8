/*
 * Drives the directory screens in Robolectric as alice: the everyone list, action-bar searches
 * that fill a staff RecyclerView, the heart's recognition broadcast, and a profile with its
 * organisation chart. openDirectory runs before each test and waits until Dan Koh appears, so
 * every test starts with the list loaded. search sets the SearchView query, waits for the swipe
 * refresh to stop and returns the result texts, which the assertions compare as flat lists of
 * strings. The last test holds the server state's lock while the screen is built and torn down,
 * then lets the answers through.
 */
package com.zalviria.zalviria_android.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quamevik.zalviria.PhotoActivity;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.activity.DirectoryActivity;
import com.zalviria.zalviria_android.activity.DirectoryOrganizationChartActivity;
import com.zalviria.zalviria_android.activity.DirectoryProfileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The directory tile against the stand-in: everyone, a search, a profile, the organisation chart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough for every seeded row
public class DirectoryTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own session and server.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /**
     * The directory opened before each test, whose views and started intents the tests inspect.
     */
    private Activity directory;

    /** Logs alice in and opens the directory as the main menu's tile does. */
    @Before
    public void openDirectory() {
        session.login("alice", "alice-pass");
        Context app = RuntimeEnvironment.getApplication();
        directory = Robolectric.buildActivity(DirectoryActivity.class, new Intent(app, DirectoryActivity.class)).setup().get();
        // Dan Koh appearing in the list is taken as the sign that the seeded staff have loaded.
        StandInSession.awaitMain(() -> Views.texts(directory.findViewById(R.id.listView)).contains("Dan Koh"));
    }

    /** Searches from the action bar; the texts of the result list. */
    private List<String> search(String query) {
        // Passing true submits the query, as pressing search would.
        Views.find(directory.getWindow().getDecorView(), SearchView.class).setQuery(query, true);
        // Checks the refresh layout exists, then waits until its refresh ends, which marks the
        // results as in.
        StandInSession.awaitMain(() -> directory.findViewById(R.id.swipeRefreshLayout) != null
                && !((SwipeRefreshLayout) directory.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        return Views.texts(directory.findViewById(R.id.staffRecyclerView));
    }

    @Test
    public void listsTheSeededStaffAndASearchNarrowsIt() {
        ExpandableListView everyone = directory.findViewById(R.id.listView);
        // The texts themselves are the failure message, so a failing run shows what the list held.
        assertTrue(Views.texts(everyone).toString(), Views.texts(everyone).containsAll(List.of("Alice Tan", "alice@zalviria.example",
                "Bob Lim", "Carol Ng", "Dan Koh")));
        // The first row's image opens PhotoActivity with the photo's path as a parcelable extra.
        everyone.getChildAt(0).findViewById(R.id.imageView1).performClick();
        Intent photo = shadowOf(directory).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getParcelableExtra(PhotoActivity.PHOTO_PATH).toString().contains("photoname=alice.png"));

        // The exact list fixes both the order and every text of each row, six per person, with
        // Alice's row before Dan's.
        assertEquals(List.of("A", "Sales", "SG01", "Alice Tan", "Sales Executive", "Heart", "D", "Sales", "SG01", "Dan Koh",
                "Sales Assistant", "Heart"), search("sales"));
    }

    @Test
    public void aSearchForADivisionIsGroupedByDivision() {
        List<String> found = search("commercial");
        // A division match puts the division name first, above the people in it.
        assertEquals("COMMERCIAL", found.get(0));
        assertTrue(found.containsAll(List.of("Alice Tan", "Dan Koh")));
    }

    @Test
    public void aSearchWithNoMatchShowsAnEmptyList() {
        assertEquals(List.of(), search("nobody-by-this-name"));
        // The adapter is set but holds no items.
        assertEquals(0, ((RecyclerView) directory.findViewById(R.id.staffRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theHeartSendsARecognitionForThatPerson() {
        search("sales");
        List<String> accounts = new ArrayList<>();
        // Registered before the tap so that the broadcast is caught; the receiver records each
        // event's account extra.
        LocalBroadcastManager.getInstance(directory).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                accounts.add(intent.getStringExtra("account"));
            }
        }, new IntentFilter("recognition-event"));
        RecyclerView list = directory.findViewById(R.id.staffRecyclerView);
        // The last child of the sales results is Dan's row, following the order checked in the
        // first test.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btnHeart).performClick();
        StandInSession.awaitMain(() -> !accounts.isEmpty());
        assertEquals(List.of("dan"), accounts);
    }

    /** Alice's row opens her profile; its cover opens her organisation chart. */
    @Test
    public void aRowOpensTheProfileWithItsFieldsAndTheChartShowsManagerAndTeam() {
        search("alice");
        RecyclerView list = directory.findViewById(R.id.staffRecyclerView);
        List<String> rows = new ArrayList<>();
        // Clicks every visible row whose texts include Alice Tan.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.texts(list.getChildAt(i)).contains("Alice Tan")) list.getChildAt(i).performClick();
        }
        Intent profileIntent = shadowOf(directory).getNextStartedActivity();
        assertEquals(DirectoryProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(DirectoryProfileActivity.class, profileIntent).setup().get();
        RecyclerView pages = profile.findViewById(R.id.staffRecyclerView);
        // The profile is a RecyclerView of pages, and more than five items means its fields have
        // loaded.
        StandInSession.awaitMain(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 5);
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and laid out before its texts are read, because
            // a RecyclerView holds views only for the items it has laid out.
            pages.scrollToPosition(i);
            StandInSession.awaitMain(() -> false == pages.isLayoutRequested());
            rows.addAll(Views.texts(pages));
        }
        assertTrue(rows.toString(), rows.containsAll(List.of("Alice Tan", "alice@zalviria.example", "Date of hire", "2019-03-01",
                "Reports to", "Bob Lim", "Sales")));
        assertFalse("the manager's data field is merged into its display field", rows.contains("bob"));

        // Back to the first item, and laid out again, before organisationLayout is clicked.
        pages.scrollToPosition(0);
        StandInSession.awaitMain(() -> false == pages.isLayoutRequested());
        profile.findViewById(R.id.organisationLayout).performClick();
        Intent chartIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(DirectoryOrganizationChartActivity.class.getName(), chartIntent.getComponent().getClassName());
        Activity chart = Robolectric.buildActivity(DirectoryOrganizationChartActivity.class, chartIntent).setup().get();
        StandInSession.awaitMain(() -> Views.texts(chart.findViewById(R.id.organizationRecyclerView)).contains("Dan Koh"));
        List<String> chartRows = Views.texts(chart.findViewById(R.id.organizationRecyclerView));
        // The supervisor section comes first, then Alice, then her team members.
        assertEquals(List.of("Supervisor", "Management", "Bob Lim", "Sales", "Alice Tan", "Team members", "Dan Koh"), chartRows);
        assertEquals("Alice Tan's Team", chart.getTitle().toString());
    }

    @Test
    public void aDirectoryLeftWhileItsPageLoadsFillsNoList() {
        ExpandableListView list;
        // The activity is built, paused, stopped and destroyed inside this block, all before the
        // lock on the server state is released.
        synchronized (session.server.state()) { // the stand-in answers once the screen is gone
            ActivityController<DirectoryActivity> left = Robolectric.buildActivity(DirectoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class)).setup();
            list = left.get().findViewById(R.id.listView);
            left.pause().stop().destroy();
        }
        // Then the pending answers are let through; a null adapter shows that the answer filled no
        // list on the destroyed screen.
        StandInSession.awaitAnswers();
        assertNull(list.getAdapter());
    }
}
