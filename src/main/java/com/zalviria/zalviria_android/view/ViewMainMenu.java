/*
 * Builds the home screen's tile grid from the signed-in user's permissions. setupView must run
 * after the layout's children exist. It sets the header to the login account and app version,
 * creates a fixed set of HomeModel tiles from the home permissions plus one tile per entry of
 * allSeverTypes, drops tiles whose isShown is false, and moves available tiles ahead of
 * unavailable ones. It then hands parallel title and icon id arrays plus modelList to ImageAdapter
 * for gridView, and passes each tap to listener with the tile's title id and model. gridView,
 * modelList and usernameLabel are reassigned on every setupView call.
 */
package com.zalviria.zalviria_android.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.ImageAdapter;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class ViewMainMenu extends LinearLayout {

    /**
     * Assigned by setupView from R.id.gridView1; null until then.
     */
    public GridView gridView;
    /**
     * Tiles in grid order once setupView returns; the click handler reads it by position, so index
     * i here matches grid position i and titleIds[i].
     */
    public ArrayList<HomeModel> modelList;

    public TextView usernameLabel;


    /**
     * Receives tile taps; it must be assigned before the first tap, because the click handler
     * calls it directly.
     */
    public MainMenuViewListener listener;
    //Menu Item Name for judgment
    public static 	final String ITEM_CALENDAR = "ITEM_CALENDAR";
    public static 	final String ITEM_LEAVE = "ITEM_LEAVE";
    public static 	final String ITEM_TIME_TRACK = "ITEM_TIME_TRACK";
    public static 	final String ITEM_HUB = "ITEM_HUB";
    public static 	final String ITEM_DIRECTORY = "ITEM_DIRECTORY";
    public static 	final String ITEM_TRAVEL_EXPENSES = "ITEM_TIME_TRACK";
    public static 	final String ITEM_OVERSEAS_TRIP = "ITEM_OVERSEAS_TRIP";
    public static 	final String ITEM_MEDICAL_CLAIM = "ITEM_MEDICAL_CLAIM";
    public static 	final String ITEM_DAILY_EXPENSES = "ITEM_DAILY_EXPENSES";
    public static 	final String ITEM_PUNCHCARD = "ITEM_PUNCHCARD";
    public static 	final String ITEM_MY_QR_CODE = "ITEM_MY_QR_CODE";
    public static 	final String ITEM_PAYSLIP = "ITEM_PAYSLIP";
    public static 	final String ITEM_OVERTIME = "ITEM_OVERTIME";

    public ViewMainMenu(Context context) {
        super(context);
    }

    public ViewMainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMainMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes in place every model whose isShown is false, using the iterator's own remove so the
     * list can shrink during the walk without a ConcurrentModificationException; an empty list is
     * left as is.
     */
    private void filterOutUnavailableHomeItems(){

        Iterator<HomeModel> itt = modelList.iterator();
        while(itt.hasNext()){
            HomeModel item = itt.next();
            if(!item.isShown){
                itt.remove();
            }
        }

    }


    /**
     * Precondition: the inflated children usernameLabel and gridView1 must be present, or
     * findViewById returns null and the later setText or setAdapter call throws. Permissions are
     * read from LoginManager at call time, so calling this again rebuilds the grid from the
     * current permissions.
     */
    public void setupView(){

        usernameLabel = findViewById(R.id.usernameLabel);

        // The plain account name is shown first and stays if the version lookup below throws.
        String acc = ZalviriaWebService.sharedInstance(getContext()).loginAccount;
        usernameLabel.setText(acc);


        try {
            // Replaces the label with account plus version, e.g. account "user1" and versionName
            // "2.3" give "user1 v2.3".
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = pInfo.versionName;
            String txt_value = acc + " v" + version;
            usernameLabel.setText(txt_value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        gridView = (GridView)findViewById(R.id.gridView1);

        ArrayList<WWWPermission> homeSeverTypes = new ArrayList<>();
        ArrayList<WWWPermission> reportSeverTypes = new ArrayList<>();

        // With no permissions loaded, both lists stay empty, so each fixed tile is built from a
        // lookup over an empty list and the per-permission tiles further down are skipped.
        if(LoginManager.sharedInstance().get_userPermissions() != null){
            homeSeverTypes = LoginManager.sharedInstance().get_userPermissions().getHomePermissions();
            reportSeverTypes = LoginManager.sharedInstance().get_userPermissions().getReportPermissions();
        }

        // A new list on each call, so tiles from an earlier call are dropped rather than merged.
        modelList = new ArrayList<>();


        /**
         * create home models with permission array
         * */
        HomeModel model = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeLeave));
        // Each fixed tile sets an enabled icon in imageName and a grey one in imageNameDisable;
        // getStatusImageName later supplies the id the grid uses.
        model.imageName = R.drawable.icon_out_of_office_a;
        model.imageNameDisable = R.drawable.icon_out_of_office_a_grey;

        HomeModel model5 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTravel));
        model5.imageName = R.drawable.icon_business_trip_a;
        model5.imageNameDisable = R.drawable.icon_business_trip_a_grey;

        HomeModel model2 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeMedical));
        model2.imageName = R.drawable.icon_medical_expenses_a;
        model2.imageNameDisable = R.drawable.icon_medical_expenses_a_grey;

        HomeModel model3 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTravelExpense));
        model3.imageName = R.drawable.icon_travel_expense_a;
        model3.imageNameDisable = R.drawable.icon_travel_expense_a_grey;

        HomeModel model4 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeExpense));
        model4.imageName = R.drawable.icon_daily_expenses_a;
        model4.imageNameDisable = R.drawable.icon_daily_expenses_a_grey;

        HomeModel model6 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTimeTrack));
        model6.imageName = R.drawable.icon_time_track;
        model6.imageNameDisable = R.drawable.icon_time_track_grey;

        HomeModel model7 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeQRCode));
        model7.imageName = R.drawable.icon_punchcard_id_a;
        model7.imageNameDisable = R.drawable.icon_punchcard_id_a_grey;

        HomeModel model8 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeOvertime));
        model8.imageName = R.drawable.icon_overtime;
        model8.imageNameDisable = R.drawable.icon_overtime_grey;

        // Built from the same kHomeOvertime lookup as model8, so both tiles carry the same
        // permission and differ only in icon and title.
        HomeModel model14 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeOvertime));
        model14.imageName = R.drawable.icon_ot_permission;
        model14.imageNameDisable = R.drawable.icon_ot_permission_grey;

        HomeModel model15 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeMultiOvertime));
        model15.imageName = R.drawable.icon_perms_group_ot;
        model15.imageNameDisable = R.drawable.icon_perms_group_ot_grey;

        // Shares the kHomeMultiOvertime lookup with model15 in the same way.
        HomeModel model16 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeMultiOvertime));
        model16.imageName = R.drawable.icon_group_ot;
        model16.imageNameDisable = R.drawable.icon_group_ot_grey;


        HomeModel model9 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeCalendar));
        model9.imageName = R.drawable.icon_calendar_a;
        model9.imageNameDisable = R.drawable.icon_calendar_a_grey;

        HomeModel model10 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeDirectory));
        model10.imageName = R.drawable.icon_directory;
        model10.imageNameDisable = R.drawable.icon_directory_grey;

        HomeModel StaffPasslModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeStaffPass));
        StaffPasslModel.imageName = R.drawable.icon_staffpass;
        StaffPasslModel.imageNameDisable = R.drawable.icon_staffpass_grey;
        // Some tiles get their title inline, the rest further down; all are set before the
        // titleIds loop copies modelTitle.
        StaffPasslModel.modelTitle = R.string.ITEM_STAFFPASS;

        HomeModel model13 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeCancellations));
        model13.imageName = R.drawable.icon_cancellations;
        model13.imageNameDisable = R.drawable.icon_cancellations;
        model13.modelTitle = R.string.ITEM_CANCELLATIONS;

        HomeModel model11 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeRadiusHUB));
        model11.imageName = R.drawable.icon_library;
        model11.imageNameDisable = R.drawable.icon_library_grey;

        HomeModel model18 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeFlexiExpense));
        model18.imageName = R.drawable.icon_flexi_expenses_a;
        model18.imageNameDisable = R.drawable.icon_flexi_expenses_a_grey;
        model18.modelTitle = R.string.ITEM_FLEXI_EXPENSE;

        HomeModel model21 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeFlexiExpensePlus));
        model21.imageName = R.drawable.icon_flexiplus;
        model21.imageNameDisable = R.drawable.icon_flexiplus_grey;
        model21.modelTitle = R.string.ITEM_FLEXI_PLUS;

        HomeModel model19 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTransport));
        model19.imageName = R.drawable.icon_odometer;
        model19.imageNameDisable = R.drawable.icon_odometer_grey;
        model19.modelTitle = R.string.ITEM_TRANSPORT;

        HomeModel model20 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeCRMDashboard));
        model20.imageName = R.drawable.icon_crm;
        model20.imageNameDisable = R.drawable.icon_crm_grey;
        model20.modelTitle = R.string.ITEM_CRM_DASH;

        HomeModel model36 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeRepair));
        model36.imageName = R.drawable.icon_repair;
        model36.imageNameDisable = R.drawable.icon_repair_grey;
        model36.modelTitle = R.string.ITEM_REPAIR;

        HomeModel model37 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeRepairRequest));
        model37.imageName = R.drawable.icon_workorder;
        model37.imageNameDisable = R.drawable.icon_workorder_grey;
        model37.modelTitle = R.string.ITEM_WORK_ORDER;

        HomeModel model38 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeAssignWork));
        model38.imageName = R.drawable.icon_workassign;
        model38.imageNameDisable = R.drawable.icon_workassign_grey;
        model38.modelTitle = R.string.ITEM_ASSIGN_WORK;

        HomeModel payslipModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomePayslip));
        payslipModel.imageName = R.drawable.icon_payslip;
        payslipModel.imageNameDisable = R.drawable.icon_payslip_grey;
        payslipModel.modelTitle = R.string.PAYSLIP;


        HomeModel checkListModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeChecklist));
        checkListModel.imageName = R.drawable.icon_checklist;
        checkListModel.imageNameDisable = R.drawable.icon_checklist_grey;
        checkListModel.modelTitle = R.string.ITEM_CHECKLIST;


        HomeModel reqModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeRequisition));
        reqModel.imageName = R.drawable.icon_requisition;
        reqModel.imageNameDisable = R.drawable.icon_requisition_grey;
        reqModel.modelTitle = R.string.ITEM_REQUISITION;


        HomeModel travelPlusModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTravelPlus));
        travelPlusModel.imageName = R.drawable.icon_travel_plus;
        travelPlusModel.imageNameDisable = R.drawable.icon_travel_plus_grey;
        travelPlusModel.modelTitle = R.string.ITEM_TRAVEL_PLUS;


        HomeModel taxiModel = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeTaxiPay));
        taxiModel.imageName = R.drawable.icon_taxi;
        taxiModel.imageNameDisable = R.drawable.icon_taxi_grey;
        taxiModel.modelTitle = R.string.ITEM_TAXI_PAY;


        HomeModel model39 = new HomeModel(HomeModel.getPermissionInArray(homeSeverTypes, HomeModel.HomeModelType.kHomeStockTaking));
        model39.imageName = R.drawable.icon_stock_take;
        model39.imageNameDisable = R.drawable.icon_stock_take_grey;
        model39.modelTitle = R.string.ITEM_STOCK_TAKE;


        /**set title**/

        model.modelTitle = R.string.ITEM_LEAVE;
        model5.modelTitle = R.string.ITEM_BUSINESS_TRIP;
        model2.modelTitle = R.string.ITEM_MEDICAL_CLAIM;
        model3.modelTitle = R.string.ITEM_TRAVEL_EXPENSES;
        model4.modelTitle = R.string.ITEM_DAILY_EXPENSES;
        model6.modelTitle = R.string.ITEM_TIME_TRACK;
        model14.modelTitle = R.string.ITEM_OT_PERMISSION;
        model8.modelTitle = R.string.ITEM_OVERTIME;
        model15.modelTitle = R.string.ITEM_GROUP_OT_PERMISSION;
        model16.modelTitle = R.string.ITEM_GROUP_OVERTIME;
        model7.modelTitle = R.string.ITEM_MY_QR_CODE;
        model9.modelTitle = R.string.calendar_btn_title;
        model10.modelTitle = R.string.ITEM_DIRECTORY;
        model11.modelTitle = R.string.ITEM_HUB;


        // Insertion order becomes the grid order among tiles of equal availability, because the
        // sort below leaves ties in place.
        modelList.add(model11); //hub

        modelList.add(model10); // dir
        modelList.add(model9); // calendar
        modelList.add(model); //leave
        modelList.add(payslipModel); //payslip
        modelList.add(model21); //FlexiPlus
        modelList.add(model4); //expense 

        modelList.add(model19); //transport
        modelList.add(model5); //Business Trip
        modelList.add(model3); //Travel Expense
        modelList.add(model2); //Medical Claim
        modelList.add(taxiModel); //Taxi Pay
        modelList.add(model39);  //Stock Take
        modelList.add(travelPlusModel); //Travel Plus
        modelList.add(model18); //flexi expense
        modelList.add(model6); //Time track
        modelList.add(model14); // OT Permission
        modelList.add(model8); //OT
        modelList.add(model15); // Group OT Permission
        modelList.add(model16); // Group OT

        modelList.add(checkListModel); //checklist
        modelList.add(model20); //crm dashboard
        modelList.add(model36); //Repair
        modelList.add(model37); //work order
        modelList.add(model38); //Assign Work

        modelList.add(model7); //my QR code
        modelList.add(reqModel); //requisition
        modelList.add(StaffPasslModel); //staff pass
        modelList.add(model13); // Cancellation
        // Adds one tile per entry of allSeverTypes after the 29 fixed tiles, so the size > 10
        // check below always passes here. Each matching tile inserted at index 10 pushes the one
        // before it down, so the last match ends up first. The index counts hidden tiles too, so
        // the filtering and sorting below can still move these tiles.
        if(LoginManager.sharedInstance().get_userPermissions() != null){
            ArrayList<WWWPermission> permissionList = LoginManager.sharedInstance().get_userPermissions().allSeverTypes();
            if(permissionList != null){
                for(WWWPermission permission : permissionList){
                    // getPermissionId must not return null here, or the equalsIgnoreCase calls
                    // below throw.
                    HomeModel itemModel = new HomeModel(permission);
                    // these two permissions are placed at position 10 when the list is long enough
                    if((itemModel.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FC")
                            || itemModel.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FD"))
                            && modelList.size() >10){
                        modelList.add(10,itemModel);
                    }else{
                        modelList.add(itemModel);
                    }
                }
            }

        }

        // Filtering happens before sorting and before the id arrays are built, so hidden tiles
        // take no grid slot.
        filterOutUnavailableHomeItems();

        // Available tiles come first, and ties return 0. Collections.sort keeps equal elements in
        // order, so available hub, unavailable leave and available dir become hub, dir, leave.
        Collections.sort(modelList, new Comparator<HomeModel>() {
            @Override
            public int compare(HomeModel o1, HomeModel o2) {

                if(o1.isAvailable && !o2.isAvailable){
                    return -1;

                }else if(!o1.isAvailable && o2.isAvailable){
                    return 1;
                }

                return 0;

            }
        });

        // The arrays are filled after the sort, so index i of titleIds, iconIds and modelList all
        // describe grid position i. They are final so the click handler can capture titleIds.
        final int[] titleIds = new int[modelList.size()];
        final int[] iconIds = new int[modelList.size()];
        for(int i = 0 ; i< modelList.size();i++){
            titleIds[i] = modelList.get(i).modelTitle;
            iconIds[i] = modelList.get(i).getStatusImageName();
        }

        ImageAdapter imageAdapter = new ImageAdapter(this.getContext(),titleIds, iconIds,modelList);

        gridView.setAdapter(imageAdapter);

        // position indexes titleIds and modelList directly, which relies on the adapter showing
        // tiles in the same order as those arrays.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A listener that was never assigned makes this call throw on the first tap.
                listener.onSelectItem(titleIds[position],modelList.get(position));
            }
        });

    }


}
