/*
 * Robolectric tests that log in through the app's launcher entry, as a user would, and follow the
 * intent the login screen starts into the menu the account's dashboard setting names. The terms of
 * use are accepted on the way when they are shown. launcher finds the entry and
 * loginFromTheLauncher types the credentials, waiting in afterLogin for the next screen. logOut
 * and leaveTileOpensLeave check the exits all three menu types share. Where a badge or count
 * depends on data, the server state is seeded before the login, and a server tile's page is
 * fetched over HTTP to check its content.
 */
package com.zalviria.zalviria_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.StandInSession;
import com.zalviria.zalviria_android.attachments.AttachmentsTest;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.view.MainMenuViewListener;
import com.zalviria.zalviria_android.view.ViewMainMenu;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher's login, the main menu's tiles, badge and ticker from the stand-in, and
 * logout; the menus that the login's dashboard setting names; a server's web-app tile.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The session's server answers the login screen's requests and holds the state the tests seed
     * and check.
     */
    @Rule
    public StandInSession session = new StandInSession();

    /** The app's launcher entry (the punch-card module has one of its own beside it). */
    public static Intent launcher(Context app) {
        // The query is limited to the app's own package and its launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            // More than one launcher entry exists, so the loop picks the one naming LoginActivity.
            if (entry.activityInfo.name.equals(LoginActivity.class.getName())) {
                // The copy keeps the MAIN action and LAUNCHER category and adds the explicit
                // class, so the login starts as the launcher would start it.
                return new Intent(main).setClassName(app, entry.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for " + LoginActivity.class.getName());
    }

    /** Logs in through the launcher's form, as a user would, and opens the screen it starts. */
    private MainMenuActivity loginFromTheLauncher(String account, String password) {
        return loginFromTheLauncher(account, password, MainMenuActivity.class);
    }

    /** The same, where the login's dashboard setting calls for another menu. */
    private static <T extends Activity> T loginFromTheLauncher(String account, String password, Class<T> menuType) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = launcher(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(account);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        Intent menu = afterLogin(login);
        // The menu type is checked before building, so a login routed to the wrong dashboard fails
        // here with both class names.
        assertEquals(menuType.getName(), menu.getComponent().getClassName());
        return Robolectric.buildActivity(menuType, menu).setup().get();
    }

    /** Taps a menu's logout and agrees; it must start the login screen in a new task and finish. */
    private static void logOut(Activity menu) {
        menu.findViewById(R.id.buttonLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posts before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login must start with FLAG_ACTIVITY_CLEAR_TASK so the menu is no longer in the back
        // stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(menu.isFinishing());
    }

    /** Taps the menu's leave tile (as the grid hands it on); it must open the leave screen. */
    private static void leaveTileOpensLeave(MainMenuViewListener menu, Iterable<HomeModel> tiles) {
        for (HomeModel model : tiles) {
            // Tiles are chosen through the MainMenuViewListener callback, as the grid hands them
            // on, so the same check works for each menu type.
            if (model.type == HomeModel.HomeModelType.kHomeLeave) menu.onSelectItem(model.modelTitle, model);
        }
        // The listener is the menu activity itself, hence the cast to read the intent it started.
        assertEquals(LeaveActivity.class.getName(), shadowOf((Activity) menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the login screen opens once its reply is in, after the terms of use when they wait to be accepted. */
    public static Intent afterLogin(LoginActivity login) {
        // peek waits without taking the intent; get on the next line takes it.
        StandInSession.awaitMain(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // When the terms come first, the test accepts them and hands their result back to the
        // login screen, as onActivityResult would, and the login then starts the menu.
        if (next != null && TermsAndConditionActivity.class.getName().equals(next.getComponent().getClassName())) {
            TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class, next).setup().get();
            // The terms screen is ready once its title has loaded.
            StandInSession.awaitMain(() -> "Terms of use".contentEquals(terms.getTitle()));
            terms.findViewById(R.id.agree_button).performClick();
            StandInSession.awaitMain(terms::isFinishing);
            shadowOf(login).receiveResult(next, shadowOf(terms).getResultCode(), null);
            next = shadowOf(login).getNextStartedActivity();
        }
        return next;
    }

    private static boolean hasTile(ViewMainMenu menu, HomeModel.HomeModelType type) {
        // Tiles are matched by type, not title.
        for (HomeModel model : menu.modelList) if (model.type == type) return true;
        return false;
    }

    @Test
    public void theApproverSeesTheTilesOfHisPermissionsTheToDoBadgeAndTheTicker() {
        Map<String, String> leave = new LinkedHashMap<>();
        leave.put("LeaveTypeId", "AL");
        leave.put("TotalDays", "1");
        // One pending leave request from alice puts a single item in bob's to-do, which the badge
        // must count.
        session.server.state().addRequest("postLeave", "leave", "LE", null, "alice", leave);

        MainMenuActivity menu = loginFromTheLauncher("bob", "bob-pass");
        ViewMainMenu tiles = menu.findViewById(R.id.mainmenuview);
        assertTrue(hasTile(tiles, HomeModel.HomeModelType.kHomeLeave));
        // Bob lacks the travel permission, so no travel tile appears for him.
        assertFalse(hasTile(tiles, HomeModel.HomeModelType.kHomeTravel)); // alice's permission, not bob's
        TextView badge = menu.findViewById(R.id.todo_notification_badge).findViewById(R.id.badgeNumber);
        StandInSession.awaitMain(() -> "1".equals(badge.getText().toString()));
        assertEquals("1", badge.getText().toString());
        TextView ticker = menu.findViewById(R.id.txtTicker);
        // The ticker text arrives after the menu opens, hence the wait.
        StandInSession.awaitMain(() -> ticker.getText().toString().contains("public holiday"));
        assertTrue(ticker.getText().toString().contains("The office is closed on the public holiday."));

        leaveTileOpensLeave(menu, tiles.modelList);
    }

    @Test
    public void eachTileOfTheSeededUsersOpensItsScreen() {
        // the README's table of the seeded users' tiles
        Map<String, List<String>> tiles = new LinkedHashMap<>();
        tiles.put("alice", List.of("Library: FolderActivity", "Directory: DirectoryActivity", "Calendar: CalendarActivity",
                "Leave: LeaveActivity", "Payslip: PayslipActivity", "Flexi Plus: FlexiExpensePlusActivity",
                "Daily Expenses: DailyExpenseActivity", "Transport: TransportActivity", "Business Trip: BusinessTripActivity",
                "Travel Expenses: TravelExpenseActivity", "Medical Claim: MedicalActivity", "Flexi Expense: FlexiExpenseActivity",
                "Time Track: TimeTrackActivity", "OT Permission: OTPermissionActivity", "Overtime: OvertimeActivity",
                "Checklist: CheckListActivity", "CRM: CRMDashboardActivity", "Repair: RepairActivity", "Work Order: RepairActivity",
                "My QR Code: MyQRActivity", "Requisition: RequisitionActivity", "Staff Pass: StaffPassActivity",
                "Cancellations: CancellationsActivity"));
        tiles.put("bob", List.of("Leave: LeaveActivity", "Group OT Permission: GroupOTPermissionActivity",
                "Group Overtime: GroupOvertimeActivity", "Assign Work: RepairActivity"));
        tiles.put("carol", List.of("Leave: LeaveActivity"));
        tiles.put("stella", List.of("Taxi Pay: TaxiPayActivity", "Stock Take: StockTakeListActivity", "Travel Plus: TravelPlusActivity"));
        for (Map.Entry<String, List<String>> user : tiles.entrySet()) {
            // Each seeded account's password is its name followed by "-pass".
            MainMenuActivity menu = loginFromTheLauncher(user.getKey(), user.getKey() + "-pass");
            ViewMainMenu grid = menu.findViewById(R.id.mainmenuview);
            List<String> opened = new ArrayList<>();
            for (int i = 0; i < grid.modelList.size(); i++) {
                // Each click must start exactly one activity, since the next line takes the
                // started intent and fails on null.
                grid.gridView.performItemClick(null, i, i);
                String screen = shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
                // The class name is cut after its last dot, so "…activity.LeaveActivity" becomes
                // LeaveActivity.
                opened.add(menu.getString(grid.modelList.get(i).modelTitle) + ": " + screen.substring(screen.lastIndexOf('.') + 1));
            }
            // The account name is the failure message, so a mismatch shows whose tiles differ.
            assertEquals(user.getKey(), user.getValue(), opened);
        }
    }

    @Test
    public void logoutReturnsToTheLoginScreenInANewTask() {
        logOut(loginFromTheLauncher("alice", "alice-pass"));
    }

    @Test
    public void aWebDashboardLoginOpensTheWebDashboardWhoseTileBackgroundUploadAndLogoutWork() throws Exception {
        MainMenuDashboardWeb menu = loginFromTheLauncher("wendy", "wendy-pass", MainMenuDashboardWeb.class);
        assertEquals(1, ((ViewPager) menu.findViewById(R.id.pager)).getCurrentItem()); // defaulthomepageindex: the first tiles
        leaveTileOpensLeave(menu, menu.modelList);

        // An installed gallery app lets the picker intent resolve, so the photo album choice can
        // start it.
        StandInSession.installAppFor(Intent.ACTION_PICK, "image/*"); // the phone's gallery
        menu.findViewById(R.id.buttonChangeBackground).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // photo album
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The picked photo comes back as the result the gallery would return.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AttachmentsTest.albumPhoto()));
        // The upload is stored in the server's files under "dashboard/wendy"; the first file name
        // it holds must end with album.png.
        StandInSession.awaitMain(() -> session.server.state().modules.files.containsKey("dashboard/wendy"));
        assertTrue(session.server.state().modules.files.get("dashboard/wendy").keySet().iterator().next().endsWith("album.png"));
        logOut(menu);
    }

    /** The web dashboard's web view may read no local file. */
    @Test
    public void theWebDashboardsWebViewHasNoFileAccess() {
        MainMenuDashboardWeb menu = loginFromTheLauncher("wendy", "wendy-pass", MainMenuDashboardWeb.class);
        WebSettings settings = ((WebView) menu.findViewById(R.id.webview)).getSettings();
        // All three WebSettings file flags must be false.
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void aShangrilaLoginOpensItsMenuWithTheStandInsCountsWhoseTileProfileAndLogoutWork() {
        MainMenuShangrilaActivity menu = loginFromTheLauncher("dan", "dan-pass", MainMenuShangrilaActivity.class);
        // The wait checks the view for null as well as its text, as it may be absent when the menu
        // first shows.
        StandInSession.awaitMain(() -> menu.findViewById(R.id.annual_leave_number) != null
                && "14".contentEquals(((TextView) menu.findViewById(R.id.annual_leave_number)).getText()));
        assertEquals("14", ((TextView) menu.findViewById(R.id.annual_leave_number)).getText().toString()); // getHome: AL left
        leaveTileOpensLeave(menu, menu.modelList);
        menu.findViewById(R.id.profileImage).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        logOut(menu);
    }

    @Test
    public void aServerTileShowsItsTitleAndOpensItsPageOnTheStandInInTheWebView() throws Exception {
        MainMenuActivity menu = loginFromTheLauncher("sam", "sam-pass");
        ViewMainMenu tiles = menu.findViewById(R.id.mainmenuview);
        GridView grid = tiles.findViewById(R.id.gridView1);
        int position = 0;
        while (!tiles.modelList.get(position).isServerType) position++;
        // getView renders the tile so its title text can be read.
        View tile = grid.getAdapter().getView(position, null, grid);
        assertEquals("Staff Survey", ((TextView) tile.findViewById(R.id.item_text)).getText().toString());
        grid.performItemClick(tile, position, position);

        Intent open = shadowOf(menu).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // The web view's last loaded URL is read through Robolectric's shadow, since no page
        // really loads there.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is built from the server's address with the account and a login token.
        assertTrue(url, url.startsWith(session.server.url() + "/ajax/webapp.aspx?account=sam&token="));
        // The page is fetched over HTTP from the session's server to check that it names the
        // survey and the user.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>Staff Survey</h1>") && html.contains("Sam Wong"));
        }
    }
}
