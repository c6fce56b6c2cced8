/*
 * Serves as the post-login home screen: it hosts the main menu view and the to-do and draft count
 * badges, shows a scrolling ticker of today's notes, and starts each feature screen when a menu
 * item is chosen. onSelectItem is the single dispatch point, reached from menu taps, from
 * deep-link extras in onCreate and from local broadcasts. Local broadcasts can also force a
 * logout. Badge counts are fetched again on every onResume, and the ticker is loaded once in
 * onCreate. The static handlers take the activity as a parameter, and the async subscriptions in
 * getBadgeInfo and initiateTickerView pass it in.
 */
package com.zalviria.zalviria_android.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalviria.networklib.models.WWWCountResponse;
import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.networklib.models.WWWTickerNote;
import com.zalviria.networklib.models.WWWTickerNotes;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.base.BaseActivity;
import com.zalviria.repair.RepairActivity;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.calendar.CalendarActivity;
import com.zalviria.zalviria_android.calendar.CalendarManager;
import com.zalviria.zalviria_android.crm.CRMDashboardActivity;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.hub.FolderActivity;
import com.zalviria.zalviria_android.payslip.PayslipActivity;
import com.zalviria.zalviria_android.requisition.RequisitionActivity;
import com.zalviria.zalviria_android.stocktake.StockTakeListActivity;
import com.zalviria.zalviria_android.taxi.TaxiPayActivity;
import com.zalviria.zalviria_android.travelplus.TravelPlusActivity;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.view.MainMenuViewListener;
import com.zalviria.zalviria_android.view.ViewMainMenu;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MainMenuActivity extends BaseActivity implements View.OnClickListener,
        MainMenuViewListener {

    /**
     * Handles local broadcasts by switching on the intent action. onCreate registers it for the
     * logout and recognition actions, and onDestroy removes it with one unregister call, which
     * drops every filter it was registered with.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra is read for every action, but only the logout log line and the
            // app-link case use it.
            String message = intent.getStringExtra("message");

            switch (intent.getAction()) {
                case "html5-logout-event":
                    Log.d("receiver", "Got message: " + message);
                    logout();
                    break;
                case "recognition-event":
                    // The account is kept in a field rather than passed along, so that
                    // onSelectItem can append it as the ref parameter to the next server-type URL
                    // it builds.
                    String account = intent.getStringExtra("account");
                    MainMenuActivity.this.staffAccountForRecognition = account;
                    // Resolves the fixed permission id "002200" to a menu model type, then picks
                    // that entry out of the logged-in user's home permissions before opening it
                    // through the normal menu path.
                    HomeModel.HomeModelType permissionStringID = HomeModel.getTypeWithPermission(new WWWPermission("002200"));
                    HomeModel appModel = new HomeModel(HomeModel.getPermissionInArray(
                            LoginManager.sharedInstance().get_userPermissions().getHomePermissions(), permissionStringID));
                    MainMenuActivity.this.onSelectItem(appModel.modelTitle, appModel);
                    break;
                case "mwf://app/":
                    String[] urls = message.split("/");
                    String appPermission = urls[urls.length - 1];
                    HomeModel.HomeModelType appPermissionID = HomeModel.getTypeWithPermission(new WWWPermission(appPermission));
                    HomeModel model = new HomeModel(HomeModel.getPermissionInArray(
                            LoginManager.sharedInstance().get_userPermissions().getHomePermissions(), appPermissionID));
                    MainMenuActivity.this.onSelectItem(model.modelTitle, model);
                    break;
            }
        }
    };
    /**
     * Static, so it reflects whichever instance was last resumed or paused: onResume sets it to
     * true and onPause to false.
     */
    public static boolean isForeground = false;
    protected Context mContext;
    public ViewMainMenu viewMainMenu;
    View batch_notification_badge;
    View todo_notification_badge;
    TextView todo_notification_badge_number;
    TextView batch_notification_badge_number;
    /**
     * Set only by the recognition broadcast and cleared again in onSelectItem after a single use.
     */
    String staffAccountForRecognition;


    /**
     * These static callbacks take the activity explicitly from the subscriptions in getBadgeInfo
     * and initiateTickerView; the error variants only log, so a badge or ticker keeps whatever
     * state it had.
     */
    public static void onTodoCountError(Throwable throwable) {
        MainMenuActivity.logTodoCountError(throwable);
    }

    public static void onTickerLoaded(MainMenuActivity mainMenuActivity, WWWTickerNotes wwwTickerNotes) {
        mainMenuActivity.showTicker(wwwTickerNotes);
    }

    public static void onTodoCount(MainMenuActivity mainMenuActivity, WWWCountResponse wwwCountResponse) {
        mainMenuActivity.showTodoBadge(wwwCountResponse);
    }

    public static void onDraftCountError(Throwable throwable) {
        MainMenuActivity.logDraftCountError(throwable);
    }

    public static void onTickerError(Throwable throwable) {
        MainMenuActivity.logTickerError(throwable);
    }

    public static void onDraftCount(MainMenuActivity mainMenuActivity, WWWCountResponse wwwCountResponse) {
        mainMenuActivity.showDraftBadge(wwwCountResponse);

    }
    /**
     * A count above zero shows the badge with the number as text, for example 3 shows "3". A null
     * response or a count of 0 hides the badge and leaves the old text in place.
     */
    private void showTodoBadge(WWWCountResponse response) {
        if (response != null && response.getCount() > 0) {
            todo_notification_badge.setVisibility(View.VISIBLE);
            todo_notification_badge_number.setText("" + response.getCount());
        } else {
            todo_notification_badge.setVisibility(View.GONE);
        }
    }

    private static void logTodoCountError(Throwable throwable) {
        Log.d("COUNT ERROR", "there is some error is task count");
    }


    private void showDraftBadge(WWWCountResponse response) {
        if (response != null && response.getCount() > 0) {
            batch_notification_badge.setVisibility(View.VISIBLE);
            batch_notification_badge_number.setText("" + response.getCount());
        } else {
            batch_notification_badge.setVisibility(View.GONE);
        }
    }

    private static void logDraftCountError(Throwable throwable) {
        Log.d("COUNT ERROR", "there is some error is draft count");
    }
    //Ticker
    RelativeLayout tickerView;
    TextView txtTicker;

    /**
     * Visibility follows whether there is at least one note. A null or empty list hides both the
     * container and the text.
     */
    private void showTicker(WWWTickerNotes wwwTickerNotes) {
        if (wwwTickerNotes.notes != null && wwwTickerNotes.notes.size() > 0) {
            tickerView.setVisibility(View.VISIBLE);
            txtTicker.setVisibility(View.VISIBLE);
        } else {
            tickerView.setVisibility(View.GONE);
            txtTicker.setVisibility(View.GONE);
        }
        // Notes are joined in list order, each prefixed with " - ". Two notes "A" and "B" give " -
        // A - B".
        if (wwwTickerNotes.notes != null) {
            StringBuilder sb = new StringBuilder();
            for (WWWTickerNote note : wwwTickerNotes.notes) {
                sb.append(" - " + note.note);
            }
            if (txtTicker != null) {
                txtTicker.setText(sb.toString());
                // Selecting the TextView is what lets marquee-ellipsized text scroll, so this call
                // keeps the ticker moving after its text changes.
                txtTicker.setSelected(true);
            }
        }
    }

    private static void logTickerError(Throwable throwable) {
        Log.d("COUNT ERROR", "there is some error is ticker count");
    }

    /**
     * Clears shared calendar state, records the logout in preferences, removes four stored
     * preference entries, then replaces the whole task with the login screen and finishes this
     * activity.
     */
    private void logout() {
        //reset calendar manager
        CalendarManager.sharedInstance().reset();

        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the login
        // screen cannot return to this menu or to any screen opened from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // commit writes synchronously, so the flag and the removals are on disk before the login
        // activity starts. onCreate resets this same flag to false.
        sp.edit().putBoolean("logoutclicked", true).commit();
        sp.edit().remove("2021sadvzxvysbdfsdgyuweyri").commit();
        sp.edit().remove("2021sadvzxyu52345wey444ri11").commit();
        sp.edit().remove("2021sadvzxvyyuweyri").commit();
        sp.edit().remove("2021sadvzxyuwey444ri11").commit();

        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * Fires two independent requests whose results arrive through the static
     * onTodoCount/onDraftCount handlers. Because onResume calls it, the badges refresh whenever
     * the user comes back to this screen.
     */
    public void getBadgeInfo() {
        Log.d("CHECKCHECK", "getting the badge infor");
        ZalviriaWebService.manager(this).todoTaskCount().subscribe(response -> onTodoCount(this, response),
                MainMenuActivity::onTodoCountError);
        ZalviriaWebService.manager(this).draftCount().subscribe(response -> onDraftCount(this, response),
                MainMenuActivity::onDraftCountError);
    }

    public void initiateTickerView() {
        LocalDate todayDate = org.joda.time.LocalDate.now();
        // The ticker is requested for the device's current local date, formatted as a four-digit
        // year, two-digit month and two-digit day joined by hyphens.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");

        ZalviriaWebService mWebRequest = ZalviriaWebService.manager(this);
        mWebRequest.ticker(fmt.print(todayDate)).subscribe(notes -> onTickerLoaded(this, notes),
                MainMenuActivity::onTickerError);
    }

    // View ACTION event Listener:

    @Override
    public void onClick(View v) {
        // Dispatches the fixed buttons wired up in onCreate. Every case except logout simply
        // starts another activity from this context.
        switch (v.getId()) {
            case R.id.buttonContactUs:
                Intent intentUser = new Intent(mContext,
                        UserProfileActivity.class);
                mContext.startActivity(intentUser);
                break;
            case R.id.buttonLogout:
                // Logout is confirmed first. onOk runs the full logout sequence, and cancelling
                // leaves everything as it was.
                Util.showDialog(mContext, getResources().getString(R.string.logout),
                        getResources().getString(R.string.logout_message), getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancel), new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                logout();
                            }

                            @Override
                            public void onCancel() {
                            }

                        }, true);
                break;
            case R.id.buttonRequest:
                Intent intentApp = new Intent(mContext, MyRequestActivity.class);
                mContext.startActivity(intentApp);
                break;
            case R.id.buttonBatchRequest:
                Intent intentBatchApp = new Intent(mContext, BatchClaimActivity.class);
                mContext.startActivity(intentBatchApp);
                break;
            case R.id.buttonTodo:
                Intent intentToDo = new Intent(mContext, ToDoActivity.class);
                mContext.startActivity(intentToDo);
                break;
        }

    }

    /**
     * Sets up views, the action bar and button listeners, then handles to-do and deep-link launch
     * extras, loads the ticker and registers the broadcast receiver. Layout inflation must come
     * first because every later step looks views up by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A fresh entry into the menu marks the session as not logged out, the counterpart of the
        // true value written in logout.
        sp.edit().putBoolean("logoutclicked", false).commit();

        mContext = this;

        // Main menu View
        viewMainMenu = (ViewMainMenu) findViewById(R.id.mainmenuview);
        // The listener is assigned before setupView so that item selections from the menu view
        // already reach onSelectItem once its items exist.
        viewMainMenu.listener = this;
        viewMainMenu.setupView();

        //Ticker
        tickerView = (RelativeLayout) findViewById(R.id.ticker_vew);
        txtTicker = tickerView.findViewById(R.id.txtTicker);

        // The action bar shows a custom logo view instead of the title: the tenant bitmap when
        // Util returns one, otherwise the bundled drawable.
        ImageView logo = new ImageView(this);
        Bitmap logoBMP = Util.getTenantLogoBMP(this);
        if (logoBMP != null) {
            logo.setImageBitmap(logoBMP);
        } else {
            logo.setImageResource(R.drawable.logo_wf);
        }
        logo.setPadding(10, 0, 0, 0);
        // The action bar is configured only when the activity has one; without it the logo view is
        // created but never shown.
        if (getActionBar() != null) {
            getActionBar().setDisplayUseLogoEnabled(false);
            getActionBar().setDisplayShowHomeEnabled(false);
            getActionBar().setDisplayShowTitleEnabled(false);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.CENTER);
            getActionBar().setCustomView(logo, params);
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
        }

        // Requests a menu rebuild; since onCreateOptionsMenu returns false, the result is that no
        // options menu is shown.
        this.invalidateOptionsMenu();

        findViewById(R.id.buttonContactUs).setOnClickListener(this);
        findViewById(R.id.buttonLogout).setOnClickListener(this);
        findViewById(R.id.buttonRequest).setOnClickListener(this);
        findViewById(R.id.buttonBatchRequest).setOnClickListener(this);
        findViewById(R.id.buttonTodo).setOnClickListener(this);
        // Each badge layout contains its own view with the id badgeNumber, so the number is looked
        // up inside the badge rather than from the activity root.
        todo_notification_badge = (View) findViewById(R.id.todo_notification_badge);
        todo_notification_badge_number = (TextView) todo_notification_badge.findViewById(R.id.badgeNumber);
        batch_notification_badge = (View) findViewById(R.id.batch_notification_badge);
        batch_notification_badge_number = (TextView) batch_notification_badge.findViewById(R.id.badgeNumber);


        Intent intent = getIntent();

        // Launch extras can open screens immediately on top of this menu, which stays underneath
        // them in the back stack.
        if (intent != null) {
            Boolean showTodo = intent.getBooleanExtra("showTodo", false);
            String todoToShow = intent.getStringExtra("todoToShow");
            if (showTodo) {
                Intent intentToDo = new Intent(mContext, ToDoActivity.class);
                if (todoToShow != null) {
                    intentToDo.putExtra("todoToShow", todoToShow);
                }
                mContext.startActivity(intentToDo);
            }

            // The deep-link search reads viewMainMenu.modelList, so it has to run after the view
            // has been set up above.
            boolean incomingDeeplink = intent.getBooleanExtra("incomingDeeplink", false);
            String deeplinkPermissionId = intent.getStringExtra("deeplinkPermissionId");
            if (incomingDeeplink) {
                HomeModel selectedHomeModel = null;
                // The first model whose permission id matches case-insensitively wins. A missing
                // deeplinkPermissionId never matches, because equalsIgnoreCase(null) returns
                // false, and in that case nothing opens.
                for (HomeModel model : viewMainMenu.modelList) {
                    if (model.getPermissionId().equalsIgnoreCase(deeplinkPermissionId)) {
                        selectedHomeModel = model;
                        break;
                    }
                }
                if (selectedHomeModel != null) {
                    onSelectItem(selectedHomeModel.modelTitle, selectedHomeModel);
                }
            }
        }
        // The ticker loads once per creation, unlike the badges, which reload on every resume.
        initiateTickerView();
        // Register mMessageReceiver to receive messages
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("html5-logout-event"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("recognition-event"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false suppresses the options menu entirely.
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // The receiver is unregistered before super.onDestroy, so no broadcast can reach this
        // activity while it is being torn down.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge refresh runs after super.onResume, each time the screen returns to the
        // foreground.
        getBadgeInfo();

        isForeground = true;
    }

    @Override
    public void onSelectItem(int resid, HomeModel appModel) {
        // A disabled item only shows an informational dialog whose buttons do nothing, and no
        // screen is started.
        if (!appModel.isAvailable) {
            Util.showDialog(this, "", getResources().getString(R.string.feature_not_in_use),
                    getResources().getString(R.string.ok), null, new DialogNotificationListener() {

                        @Override
                        public void onOk() {
                        }

                        @Override
                        public void onCancel() {
                        }

                    }, true);
            return;
        }

        // Server-type items open a web page instead of a native screen. The URL is built from the
        // item's base URL plus the login account, token and permission id.
        if (appModel.isServerType) {//not native , load URL
            String account = ZalviriaWebService.sharedInstance(MainMenuActivity.this).getLoginAccount();
            String token = ZalviriaWebService.sharedInstance(MainMenuActivity.this).getTokenString();
            String permissId = appModel.getPermissionId();
            // With base U, account A, token T and permission P this yields
            // "U?account=A&token=T&permissionid=P", and a pending recognition account S adds
            // "&ref=S".
            String urlFormat = "%s?account=%s&token=%s&permissionid=%s";

            String url = null;
            // The stored account is cleared right after use, so only the first server-type item
            // opened after a recognition event carries the ref parameter.
            if (this.staffAccountForRecognition != null) {
                // TODO: Currently this is used for recognition event only. modify this if other feature also uses reference app
                url = String.format(urlFormat + "&ref=%s", appModel.getUrl(), account, token, permissId, this.staffAccountForRecognition);
                this.staffAccountForRecognition = null;
            } else {
                url = String.format(urlFormat, appModel.getUrl(), account, token, permissId);
            }

            // The academy item goes to an external browser as a custom tab, and every other server
            // item loads inside WebViewActivity with its title.
            if (appModel.type == HomeModel.HomeModelType.kHomeAcademy) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle b = new Bundle();
                // Putting the session extra, even with a null value, is what marks this VIEW
                // intent as a custom-tab request to browsers that support the protocol.
                b.putParcelable("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(b);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.light_blue2));

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setData(Uri.parse(url));
                // open the URL in a custom tab
                ContextCompat.startActivity(this, intent, null);
            } else {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", appModel.getTitle());
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
            return;
        }

        // Native items are keyed by the string resource id passed as resid. An id with no case
        // starts nothing.
        switch (resid) {
            case R.string.ITEM_DIRECTORY: {
                Intent intent = new Intent(mContext, DirectoryActivity.class);
                mContext.startActivity(intent);
            }
            break;
            case R.string.ITEM_TRAVEL_EXPENSES: {
                Intent intent = new Intent(mContext, TravelExpenseActivity.class);
                mContext.startActivity(intent);
            }
            break;
            case R.string.calendar_btn_title: {
                Intent intentCalendar = new Intent(mContext, CalendarActivity.class);
                mContext.startActivity(intentCalendar);
            }
            break;
            // Repair, work order and assign work all open RepairActivity. They differ only in
            // which marker extra is present, and all of them pass the logged-in display name.
            case R.string.ITEM_REPAIR: {
                Intent intentRepair = new Intent(mContext, RepairActivity.class);
                intentRepair.putExtra("repair_type_repair", "repair_type_repair");
                intentRepair.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                mContext.startActivity(intentRepair);
            }
            break;
            case R.string.ITEM_WORK_ORDER: {
                Intent intentWorkOrder = new Intent(mContext, RepairActivity.class);
                intentWorkOrder.putExtra("repair_type_work_order", "repair_type_work_order");
                intentWorkOrder.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                mContext.startActivity(intentWorkOrder);
            }
            break;
            case R.string.ITEM_ASSIGN_WORK: {
                Intent intentAssignWork = new Intent(mContext, RepairActivity.class);
                intentAssignWork.putExtra("repair_type_assign_work", "repair_type_assign_work");
                intentAssignWork.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                mContext.startActivity(intentAssignWork);
            }
            break;
            // These three flows each pass their flow name under the same FLOWTYPE key to their own
            // activity.
            case R.string.ITEM_TAXI_PAY: {
                Intent intentAssignWork = new Intent(mContext, TaxiPayActivity.class);
                intentAssignWork.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTaxiPay);
                mContext.startActivity(intentAssignWork);
            }
            break;
            case R.string.ITEM_REQUISITION: {
                Intent intentAssignWork = new Intent(mContext, RequisitionActivity.class);
                intentAssignWork.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition);
                mContext.startActivity(intentAssignWork);

            }
            break;
            case R.string.ITEM_TRAVEL_PLUS: {
                Intent intentAssignWork = new Intent(mContext, TravelPlusActivity.class);
                intentAssignWork.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTravelPlus);
                mContext.startActivity(intentAssignWork);
            }
            break;
            case R.string.ITEM_LEAVE: {
                Intent intentLeave = new Intent(mContext, LeaveActivity.class);
                mContext.startActivity(intentLeave);
            }
            break;
            case R.string.ITEM_OVERTIME: {
                Intent intentLeave = new Intent(mContext, OvertimeActivity.class);
                mContext.startActivity(intentLeave);
            }
            break;
            case R.string.ITEM_CHECKLIST: {
                Intent intentLeave = new Intent(mContext, CheckListActivity.class);
                mContext.startActivity(intentLeave);
            }
            break;
            case R.string.ITEM_DAILY_EXPENSES: {
                Intent i = new Intent(mContext, DailyExpenseActivity.class);
                mContext.startActivity(i);
            }
            break;
            // Meal shares DailyExpenseActivity with daily expenses and differs only by the
            // MEAL_EXPENSE type extra.
            case R.string.ITEM_MEAL: {
                Intent i = new Intent(mContext, DailyExpenseActivity.class);
                i.putExtra("EXPENSE_TYPE_KEY", "MEAL_EXPENSE");
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_TRANSPORT: {
                Intent i = new Intent(mContext, TransportActivity.class);
                i.putExtra("EXPENSE_TYPE_KEY", "TRANSPORTATION_EXPENSE");
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_STOCK_TAKE: {
                Intent i = new Intent(mContext, StockTakeListActivity.class);
                mContext.startActivity(i);
            }
            break;
            // Overseas and local trips share one activity, and IS_OVERSEAS selects the mode.
            case R.string.ITEM_BUSINESS_TRIP: {
                Intent i = new Intent(mContext, BusinessTripActivity.class);
                i.putExtra("IS_OVERSEAS", true);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_LOCAL_TRIP: {
                Intent i = new Intent(mContext, BusinessTripActivity.class);
                i.putExtra("IS_OVERSEAS", false);
                mContext.startActivity(i);
            }
            break;
            // The hub forwards a shared external file from the intent that launched this menu,
            // rather than from the menu selection itself.
            case R.string.ITEM_HUB: {
                Intent i = new Intent(mContext, FolderActivity.class);

                Intent intent = getIntent();
                if (intent != null) {
                    Uri uri = intent.getParcelableExtra("externalUri");
                    String mimeType = intent.getStringExtra("mimeType");
                    String path = intent.getStringExtra("attachmentFilePath");
                    // The file is forwarded only when both the URI and the MIME type are present.
                    // The file path is copied along with them and may be null.
                    if (uri != null && mimeType != null) {
                        i.putExtra("externalUri", uri);
                        i.putExtra("mimeType", mimeType);
                        i.putExtra("attachmentFilePath", path);
                    }
                }
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_FLEXI_EXPENSE: {
                Intent i = new Intent(mContext, FlexiExpenseActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_FLEXI_PLUS: {
                Intent i = new Intent(mContext, FlexiExpensePlusActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_OT_PERMISSION: {
                Intent i = new Intent(mContext, OTPermissionActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_GROUP_OT_PERMISSION: {
                Intent i = new Intent(mContext, GroupOTPermissionActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_GROUP_OVERTIME: {
                Intent i = new Intent(mContext, GroupOvertimeActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_STAFFPASS: {
                Intent i = new Intent(mContext, StaffPassActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_MEDICAL_CLAIM: {
                Intent i = new Intent(mContext, MedicalActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_MY_QR_CODE: {
                Intent i = new Intent(mContext, MyQRActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_CANCELLATIONS: {
                Intent i = new Intent(mContext, CancellationsActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_MMRC: {
                Intent i = new Intent(mContext, FireRangeActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_CRM_DASH: {
                Intent i = new Intent(mContext, CRMDashboardActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.ITEM_TIME_TRACK: {
                Intent i = new Intent(mContext, TimeTrackActivity.class);
                mContext.startActivity(i);
            }
            break;
            case R.string.PAYSLIP: {
                Intent i = new Intent(mContext, PayslipActivity.class);
                mContext.startActivity(i);
            }
            break;
        }
    }

}
