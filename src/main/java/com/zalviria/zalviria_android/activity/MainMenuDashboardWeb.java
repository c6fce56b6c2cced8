/*
 * Builds the home dashboard. It is a pager whose first page is a web dashboard fragment and whose
 * later pages are grids of at most 16 feature tiles. The tiles come from the logged-in user's home
 * permissions plus server-defined entries, filtered and sorted. Tile taps, bottom-bar buttons and
 * local broadcasts from the web content open feature screens, either directly or through
 * onSelectItem, which first checks whether the feature is available. The user can also replace the
 * background picture from the gallery or the camera. The new picture is shown at once and then
 * uploaded, while the server background last loaded is remembered in default shared preferences.
 * onCreate must set mContext before setupModelList runs, and the receiver it registers is removed
 * in onDestroy.
 */
package com.zalviria.zalviria_android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zalviria.base.BaseActivity;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener2;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.repair.RepairActivity;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.calendar.CalendarActivity;
import com.zalviria.zalviria_android.calendar.CalendarManager;
import com.zalviria.zalviria_android.crm.CRMDashboardActivity;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.fragment.MainMenuDashboardWebFragment;
import com.zalviria.zalviria_android.fragment.MainMenuFragment;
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
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * The activity is passed as the listener to each MainMenuFragment page, so tile taps come back to
 * onSelectItem. It is also the click listener for every bottom-bar button wired in setupView.
 */
public class MainMenuDashboardWeb extends BaseActivity implements MainMenuViewListener, View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture. Both
     * are started from showPhotoDialogueList.
     */
    public static final int REQUEST_SELECT_PHOTO = 534;
    public static final int REQUEST_TAKE_PHOTO = 3454;

    /**
     * Preference keys holding the server background name last loaded and the full URL built for
     * it. setupView compares the current name with the stored one to decide whether to reuse the
     * stored URL.
     */
    public static final String BACKGROUND_IMAGE_NAME = "BACKGROUND_IMAGE_NAME";
    public static final String BACKGROUND_IMAGE_URL = "BACKGROUND_IMAGE_URL";

    /**
     * Holds every tile after filtering and sorting. setupView slices it into pages of 16, and each
     * setupModelList call replaces it with a new list.
     */
    public ArrayList<HomeModel> modelList;
    /**
     * Set to this activity in onCreate. It is null until then, so nothing that uses it may run
     * earlier.
     */
    protected Context mContext;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * Index 0 is the web dashboard fragment and the grid pages follow. The pager adapter reads
     * this list by position, so its order is the page order.
     */
    ArrayList<Fragment> mPages = new ArrayList<>();
    ImageView backgroundImageView;
    /**
     * Attachment state shared by the photo dialog, onActivityResult and uploadAndSaveFile. It must
     * be set before uploadAndSaveFile reads it.
     */
    Uri attachmentUri;
    String attachmentFilePath;
    String mimeType;
    /**
     * Created in setupView. uploadAndSaveFile calls it without a null check, so an upload can only
     * start after setupView has run.
     */
    ProgressDialog loadingDialog;

    /**
     * Static entry point that the lambda posted from onActivityResult uses to put a decoded camera
     * bitmap on the background view.
     */
    public static void setBackgroundBitmap(MainMenuDashboardWeb activity, Bitmap bm) {
        activity.showBackgroundBitmap(bm);
    }

    /**
     * Orders available models before unavailable ones and returns 0 whenever both share the same
     * flag. Collections.sort is stable, so tiles with equal availability keep their insertion
     * order.
     */
    private static int compareAvailability(HomeModel o1, HomeModel o2) {
        if (o1.isAvailable && !o2.isAvailable) {
            return -1;
        } else if (!o1.isAvailable && o2.isAvailable) {
            return 1;
        }
        return 0;
    }

    /**
     * Removes in place every model whose isShown flag is false. It runs before sorting and paging,
     * so hidden tiles take no grid slot.
     */
    private void filterOutUnavailableHomeItems() {
        Iterator iterator = this.modelList.iterator();

        while(iterator.hasNext()) {
            HomeModel model = (HomeModel)iterator.next();
            if (!model.isShown) {
                // Removing through the iterator keeps the ongoing traversal valid; calling
                // modelList.remove inside this loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    private void showBackgroundBitmap(Bitmap bitmap) {
        backgroundImageView.setImageBitmap(bitmap);
    }

    // MARK:- linkMessageReceiver Message --------------------------------------------------------------------------------------

    public static int compareByAvailability(HomeModel o1, HomeModel o2) {
        // Public wrapper around the private comparator, so setupModelList can pass it as a method
        // reference to Collections.sort.
        return compareAvailability(o1, o2);
    }

    /**
     * Handles the two local broadcast actions registered in onCreate: feature links sent from the
     * web dashboard and the web logout event.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "mwf://app/":
                    // The message extra carries a feature link. Only its last path segment is
                    // used, as a permission id.
                    String featureLinkStr = intent.getStringExtra("message");

                    String[] substrings = featureLinkStr.split("/");
                    WWWPermission permission = new WWWPermission(substrings[substrings.length - 1]);

                    // The model is built from the user's own home permission of the same type. Its
                    // availability therefore matches the tile the user would see on the grid.
                    HomeModel model = new HomeModel(HomeModel.getPermissionInArray(LoginManager.sharedInstance().get_userPermissions().getHomePermissions(), HomeModel.getTypeWithPermission(permission)));

                    // Profile, to-do, batch and history open directly, with no availability check.
                    // The other listed types go through onSelectItem, which shows the not-in-use
                    // dialog when the feature is unavailable. Any other type is ignored.
                    switch (HomeModel.getTypeWithPermission(permission)) {
                        case kHomeProfile:
                            mContext.startActivity(new Intent(mContext, UserProfileActivity.class));
                            break;
                        case kHomeToDoList:
                            mContext.startActivity(new Intent(mContext, ToDoActivity.class));
                            break;
                        case kHomeDirectory:
                            onSelectItem(R.string.ITEM_DIRECTORY, model);
                            break;
                        case kHomeBatch:
                            mContext.startActivity(new Intent(mContext, BatchClaimActivity.class));
                            break;
                        case kHomeLeave:
                            onSelectItem(R.string.ITEM_LEAVE, model);
                            break;
                        case kHomeTimeTrack:
                            onSelectItem(R.string.ITEM_TIME_TRACK, model);
                            break;
                        case kHomeExpense:
                            onSelectItem(R.string.ITEM_DAILY_EXPENSES, model);
                            break;
                        case kHomeTravel:
                            onSelectItem(R.string.ITEM_BUSINESS_TRIP, model);
                            break;
                        case kHomeHistory:
                            mContext.startActivity(new Intent(mContext, MyRequestActivity.class));
                            break;
                        case kHomeStaffPass:
                            onSelectItem(R.string.ITEM_STAFFPASS, model);
                            break;
                        default:
                            break;

                    }



                    break;
                case "html5-logout-event":
                    // Sent by the web dashboard content. It logs the user out with no confirmation
                    // dialog, unlike the logout button.
                    Log.d("receiver", "Got message: " + intent.getStringExtra("message"));
                    logout(MainMenuDashboardWeb.this);
                    break;
            }
        }
    };

    // MARK:- private -----------------------------------------------------------------------------------------

    /** Also the Shangrila menu's logout. */
    static void logout(Activity menu) {

        // Clears the calendar singleton's state before returning to login, so the next user does
        // not see the previous session's calendar data.
        CalendarManager.sharedInstance().reset();

        Intent i = new Intent(menu, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from the login screen cannot
        // return to this dashboard.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // commit writes synchronously before the login screen starts, so the flag is already true
        // when LoginActivity runs. onCreate sets it back to false when the dashboard opens again.
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putBoolean("logoutclicked", true).commit();
        menu.startActivity(i);
        // Finishes the calling activity as well, covering a caller that the cleared task might not
        // remove first.
        menu.finish();
    }


    // MARK:- Setup View -----------------------------------------------------------------------------------------
    private void setupModelList() {

        // These empty defaults apply when no user permissions are loaded. Every built-in model is
        // then built from a lookup in an empty list, and the server-type loop below is skipped.
        ArrayList<WWWPermission> homeList = new ArrayList<>();
        ArrayList<WWWPermission> reportList = new ArrayList<>();
        if (LoginManager.sharedInstance().get_userPermissions() != null) {
            homeList = LoginManager.sharedInstance().get_userPermissions().getHomePermissions();
            reportList = LoginManager.sharedInstance().get_userPermissions().getReportPermissions();
        }

        // A new list is built on every call rather than clearing the old one, so any earlier
        // reference to modelList keeps its previous contents.
        modelList = new ArrayList<>();

        // Each model pairs the user's permission for one type with a white icon and a grey icon.
        // getStatusImageName later picks one of the two for the grid.
        HomeModel leaveModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeLeave));
        leaveModel.imageName = R.drawable.icon_white_leave;
        leaveModel.imageNameDisable = R.drawable.icon_out_of_office_a_grey;

        HomeModel businessTripModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTravel));
        businessTripModel.imageName = R.drawable.icon_business_trip_white;
        businessTripModel.imageNameDisable = R.drawable.icon_business_trip_a_grey;

        HomeModel medicalClaimModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeMedical));
        medicalClaimModel.imageName = R.drawable.icon_medical_expenses_white;
        medicalClaimModel.imageNameDisable = R.drawable.icon_medical_expenses_a_grey;

        HomeModel travelExpensesModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTravelExpense));
        travelExpensesModel.imageName = R.drawable.icon_travel_expense_white;
        travelExpensesModel.imageNameDisable = R.drawable.icon_travel_expense_a_grey;

        HomeModel dailyExpensesModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeExpense));
        dailyExpensesModel.imageName = R.drawable.icon_daily_expense_white;
        dailyExpensesModel.imageNameDisable = R.drawable.icon_daily_expenses_a_grey;

        HomeModel timeTrackModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTimeTrack));
        timeTrackModel.imageName = R.drawable.icon_time_track_white;
        timeTrackModel.imageNameDisable = R.drawable.icon_time_track_grey;

        HomeModel myQRcodeModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeQRCode));
        myQRcodeModel.imageName = R.drawable.icon_punchcard_id_white;
        myQRcodeModel.imageNameDisable = R.drawable.icon_punchcard_id_a_grey;

        HomeModel overTimeModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeOvertime));
        overTimeModel.imageName = R.drawable.icon_overtime_white;
        overTimeModel.imageNameDisable = R.drawable.icon_overtime_grey;

        // OTPermissionModel is built from the same kHomeOvertime permission as overTimeModel, so
        // both tiles share availability. groupOTPermissionModel and groupOvertimeModel likewise
        // share kHomeMultiOvertime.
        HomeModel OTPermissionModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeOvertime));
        OTPermissionModel.imageName = R.drawable.icon_ot_permission_white;
        OTPermissionModel.imageNameDisable = R.drawable.icon_ot_permission_grey;

        HomeModel groupOTPermissionModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeMultiOvertime));
        groupOTPermissionModel.imageName = R.drawable.icon_perms_group_ot_white;
        groupOTPermissionModel.imageNameDisable = R.drawable.icon_perms_group_ot_grey;

        HomeModel groupOvertimeModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeMultiOvertime));
        groupOvertimeModel.imageName = R.drawable.icon_group_ot_white;
        groupOvertimeModel.imageNameDisable = R.drawable.icon_group_ot_grey;

        HomeModel calendarModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeCalendar));
        calendarModel.imageName = R.drawable.icon_calendar_white;
        calendarModel.imageNameDisable = R.drawable.icon_calendar_a_grey;

        HomeModel directoryModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeDirectory));
        directoryModel.imageName = R.drawable.icon_directory_white;
        directoryModel.imageNameDisable = R.drawable.icon_directory_grey;

        HomeModel staffPassModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeStaffPass));
        staffPassModel.imageName = R.drawable.icon_staff_pass_white;
        staffPassModel.imageNameDisable = R.drawable.icon_staffpass;
        // staffPassModel gets its title here and again further down, with the same value both
        // times.
        staffPassModel.modelTitle = R.string.ITEM_STAFFPASS;

        HomeModel libraryModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeRadiusHUB));
        libraryModel.imageName = R.drawable.icon_library_white;
        libraryModel.imageNameDisable = R.drawable.icon_library_grey;

        HomeModel flexiExpenseModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeFlexiExpense));
        flexiExpenseModel.imageName = R.drawable.icon_flexi_expenses_white;
        flexiExpenseModel.imageNameDisable = R.drawable.icon_flexi_expenses_a_grey;
        flexiExpenseModel.modelTitle = R.string.ITEM_FLEXI_EXPENSE;

        HomeModel flexiPlusModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeFlexiExpensePlus));
        flexiPlusModel.imageName = R.drawable.icon_flexiplus_white;
        flexiPlusModel.imageNameDisable = R.drawable.icon_flexiplus_grey;
        flexiPlusModel.modelTitle = R.string.ITEM_FLEXI_PLUS;

        HomeModel transportModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTransport));
        transportModel.imageName = R.drawable.icon_odometer_white;
        transportModel.imageNameDisable = R.drawable.icon_odometer_grey;
        transportModel.modelTitle = R.string.ITEM_TRANSPORT;

        HomeModel crmDashModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeCRMDashboard));
        crmDashModel.imageName = R.drawable.icon_crm_white;
        crmDashModel.imageNameDisable = R.drawable.icon_crm_grey;
        crmDashModel.modelTitle = R.string.ITEM_CRM_DASH;

        HomeModel repairModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeRepair));
        repairModel.imageName = R.drawable.icon_repair_white;
        repairModel.imageNameDisable = R.drawable.icon_repair_grey;
        repairModel.modelTitle = R.string.ITEM_REPAIR;

        HomeModel workOrderModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeRepairRequest));
        workOrderModel.imageName = R.drawable.icon_workorder_white;
        workOrderModel.imageNameDisable = R.drawable.icon_workorder_grey;
        workOrderModel.modelTitle = R.string.ITEM_WORK_ORDER;

        HomeModel assignWorkModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeAssignWork));
        assignWorkModel.imageName = R.drawable.icon_workassign_white;
        assignWorkModel.imageNameDisable = R.drawable.icon_workassign_grey;
        assignWorkModel.modelTitle = R.string.ITEM_ASSIGN_WORK;

        HomeModel payslipModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomePayslip));
        payslipModel.imageName = R.drawable.icon_payslip_white;
        payslipModel.imageNameDisable = R.drawable.icon_payslip_grey;
        payslipModel.modelTitle = R.string.PAYSLIP;

        HomeModel checkListModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeChecklist));
        checkListModel.imageName = R.drawable.icon_checklist_white;
        checkListModel.imageNameDisable = R.drawable.icon_checklist_grey;
        checkListModel.modelTitle = R.string.ITEM_CHECKLIST;

        HomeModel requisitionModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeRequisition));
        requisitionModel.imageName = R.drawable.icon_requisition_white;
        requisitionModel.imageNameDisable = R.drawable.icon_requisition_grey;
        requisitionModel.modelTitle = R.string.ITEM_REQUISITION;

        HomeModel tpModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTravelPlus));
        tpModel.imageName = R.drawable.icon_travel_plus_white;
        tpModel.imageNameDisable = R.drawable.icon_travel_plus_grey;
        tpModel.modelTitle = R.string.ITEM_TRAVEL_PLUS;

        HomeModel taxipayModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeTaxiPay));
        taxipayModel.imageName = R.drawable.icon_taxi_white;
        taxipayModel.imageNameDisable = R.drawable.icon_taxi_grey;
        taxipayModel.modelTitle = R.string.ITEM_TAXI_PAY;

        HomeModel stockTakeModel = new HomeModel(HomeModel.getPermissionInArray(homeList, HomeModel.HomeModelType.kHomeStockTaking));
        stockTakeModel.imageName = R.drawable.icon_stock_take_white;
        stockTakeModel.imageNameDisable = R.drawable.icon_stock_take_grey;
        stockTakeModel.modelTitle = R.string.ITEM_STOCK_TAKE;

        // These titles also serve as keys in onSelectItem's switch. Changing a model's modelTitle
        // therefore changes which screen its tile opens.
        leaveModel.modelTitle = R.string.ITEM_LEAVE;
        businessTripModel.modelTitle = R.string.ITEM_BUSINESS_TRIP;
        medicalClaimModel.modelTitle = R.string.ITEM_MEDICAL_CLAIM;
        travelExpensesModel.modelTitle = R.string.ITEM_TRAVEL_EXPENSES;
        dailyExpensesModel.modelTitle = R.string.ITEM_DAILY_EXPENSES;
        timeTrackModel.modelTitle = R.string.ITEM_TIME_TRACK;
        OTPermissionModel.modelTitle = R.string.ITEM_OT_PERMISSION;
        overTimeModel.modelTitle = R.string.ITEM_OVERTIME;
        groupOTPermissionModel.modelTitle = R.string.ITEM_GROUP_OT_PERMISSION;
        groupOvertimeModel.modelTitle = R.string.ITEM_GROUP_OVERTIME;
        myQRcodeModel.modelTitle = R.string.ITEM_MY_QR_CODE;
        calendarModel.modelTitle = R.string.calendar_btn_title;
        directoryModel.modelTitle = R.string.ITEM_DIRECTORY;
        libraryModel.modelTitle = R.string.ITEM_HUB;
        staffPassModel.modelTitle = R.string.ITEM_STAFFPASS;

        // The order of these adds is the tile order before sorting. Because the sort is stable,
        // available tiles keep this relative order.
        modelList.add(libraryModel);

        modelList.add(directoryModel);
        modelList.add(calendarModel);

        modelList.add(leaveModel);
        modelList.add(payslipModel);
        modelList.add(flexiPlusModel);
        modelList.add(dailyExpensesModel);
        modelList.add(transportModel);

        modelList.add(businessTripModel);
        modelList.add(travelExpensesModel);
        modelList.add(medicalClaimModel);
        modelList.add(taxipayModel);
        modelList.add(stockTakeModel);
        modelList.add(tpModel);
        modelList.add(flexiExpenseModel);

        modelList.add(timeTrackModel);
        modelList.add(OTPermissionModel);
        modelList.add(overTimeModel);
        modelList.add(groupOTPermissionModel);
        modelList.add(groupOvertimeModel);

        modelList.add(checkListModel);
        modelList.add(crmDashModel);
        modelList.add(repairModel);

        modelList.add(workOrderModel);
        modelList.add(assignWorkModel);
        modelList.add(myQRcodeModel);
        modelList.add(requisitionModel);
        modelList.add(staffPassModel);

        if (LoginManager.sharedInstance().get_userPermissions() != null) {

            // Server-defined permissions each become a tile of their own, added after the 28
            // built-in models.
            ArrayList<WWWPermission> serverTypes = LoginManager.sharedInstance().get_userPermissions().allSeverTypes();

            if (serverTypes != null) {
                for (WWWPermission permission : serverTypes) {
                    HomeModel serverModel = new HomeModel(permission);

                    // these two server permissions are placed at position 10 when the list is long enough
                    if ((serverModel.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FC") || serverModel.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FD"))
                            && modelList.size() > 10) {
                        // The 28 built-in models are added unconditionally, and filtering happens
                        // later, so the size check always passes at this point. Each matching
                        // entry is inserted at index 10 and shifts the rest right, so a later
                        // match ends up ahead of an earlier one.
                        modelList.add(10, serverModel);
                    }
                    else {
                        modelList.add(serverModel);
                    }
                }
            }
        }

        // Filtering must happen before the sort and the page slicing, because setupView assumes
        // every model in modelList is to be shown.
        filterOutUnavailableHomeItems();

        // Available tiles move to the front across all pages, and unavailable ones collect on the
        // last pages.
        Collections.sort(modelList, MainMenuDashboardWeb::compareByAvailability);

        // Parallel arrays, one slot per remaining model, holding its title and the icon picked for
        // its status.
        int titles[] = new int[modelList.size()];
        int images[] = new int[modelList.size()];
        int i = 0;
        for (i=0; i<modelList.size(); i++) {
            HomeModel item = modelList.get(i);
            titles[i] = item.modelTitle;
            images[i] = item.getStatusImageName();
        }

        // The dashboard URL loaded by the web fragment on the first pager page.
        String URLString = ZalviriaWebService.manager(this).getDashboardUrl();
        setupView(URLString);
    }

    private void setupView(String URLString) {

        // Starts a new page list so the adapter never sees pages from an earlier build.
        mPages = new ArrayList<>();
        mPages.add(new MainMenuDashboardWebFragment(URLString));
        // The division is integer division, done before ceil, so the count is size/16 rounded down
        // plus one. Example: 20 tiles give 20/16 = 1, so 2 grid pages; 40 tiles give 2, so 3 grid
        // pages.
        int PageCount = (int)(Math.ceil(modelList.size() / 16)) + 1;
        for (int i=0; i<PageCount; i++) {
            MainMenuFragment fragment = new MainMenuFragment(this);
            ArrayList<HomeModel> subList = new ArrayList<>();
            if (i != PageCount-1) {
                // Non-last pages take exactly 16 tiles, indices i*16 up to but not including
                // i*16+16. Example: page 1 takes tiles 16 to 31.
                subList.addAll(modelList.subList(i * 16, (i * 16 + 16)));
            }
            else {
                // The last page takes whatever remains. Example: with 20 tiles, page 1 takes tiles
                // 16 to 19.
                subList.addAll(modelList.subList(i * 16, (modelList.size())));
            }
            fragment.setModelList(subList);
            mPages.add(fragment);
        }

        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter creates nothing itself; it returns the prebuilt fragments from mPages, so
        // the page count follows mPages.size().
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position);
            }
            @Override
            public int getCount() {
                return mPages.size();
            }
        });

        // Opens on the configured default page. Index 0 is the web dashboard, and higher indices
        // are the grid pages.
        mViewPager.setCurrentItem(LoginManager.sharedInstance().defaultHomePageIndex);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Tabs are generated from the adapter, one per page in mPages.
        mTabLayout.setupWithViewPager(mViewPager);

        // Bottom Bar Button
        findViewById(R.id.buttonChangeBackground).setOnClickListener(this);

        findViewById(R.id.buttonContactUs).setOnClickListener(this);
        findViewById(R.id.buttonLogout).setOnClickListener(this);
        findViewById(R.id.buttonRequest).setOnClickListener(this);
        findViewById(R.id.buttonBatchRequest).setOnClickListener(this);
        findViewById(R.id.buttonTodo).setOnClickListener(this);

        // The background view and loading dialog are only assigned here, so onActivityResult and
        // uploadAndSaveFile rely on setupView having run first.
        backgroundImageView = (ImageView)findViewById(R.id.background_image_view);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("");
        // The dialog cannot be cancelled, so it stays up until an upload callback or an exception
        // path dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));

        String urlName = LoginManager.sharedInstance().dashboard_bg;
        String serverURL = NetworkUtil.getServerUrl(this);
        // URL of the named background file in the server's "dashboard" folder. It is stored only
        // when the name differs from the one remembered.
        String URL = ZalviriaWebService.sharedInstance(this).getFileURL("dashboard", urlName, serverURL);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String backgroundImageName = preferences.getString(BACKGROUND_IMAGE_NAME, null);
        String backgroundImageURL = preferences.getString(BACKGROUND_IMAGE_URL, null);

        // Three cases. An empty name shows the bundled default image. A name equal to the stored
        // one reloads the stored URL. Any other name is remembered together with its new URL and
        // then loaded.
        if (urlName.isEmpty()) {
            // This branch uses mContext, which is why onCreate must assign mContext before
            // setupModelList calls down into setupView.
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.bg_home)).into(this.backgroundImageView);
        } else if (urlName.equals(backgroundImageName)) {
            // The stored URL is used here instead of the freshly built one, so the stored value
            // stays in effect for as long as the name is unchanged. DiskCacheStrategy.RESOURCE
            // keeps the decoded, center-cropped image on disk for later loads.
            Glide.with(this).load(backgroundImageURL)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                    .into(backgroundImageView);
        } else {
            // commit stores the name and URL synchronously before loading, so the next setupView
            // finds the matching pair.
            SharedPreferences.Editor spEditor = preferences.edit();
            spEditor.putString(BACKGROUND_IMAGE_NAME, urlName);
            spEditor.putString(BACKGROUND_IMAGE_URL, URL);
            spEditor.commit();
            Glide.with(this).load(URL)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                    .into(backgroundImageView);
        }
    }

    private void showPhotoDialogueList() {
        // setup choices
        ArrayList<String> choices = new ArrayList<>();
        choices.add(getResources().getString(R.string.photo_album));
        choices.add(getResources().getString(R.string.take_photo));
        // AlertDialog.setItems needs a String array; the copy converts the Object[] from toArray
        // into String[].
        String[] choiceArray = Arrays.copyOf(choices.toArray(),choices.toArray().length,String[].class);

        // create alert dialog builder
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(getResources().getString(R.string.select_picture_source));
        alertBuilder.setItems(choiceArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped choice: 0 is the album and 1 is the camera,
                // matching the order the choices were added.
                switch (which) {
                    case 0: // photo album
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        // Any image MIME type may be picked. onActivityResult still labels the
                        // upload "image/jpg".
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_SELECT_PHOTO);
                        break;
                    case 1: // camera
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The millisecond timestamp in the file name gives each capture a new file
                        // in the app's external directory.
                        File photoFile = new File(Util.getExternalDirectory(MainMenuDashboardWeb.this), "photo"+String.valueOf(System.currentTimeMillis()) +".jpg");
                        // FileProvider only resolves this authority if a provider is declared with
                        // that exact name; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        Uri photoURI = FileProvider.getUriForFile(MainMenuDashboardWeb.this, getApplicationInfo().packageName + ".provider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // Stored before the camera launches because, with EXTRA_OUTPUT, the result
                        // intent need not carry a URI. onActivityResult reads the photo back from
                        // this field.
                        attachmentUri = photoURI;
                        // Cleared so uploadAndSaveFile's SecurityException fallback cannot reuse a
                        // path left over from an earlier attachment.
                        attachmentFilePath = null;
                        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                        break;
                }
            }
        });

        // open alert dialog box
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED. Returning here leaves the background and attachment
        // fields unchanged when the user backs out.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == REQUEST_SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery returns the picked item's content URI as the result data.
                Uri selectedImageUri = data.getData();
                attachmentUri = selectedImageUri;
                attachmentFilePath = null;
                mimeType = "image/jpg";
                // Shows the picked image at once; the upload that follows only reports success or
                // failure.
                Glide.with(this).load(selectedImageUri).into(this.backgroundImageView);
                uploadAndSaveFile();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // Tells observers of this URI that the camera has written new content to it.
                getContentResolver().notifyChange(attachmentUri, null);
                mimeType = "image/jpg";
                ContentResolver cr = getContentResolver();
                try {
                    // The bitmap is decoded on this thread. Setting it is posted to the view's
                    // queue so it happens on the UI thread after this callback returns.
                    InputStream inputStream = cr.openInputStream(attachmentUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                    backgroundImageView.post(() -> setBackgroundBitmap(this, bitmap));
                } catch (Exception e) {
                    // A failed decode only skips the preview; the upload below still runs with the
                    // same URI.
                    System.out.print(e);
                }
                uploadAndSaveFile();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Dispatches on the clicked view's id. Each case either opens a screen, the photo dialog
        // or the logout confirmation.
        switch (v.getId()) {
            case R.id.buttonChangeBackground:
                showPhotoDialogueList();
                break;
            case R.id.buttonBatchRequest:
                i = new Intent(mContext, BatchClaimActivity.class);
                mContext.startActivity(i);
                break;
            case R.id.buttonContactUs:
                i = new Intent(mContext, UserProfileActivity.class);
                mContext.startActivity(i);
                break;
            case R.id.buttonLogout:
                // Only onOk logs out. The final true argument is passed through to Util.showDialog
                // unchanged.
                Util.showDialog(mContext, getResources().getString(R.string.logout), getResources().getString(R.string.logout_message), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), new DialogNotificationListener() {
                    @Override
                    public void onOk() {
                        logout(MainMenuDashboardWeb.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, true);
                break;
            case R.id.buttonRequest:
                i = new Intent(mContext, MyRequestActivity.class);
                mContext.startActivity(i);
                break;
            case R.id.buttonTodo:
                i = new Intent(mContext, ToDoActivity.class);
                mContext.startActivity(i);
                break;
            case R.id.profileImage:
                i = new Intent(mContext, UserProfileActivity.class);
                mContext.startActivity(i);
                break;
        }
    }

    // MARK:- Main Menu Delegate -----------------------------------------------------------------------------------------
    @Override
    public void onSelectItem(int title, HomeModel model) {

        // handle the unavailable case
        if (!model.isAvailable) {
            // Unavailable tiles show a not-in-use dialog with empty callbacks and open nothing.
            Util.showDialog(this, "", getResources().getString(R.string.feature_not_in_use), getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                @Override
                public void onOk() {

                }

                @Override
                public void onCancel() {

                }
            }, true);
            return;
        }

        // Server-defined tiles all open one web view screen, with the page URL built from the
        // model and the current session.
        if (model.isServerType) {
            Intent i = new Intent(mContext, WebViewActivity.class);
            i.putExtra("title", model.getTitle());

            String login = ZalviriaWebService.sharedInstance(this).getLoginAccount();
            String tok = ZalviriaWebService.sharedInstance(this).getTokenString();
            String ID = model.getPermissionId();

            // Example: url U, account A, token T and permission P give
            // "U?account=A&token=T&permissionid=P". The values are inserted exactly as returned by
            // the web service.
            String URLString = String.format("%s?account=%s&token=%s&permissionid=%s", model.getUrl(), login, tok, ID);
            i.putExtra("url", URLString);

            mContext.startActivity(i);
        } else {

            Intent intent = null;
            // Dispatch is by the title resource id. A title with no case here opens nothing, so
            // each new built-in tile needs a case.
            switch (title) {
                case R.string.calendar_btn_title:
                    intent = new Intent(mContext, CalendarActivity.class);
                    mContext.startActivity(intent);
                    break;
                // No model built in setupModelList carries the local-trip, MMRC or meal titles.
                // These cases run only when a caller passes those titles.
                case R.string.ITEM_LOCAL_TRIP:
                    intent = new Intent(mContext,BusinessTripActivity.class);
                    intent.putExtra("IS_OVERSEAS", false);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_BUSINESS_TRIP:
                    intent = new Intent(mContext,BusinessTripActivity.class);
                    // Local and overseas trips share BusinessTripActivity and differ only by the
                    // IS_OVERSEAS extra.
                    intent.putExtra("IS_OVERSEAS",true);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_DAILY_EXPENSES:
                    intent = new Intent(mContext, DailyExpenseActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_MMRC:
                    intent = new Intent(mContext, FireRangeActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_MEAL:
                    intent = new Intent(mContext,DailyExpenseActivity.class);
                    // The meal case reuses DailyExpenseActivity and selects the expense type
                    // through the EXPENSE_TYPE_KEY extra.
                    intent.putExtra("EXPENSE_TYPE_KEY","MEAL_EXPENSE");
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_TRANSPORT:
                    intent = new Intent(mContext,TransportActivity.class);
                    intent.putExtra("EXPENSE_TYPE_KEY","TRANSPORTATION_EXPENSE");
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_MEDICAL_CLAIM:
                    intent = new Intent(mContext,MedicalActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_STAFFPASS:
                    intent = new Intent(mContext,StaffPassActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_STOCK_TAKE:
                    intent = new Intent(mContext,StockTakeListActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_TRAVEL_EXPENSES:
                    intent = new Intent(mContext,TravelExpenseActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_TAXI_PAY:
                    intent = new Intent(mContext, TaxiPayActivity.class);
                    // FLOWTYPE tells the target screen which approval flow it belongs to.
                    intent.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTaxiPay);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_REQUISITION:
                    intent = new Intent(mContext, RequisitionActivity.class);
                    intent.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_TIME_TRACK:
                    intent = new Intent(mContext, TimeTrackActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_OVERTIME:
                    intent = new Intent(mContext, OvertimeActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_GROUP_OVERTIME:
                    intent = new Intent(mContext, GroupOvertimeActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_OT_PERMISSION:
                    intent = new Intent(mContext, OTPermissionActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_GROUP_OT_PERMISSION:
                    intent = new Intent(mContext, GroupOTPermissionActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_MY_QR_CODE:
                    intent = new Intent(mContext, MyQRActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_FLEXI_EXPENSE:
                    intent = new Intent(mContext, FlexiExpenseActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_FLEXI_PLUS:
                    intent = new Intent(mContext, FlexiExpensePlusActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_LEAVE:
                    intent = new Intent(mContext, LeaveActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.PAYSLIP:
                    intent = new Intent(mContext, PayslipActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_CHECKLIST:
                    intent = new Intent(mContext, CheckListActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_DIRECTORY:
                    intent = new Intent(mContext, DirectoryActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_REPAIR:
                    intent = new Intent(mContext, RepairActivity.class);
                    // Repair, work order and assign work all open RepairActivity. The mode is
                    // signalled by which extra key is present, and each also passes the login
                    // display name.
                    intent.putExtra("repair_type_repair","repair_type_repair");
                    intent.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_WORK_ORDER:
                    intent = new Intent(mContext, RepairActivity.class);
                    intent.putExtra("repair_type_work_order","repair_type_work_order");
                    intent.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_ASSIGN_WORK:
                    intent = new Intent(mContext, RepairActivity.class);
                    intent.putExtra("repair_type_assign_work","repair_type_assign_work");
                    intent.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_CRM_DASH:
                    intent = new Intent(mContext, CRMDashboardActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_TRAVEL_PLUS:
                    intent = new Intent(mContext, TravelPlusActivity.class);
                    intent.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTravelPlus);
                    mContext.startActivity(intent);
                    break;
                case R.string.ITEM_HUB:
                    intent = new Intent(mContext, FolderActivity.class);

                    // This activity's own launching intent may carry a file shared from outside.
                    // It is forwarded so the hub screen can receive it.
                    Intent i = getIntent();
                    if (i != null) {
                        Uri uri = i.getParcelableExtra("externalUri");
                        String mimeType = i.getStringExtra("mimeType");
                        String filePath = i.getStringExtra("attachmentFilePath");
                        // The file is forwarded only when both the URI and the MIME type are
                        // present; the file path may still be null.
                        if (uri != null && mimeType != null) {
                            intent.putExtra("externalUri", uri);
                            intent.putExtra("mimeType", mimeType);
                            intent.putExtra("attachmentFilePath", filePath);
                        }
                    }
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    // MARK:- LifeCycle -----------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before setupModelList, because setupView looks up the pager, tabs
        // and buttons in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_dashboard_web);
        // Resets the flag that logout sets to true, marking the session as active again.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logoutclicked", false).commit();
        // Must come before setupModelList, since setupView passes mContext to Glide when no
        // background name is set.
        mContext = this;

        setupModelList();

        // register a local broadcast listener
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("html5-logout-event"));

        // The same receiver is registered under two filters. The single unregisterReceiver call in
        // onDestroy removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("mwf://app/"));

        TextView usernameLabel = (TextView) findViewById(R.id.usernameLabel);
        // Sets the plain account name first, so it stays on screen if the version lookup throws.
        usernameLabel.setText(ZalviriaWebService.sharedInstance(this).loginAccount);
        try {
            // Example: account "A" with version name "1.2" shows "A v1.2".
            usernameLabel.setText(ZalviriaWebService.sharedInstance(this).loginAccount +
                    " v" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        }catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches the receiver after the
        // activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        // Returning false means no options menu is shown for this activity.
        return false;
    }

    /**
     * Copies the content behind the URI into the app's external directory under its display name
     * and returns the new file's path. uploadAndSaveFile uses it when no direct file path can be
     * resolved.
     */
    public String savefile(Uri sourceuri)
    {
        // The query runs outside the try, so a SecurityException from the provider propagates to
        // uploadAndSaveFile's catch.
        Cursor returnCursor =
                getContentResolver().query(sourceuri, null, null, null, null);

        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String displayName = returnCursor.getString(nameIndex);
        // getName keeps only the last path part of the display name. Example: "a/b/photo.jpg"
        // becomes "photo.jpg", so the copy cannot land outside the target directory.
        String fileName = displayName == null ? null : new File(displayName).getName();


        String destinationFilename = Util.getExternalDirectory(this).getPath() + File.separatorChar + fileName;

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            bis = new BufferedInputStream(getContentResolver().openInputStream(sourceuri));
            // The false flag overwrites any existing file of the same name instead of appending to
            // it.
            bos = new BufferedOutputStream(new FileOutputStream(destinationFilename, false));
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // len bytes actually read.
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.d("xx","xxxx");
            // export failed
        } finally {
            try {
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
            }
            // the copy never throws; the destination path is always returned
            return destinationFilename;
        }
    }

    public void uploadAndSaveFile() {
        // Shows the dialog only if it is not already up. Every exit path below dismisses it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        try {
            // First tries to resolve the URI to a file path directly. A null result means a copy
            // is needed.
            String filePath = WebService.getRealPathFromURI(this, attachmentUri);
            if (filePath == null) {
                try {
                    // Falls back to copying the content into app storage and uploading the copy.
                    filePath = savefile(attachmentUri);
                } catch (SecurityException e) {
                    // If reading the URI is refused, a previously known file path is used. Without
                    // one, the upload stops and an error notice is shown.
                    if (attachmentFilePath != null) {
                        filePath = attachmentFilePath;
                    } else {
                        loadingDialog.dismiss();
                        Util.showNotificationView(this, getResources().getString(R.string.error_upload_file_security));
                        return;
                    }
                }
            }
            File file = new File(filePath);

            String loginAccount = ZalviriaWebService.sharedInstance(this).getLoginAccount();

            // Uploads to the "dashboard" folder under the fixed name "backgroundimage.jpg", with
            // the mimeType set in onActivityResult. The stored background preferences are not
            // touched here.
            ZalviriaWebService.sharedInstance(this).uploadFile(this, loginAccount, null, "dashboard", "backgroundimage.jpg", mimeType, file,
                NetworkUtil.getServerUrl(this),
                new WebServiceListener2<WWWGenericResponse>() {
                    @Override
                    public void onSuccess(WWWGenericResponse data) {
                        // Dismissed in both callbacks, because the dialog cannot be cancelled by
                        // the user.
                        loadingDialog.dismiss();
                        Util.showNotificationView(MainMenuDashboardWeb.this, getResources().getString(R.string.upload_success));
                    }

                    @Override
                    public void onFailure(Object message) {
                        loadingDialog.dismiss();
                        Util.showNotificationView(MainMenuDashboardWeb.this, getResources().getString(R.string.error_upload_file));
                    }
                }
            );
        } catch (Exception e) {
            // Any other exception, such as a null file path, also dismisses the dialog and shows
            // the generic upload error.
            loadingDialog.dismiss();
            Util.showNotificationView(this, getResources().getString(R.string.error_upload_file));
        }
    }
}
