/*
 * Shows the main menu for one client build: a home screen of feature tiles built from the
 * signed-in user's permissions, plus a bottom bar for batch claims, requests, to-do and logout.
 * onCreate builds the tile list in setupModelList, which ends by calling getHome; when the home
 * request finishes, with a response or an error, setupView builds the pager pages from the
 * finished list. Tile taps arrive through onSelectItem, which either opens a web page for
 * server-defined features or starts a native activity chosen by the tile's title resource id.
 * onCreate can call onSelectItem at once for a deeplink's permission id, and the Hub tile forwards
 * any attachment extras from the launching intent.
 */
package com.zalviria.zalviria_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.networklib.models.WWWProfileData;
import com.zalviria.networklib.models.ZalviriaGetHomeResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.base.BaseActivity;
import com.zalviria.repair.RepairActivity;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.calendar.CalendarActivity;
import com.zalviria.zalviria_android.crm.CRMDashboardActivity;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.fragment.MainMenuFragment;
import com.zalviria.zalviria_android.fragment.MainMenuWidgetFragment;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class MainMenuShangrilaActivity extends BaseActivity implements MainMenuViewListener, View.OnClickListener {
	
	/**
	 * Set to this activity in onCreate; every navigation Intent is built and started through it.
	 */
	protected Context mContext;
	/**
	 * The pager's pages: the widget page first, then the tile pages. setupView rebuilds it from
	 * scratch each time.
	 */
	ArrayList<Fragment> mPages = new ArrayList<Fragment>();
	ViewPager mViewPager;
	TabLayout mTabLayout;

	private CircleImageView profileImage;
	/**
	 * Tiles in display order after filtering and sorting. setupModelList fills it before getHome
	 * runs, so setupView and the deeplink lookup always see a filled list.
	 */
	public ArrayList<HomeModel> modelList;

	/**
	 * Order matters here: setupModelList must run before the deeplink lookup, since the lookup
	 * searches modelList for a matching permission id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu_shangrila);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Clears the "logoutclicked" flag in default shared preferences each time the menu is
        // created.
        pref.edit().putBoolean("logoutclicked", false).commit();

		mContext = this;

		profileImage = (CircleImageView) findViewById(R.id.profileImage);
		profileImage.setOnClickListener(this);
		// the bottom bar's buttons, which onClick handles
		findViewById(R.id.buttonBatchRequest).setOnClickListener(this);
		findViewById(R.id.buttonRequest).setOnClickListener(this);
		findViewById(R.id.buttonTodo).setOnClickListener(this);
		findViewById(R.id.buttonLogout).setOnClickListener(this);
		
		// Builds the tile list and starts the home request; the pager appears only once that
		// request finishes.
		setupModelList();

		// handle incoming deeplink, grab permissionId & find the model to navigate to
		Intent deeplinkRes = (Intent) getIntent();

		// if no intent, then launch user to main menu
		if (null == deeplinkRes) {
			return;
		}

		// check if this is deeplink
		boolean isIncomingDeeplink = deeplinkRes .getBooleanExtra("incomingDeeplink", false);
		// grab the permissionId from the bundle
		String deeplinkPermissionId = deeplinkRes.getStringExtra("deeplinkPermissionId");

		// if this is not an inbound deeplink, then exit the method
		if (!isIncomingDeeplink) {
			return;
		}

		// find the corresponding HomeModel
		HomeModel mainMenuModel = null;
		// The permission id is compared ignoring case, and the first match wins. A null or unknown
		// id matches nothing, so the menu stays on its first page.
		for (HomeModel model : modelList) {
			if (model.getPermissionId().equalsIgnoreCase(deeplinkPermissionId)) {
				mainMenuModel = model;
				break;
			}
		}

		// send user to the main menu item
		if (mainMenuModel != null) {
			// Goes through the same path as a tap, so an unavailable or server-defined feature
			// gets the same dialog or web view a tap would give.
			onSelectItem(mainMenuModel.modelTitle, mainMenuModel);
		}
	}

	/**
	 * Resolves the photo URL from the server address and the photo id, then has Glide decode it as
	 * a Bitmap and deliver it to the target below.
	 */
	private void downloadProfilePic(String pic_id) {
		String url = ZalviriaWebService.sharedInstance(this).getUserPhotoUrl(pic_id, NetworkUtil.getServerUrl(this), false);
		Glide.with(MainMenuShangrilaActivity.this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				try {
					// Writes the image to profilepics.jpg in the app's external directory before
					// showing it. Any failure to get the directory or write the file is only
					// printed, and the image is then not shown either.
					File fp = Util.getExternalDirectory(MainMenuShangrilaActivity.this);

					File f = new File(fp.toString(), "profilepics.jpg");
					FileOutputStream fos = new FileOutputStream(f);
					// The data is PNG despite the .jpg name, and PNG is lossless, so the quality
					// value 90 has no effect.
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

					profileImage.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLoadCleared(Drawable placeholder) {

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means the activity never shows an options menu.
		return false;
	}

	private void getHome() {
		// Asynchronous call with both a success and an error handler; each ends in setupView, so
		// the pager is built either way.
		ZalviriaWebService.manager(this).getHome().subscribe(this::processHomeResponse, this::processHomeError);
	}

	private void processHomeResponse(ZalviriaGetHomeResponse homeResponse) {
		// Passes the five home counters to the widget page before looking for a profile photo.
		setupView(homeResponse.count_todo,
				homeResponse.count_my_submitted,
				homeResponse.count_draft,
				homeResponse.count_annual_leave_left,
				homeResponse.count_medical_leave_left);

		// profile page data
		for (WWWProfileData profileData : homeResponse.dt_profile) {
			// Only the first profile entry whose datasource is "photo" (case ignored) starts a
			// download; the loop then returns. With no such entry, the default image stays.
			if (profileData.datasource.equalsIgnoreCase("photo")) {
				downloadProfilePic(profileData.value);
				return;
			}
		}
	}

	private void processHomeError(Throwable error) {
		// On any error the widget page still gets built, showing zero for the three request
		// counters and empty strings for the two leave balances.
		setupView("0","0","0","","");
	}
	
	/**
	 * Comparator that puts available tiles before unavailable ones and treats two tiles with the
	 * same availability as equal. Collections.sort is stable, so the order tiles were added in is
	 * kept within each group. For example [A(off), B(on), C(off), D(on)] sorts to [B, D, A, C].
	 */
	private static int compareModelAvailability(HomeModel o1, HomeModel o2) {
		if (o1.isAvailable && !o2.isAvailable) {
			return -1;
		} else if (!o1.isAvailable && o2.isAvailable) {
			return 1;
		}

		return 0;
	}

	/**
	 * Removes tiles whose isShown is false, so the user never sees them. Removal goes through the
	 * iterator because removing from the list inside a for-each loop would throw
	 * ConcurrentModificationException.
	 */
	private void filterOutUnavailableHomeItems() {
		for(Iterator<HomeModel> it = modelList.iterator(); it.hasNext(); ) {
			HomeModel model = it.next();
			if (!model.isShown)
				it.remove();
		}
	}

	/**
	 * With no user permissions loaded, both arrays stay empty and each HomeModel is built from
	 * whatever getPermissionInArray returns for an empty array.
	 */
	private void setupModelList() {
		ArrayList<WWWPermission> homePermissionArray = new ArrayList<>();
		ArrayList<WWWPermission> reportPermissionArray = new ArrayList<>();

        if (LoginManager.sharedInstance().get_userPermissions() != null) {
			homePermissionArray = LoginManager.sharedInstance().get_userPermissions().getHomePermissions();
			reportPermissionArray = LoginManager.sharedInstance().get_userPermissions().getReportPermissions();
		}
		
		modelList = new ArrayList<HomeModel>();
		// Each built-in tile gets its permission from the home permissions by type, a normal icon,
		// and a grey icon; getStatusImageName picks between the two later.
		HomeModel leaveModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeLeave));
		leaveModel.imageName = R.drawable.icon_white_leave;
		leaveModel.imageNameDisable = R.drawable.icon_out_of_office_a_grey;
		HomeModel tripModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTravel));
		tripModel.imageName = R.drawable.icon_business_trip_white;
		tripModel.imageNameDisable = R.drawable.icon_business_trip_a_grey;
		HomeModel medicalModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeMedical));
		medicalModel.imageName = R.drawable.icon_medical_expenses_white;
		medicalModel.imageNameDisable = R.drawable.icon_medical_expenses_a_grey;
		HomeModel travelExpenseModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTravelExpense));
		travelExpenseModel.imageName = R.drawable.icon_travel_expense_white;
		travelExpenseModel.imageNameDisable = R.drawable.icon_travel_expense_a_grey;
		HomeModel expenseModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeExpense));
		expenseModel.imageName = R.drawable.icon_daily_expense_white;
		expenseModel.imageNameDisable = R.drawable.icon_daily_expenses_a_grey;
		HomeModel timeModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTimeTrack));
		timeModel.imageName = R.drawable.icon_time_track_white;
		timeModel.imageNameDisable = R.drawable.icon_time_track_grey;
		HomeModel qrModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeQRCode));
		qrModel.imageName = R.drawable.icon_punchcard_id_white;
		qrModel.imageNameDisable = R.drawable.icon_punchcard_id_a_grey;
		// The overtime and OT permission tiles both look up kHomeOvertime, so they always share
		// one permission but get different icons and titles.
		HomeModel overtimeModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeOvertime));
		overtimeModel.imageName = R.drawable.icon_overtime_white;
		overtimeModel.imageNameDisable = R.drawable.icon_overtime_grey;
		HomeModel otModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeOvertime));
		otModel.imageName = R.drawable.icon_ot_permission_white;
		otModel.imageNameDisable = R.drawable.icon_ot_permission_grey;
		// The two group tiles likewise share the kHomeMultiOvertime permission.
		HomeModel groupOvertimeModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeMultiOvertime));
		groupOvertimeModel.imageName = R.drawable.icon_perms_group_ot_white;
		groupOvertimeModel.imageNameDisable = R.drawable.icon_perms_group_ot_grey;
		HomeModel groupOtModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeMultiOvertime));
		groupOtModel.imageName = R.drawable.icon_group_ot_white;
		groupOtModel.imageNameDisable = R.drawable.icon_group_ot_grey;
		HomeModel calendarModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeCalendar));
		calendarModel.imageName = R.drawable.icon_calendar_white;
		calendarModel.imageNameDisable = R.drawable.icon_calendar_a_grey;
		HomeModel directoryModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeDirectory));
		directoryModel.imageName = R.drawable.icon_directory_white;
		directoryModel.imageNameDisable = R.drawable.icon_directory_grey;
		HomeModel parkingModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeStaffPass));
		parkingModel.imageName = R.drawable.icon_staff_pass_white;
		parkingModel.imageNameDisable = R.drawable.icon_staffpass;
		parkingModel.modelTitle = R.string.ITEM_STAFFPASS;

		HomeModel hubModel = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeRadiusHUB));
		hubModel.imageName = R.drawable.icon_library_white;
		hubModel.imageNameDisable = R.drawable.icon_library_grey;

		HomeModel flexiExpenses = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeFlexiExpense));
		flexiExpenses.imageName = R.drawable.icon_flexi_expenses_white;
		flexiExpenses.imageNameDisable = R.drawable.icon_flexi_expenses_a_grey;
		flexiExpenses.modelTitle = R.string.ITEM_FLEXI_EXPENSE;

		HomeModel flexiPlus = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeFlexiExpensePlus));
		flexiPlus.imageName = R.drawable.icon_flexiplus_white;
		flexiPlus.imageNameDisable = R.drawable.icon_flexiplus_grey;
		flexiPlus.modelTitle = R.string.ITEM_FLEXI_PLUS;

		HomeModel transport = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTransport));
		transport.imageName = R.drawable.icon_odometer_white;
		transport.imageNameDisable = R.drawable.icon_odometer_grey;
		transport.modelTitle = R.string.ITEM_TRANSPORT;

		HomeModel homeCrmDash = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeCRMDashboard));
		homeCrmDash.imageName = R.drawable.icon_crm_white;
		homeCrmDash.imageNameDisable = R.drawable.icon_crm_grey;
		homeCrmDash.modelTitle = R.string.ITEM_CRM_DASH;

		HomeModel homeRepair = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeRepair));
		homeRepair.imageName = R.drawable.icon_repair_white;
		homeRepair.imageNameDisable = R.drawable.icon_repair_grey;
		homeRepair.modelTitle = R.string.ITEM_REPAIR;

		HomeModel workOrderRepair = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeRepairRequest));
		workOrderRepair.imageName = R.drawable.icon_workorder_white;
		workOrderRepair.imageNameDisable = R.drawable.icon_workorder_grey;
		workOrderRepair.modelTitle = R.string.ITEM_WORK_ORDER;

		HomeModel assignWorkRepair = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeAssignWork));
		assignWorkRepair.imageName = R.drawable.icon_workassign_white;
		assignWorkRepair.imageNameDisable = R.drawable.icon_workassign_grey;
		assignWorkRepair.modelTitle = R.string.ITEM_ASSIGN_WORK;

		HomeModel payslip = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomePayslip));
		payslip.imageName = R.drawable.icon_payslip_white;
		payslip.imageNameDisable = R.drawable.icon_payslip_grey;
		payslip.modelTitle = R.string.PAYSLIP;

		HomeModel checklist = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeChecklist));
		checklist.imageName = R.drawable.icon_checklist_white;
		checklist.imageNameDisable = R.drawable.icon_checklist_grey;
		checklist.modelTitle = R.string.ITEM_CHECKLIST;

		HomeModel requisition = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeRequisition));
		requisition.imageName = R.drawable.icon_requisition_white;
		requisition.imageNameDisable = R.drawable.icon_requisition_grey;
		requisition.modelTitle = R.string.ITEM_REQUISITION;

		HomeModel travelPlus = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTravelPlus));
		travelPlus.imageName = R.drawable.icon_travel_plus_white;
		travelPlus.imageNameDisable = R.drawable.icon_travel_plus_grey;
		travelPlus.modelTitle = R.string.ITEM_TRAVEL_PLUS;

		HomeModel taxiPay = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeTaxiPay));
		taxiPay.imageName = R.drawable.icon_taxi_white;
		taxiPay.imageNameDisable = R.drawable.icon_taxi_grey;
		taxiPay.modelTitle = R.string.ITEM_TAXI_PAY;

		HomeModel stockTaking = new HomeModel(HomeModel.getPermissionInArray(homePermissionArray, HomeModel.HomeModelType.kHomeStockTaking));
		stockTaking.imageName = R.drawable.icon_stock_take_white;
		stockTaking.imageNameDisable = R.drawable.icon_stock_take_grey;
		stockTaking.modelTitle = R.string.ITEM_STOCK_TAKE;

		// The onSelectItem switch routes built-in tiles by these title resource ids, so a new
		// built-in tile needs a title set here and a matching case there.
		leaveModel.modelTitle = R.string.ITEM_LEAVE;
		tripModel.modelTitle = R.string.ITEM_BUSINESS_TRIP;
		medicalModel.modelTitle = R.string.ITEM_MEDICAL_CLAIM;
		travelExpenseModel.modelTitle = R.string.ITEM_TRAVEL_EXPENSES;
		expenseModel.modelTitle = R.string.ITEM_DAILY_EXPENSES;
		timeModel.modelTitle = R.string.ITEM_TIME_TRACK;
		otModel.modelTitle = R.string.ITEM_OT_PERMISSION;
		overtimeModel.modelTitle = R.string.ITEM_OVERTIME;
		groupOvertimeModel.modelTitle = R.string.ITEM_GROUP_OT_PERMISSION;
		groupOtModel.modelTitle = R.string.ITEM_GROUP_OVERTIME;
		qrModel.modelTitle = R.string.ITEM_MY_QR_CODE;
		calendarModel.modelTitle = R.string.calendar_btn_title;
		directoryModel.modelTitle = R.string.ITEM_DIRECTORY;
		hubModel.modelTitle = R.string.ITEM_HUB;
		parkingModel.modelTitle = R.string.ITEM_STAFFPASS;

		// This add order is the on-screen order within each availability group, because the later
		// sort is stable.
		modelList.add(hubModel);
		modelList.add(directoryModel);
		modelList.add(calendarModel);
		modelList.add(leaveModel);
		modelList.add(payslip);
		modelList.add(flexiPlus);
		modelList.add(expenseModel);
		modelList.add(transport);
		modelList.add(tripModel);
		modelList.add(travelExpenseModel);
		modelList.add(medicalModel);
		modelList.add(taxiPay);
		modelList.add(stockTaking);
		modelList.add(travelPlus);
		modelList.add(flexiExpenses);
		modelList.add(timeModel);
		modelList.add(otModel);
		modelList.add(overtimeModel);
		modelList.add(groupOvertimeModel);
		modelList.add(groupOtModel);
		modelList.add(checklist);
		modelList.add(homeCrmDash);
		modelList.add(homeRepair);
		modelList.add(workOrderRepair);
		modelList.add(assignWorkRepair);
		modelList.add(qrModel);
		modelList.add(requisition);
		modelList.add(parkingModel);

		if (LoginManager.sharedInstance().get_userPermissions() != null) {
			// Server-defined permissions become extra tiles with isServerType set, and a tap opens
			// them in a web view instead of a native screen.
			ArrayList<WWWPermission> serverPermissions = LoginManager.sharedInstance().get_userPermissions().allSeverTypes();
			if (serverPermissions != null) {
				for (WWWPermission perm : serverPermissions) {
					HomeModel model = new HomeModel(perm);

					// Two specific permission ids are placed at index 10 instead of at the end.
					// The 28 built-in tiles are all added by this point, so the list is always
					// longer than 10 here. Each such tile goes in before medicalModel, and when
					// both ids are present, the one processed later ends up in front.
					if (model.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FC") || model.getPermissionId().equalsIgnoreCase("FA06F239-5C1F-4921-A088-E0F70E3B40FD")) {
						if (modelList.size() > 10) {
							modelList.add(10, model);
						} else {
							modelList.add(model);
						}
					} else {
						modelList.add(model);
					}
				}
			}
		}

		// Hidden tiles are removed before sorting, so the sort and the pages only ever deal with
		// visible tiles.
		filterOutUnavailableHomeItems();
		Collections.sort(modelList, MainMenuShangrilaActivity::compareModelAvailability);

		int[] titles = new int[modelList.size()];
		int[] images = new int[modelList.size()];
		for (int i = 0; i < modelList.size(); i++) {
			titles[i] = modelList.get(i).modelTitle;
			images[i] = modelList.get(i).getStatusImageName();
		}

		// Runs last so that modelList is complete before any response handler calls setupView.
		getHome();
	}

	/**
	 * Builds the pager: page 0 is the widget page holding the home counters, and the tiles follow
	 * in pages of 16.
	 */
	private void setupView(String count_todo,
								String count_my_submitted,
								String count_draft,
								String count_annual_leave_left,
								String count_medical_leave_left) {
		// setup the view
		mPages = new ArrayList<>();

		MainMenuWidgetFragment mainMenuWidgetFragment = new MainMenuWidgetFragment(count_todo,
                count_my_submitted,
                count_draft,
                count_annual_leave_left,
                count_medical_leave_left);
		mPages.add(mainMenuWidgetFragment);

		// modelList.size() / 16 is integer division, so Math.ceil has no effect and the tile page
		// count is size / 16 (rounded down) + 1. With 28 tiles that is 1 + 1 = 2 pages, holding
		// tiles 0 to 15 and 16 to 27. With 10 tiles it is one page of 10.
		int numPages = (int)Math.ceil(modelList.size() / 16) + 1;
		for (int i = 0; i < numPages; i++) {
			MainMenuFragment mainMenuFragment = new MainMenuFragment(this);
			ArrayList<HomeModel> list = new ArrayList<>();
			// Every page except the last takes exactly 16 tiles. The last page takes whatever
			// remains, so no subList end goes past the list size.
			if (i != numPages - 1) {
				list.addAll(modelList.subList(i * 16, i * 16 + 16));
			} else {
				list.addAll(modelList.subList(i * 16, modelList.size()));
			}

			// Each page gets its own copy of its slice, so later changes to modelList do not reach
			// a page that is already built.
			mainMenuFragment.setModelList(list);

			mPages.add(mainMenuFragment);
		}

		mViewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter returns the already-built fragments from mPages rather than creating new
		// ones, so getItem(position) depends on mPages matching getCount.
		mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mPages.size();
			}

			@Override
			public Fragment getItem(int position) {

				return mPages.get(position);
			}
		});

		mViewPager.setCurrentItem(0);

		mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
		// Makes one tab per adapter page, so the tabs always match the widget page plus the tile
		// pages.
		mTabLayout.setupWithViewPager(mViewPager);
	}

	@Override
	public void onClick(View view) {
		Intent i;
		// The bottom-bar buttons and the profile image all share this handler; any other view id
		// does nothing.
		switch (view.getId()) {
			case R.id.buttonBatchRequest:
				i = new Intent(mContext, BatchClaimActivity.class);
				mContext.startActivity(i);
				break;

			case R.id.buttonRequest:
				i = new Intent(mContext, MyRequestActivity.class);
				mContext.startActivity(i);
				break;

			case R.id.buttonTodo:
				i = new Intent(mContext, ToDoActivity.class);
				mContext.startActivity(i);
				break;

			case R.id.buttonLogout:
				// Logout happens only after the user confirms; Cancel just closes the dialog.
				Util.showDialog(mContext, getResources().getString(R.string.logout), getResources().getString(R.string.logout_message), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), new DialogNotificationListener() {
					@Override
					public void onOk() {
						MainMenuDashboardWeb.logout(MainMenuShangrilaActivity.this);
					}

					@Override
					public void onCancel() {

					}
				}, true);
				break;

			case R.id.profileImage:
				i = new Intent(mContext, UserProfileActivity.class);
				mContext.startActivity(i);
				break;
		}
	}

	/**
	 * Called from tile taps through MainMenuViewListener and from the deeplink in onCreate. title
	 * is the tile's modelTitle resource id, used as the switch key for built-in screens.
	 */
	@Override
	public void onSelectItem(int title, HomeModel model) {
		// A tile that is shown but not available lands here: the user gets a notice and nothing
		// opens.
		if (!model.isAvailable) {
			Util.showDialog(this, "", getResources().getString(R.string.feature_not_in_use),getResources().getString(R.string.ok), null, new DialogNotificationListener() {

				@Override
				public void onOk() {

				}

				@Override
				public void onCancel() {

				}
			}, true);

			return;
		}

		// Server-defined tiles skip the title switch completely, since their screen is a web page
		// at the tile's URL.
		if (model.isServerType) {
			Intent i = new Intent(mContext, WebViewActivity.class);
			i.putExtra("title",model.getTitle());
			String account = ZalviriaWebService.sharedInstance(this).getLoginAccount();
			String token = ZalviriaWebService.sharedInstance(this).getTokenString();
			String permission_id = model.getPermissionId();
			// Builds the page URL by adding the login account, the session token and the
			// permission id as query parameters to the tile's URL.
			String url = String.format("%s?account=%s&token=%s&permissionid=%s", model.getUrl(), account, token, permission_id);
			i.putExtra("url", url);
			mContext.startActivity(i);
			return;
		}

		// Built-in tiles map title resource ids to activities. A title with no case here does
		// nothing when tapped.
		Intent i;
		switch (title) {
			case R.string.ITEM_LEAVE:
				i = new Intent(mContext, LeaveActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_BUSINESS_TRIP:
				i = new Intent(mContext, BusinessTripActivity.class);
				// The business trip and local trip entries open the same activity and differ only
				// in the IS_OVERSEAS flag.
				i.putExtra("IS_OVERSEAS", true);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_LOCAL_TRIP:
				i = new Intent(mContext, BusinessTripActivity.class);
				i.putExtra("IS_OVERSEAS", false);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_MEDICAL_CLAIM:
				i = new Intent(mContext, MedicalActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_MEAL:
				i = new Intent(mContext, DailyExpenseActivity.class);
				i.putExtra("EXPENSE_TYPE_KEY", "MEAL_EXPENSE");
				mContext.startActivity(i);
				break;
			case R.string.ITEM_TRANSPORT:
				i = new Intent(mContext, TransportActivity.class);
				i.putExtra("EXPENSE_TYPE_KEY", "TRANSPORTATION_EXPENSE");
				mContext.startActivity(i);
				break;
			case R.string.ITEM_DAILY_EXPENSES:
				i = new Intent(mContext, DailyExpenseActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_TRAVEL_EXPENSES:
				i = new Intent(mContext, TravelExpenseActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_OVERTIME:
				i = new Intent(mContext, OvertimeActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_OT_PERMISSION:
				i = new Intent(mContext, OTPermissionActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_MY_QR_CODE:
				i = new Intent(mContext, MyQRActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_GROUP_OT_PERMISSION:
				i = new Intent(mContext, GroupOTPermissionActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_GROUP_OVERTIME:
				i = new Intent(mContext, GroupOvertimeActivity.class);
				mContext.startActivity(i);
				break;

			case R.string.ITEM_TIME_TRACK:
				i = new Intent(mContext, TimeTrackActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_MMRC:
				i = new Intent(mContext, FireRangeActivity.class);
				mContext.startActivity(i);
				break;

			case R.string.ITEM_HUB:
				i = new Intent(mContext, FolderActivity.class);

				// check if this screen was opened from a deeplink attachment
				Intent deeplinkRes = (Intent) getIntent();

				if (null != deeplinkRes) {
					// grab the incoming data
					Uri fileUri = (Uri) deeplinkRes.getParcelableExtra("externalUri");
					String mimeType = deeplinkRes.getStringExtra("mimeType");
					String attachmentFilePath = deeplinkRes.getStringExtra("attachmentFilePath");

					// if the deeplink data is good, then pass it to the FolderActivity
					if (fileUri != null && mimeType != null) {
						i.putExtra("externalUri", fileUri);
						i.putExtra("mimeType", mimeType);
						i.putExtra("attachmentFilePath", attachmentFilePath);
					}

				}

				mContext.startActivity(i);
				break;
			case R.string.ITEM_DIRECTORY:
				i = new Intent(mContext, DirectoryActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.calendar_btn_title:
				i = new Intent(mContext, CalendarActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.PAYSLIP:
				i = new Intent(mContext, PayslipActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_FLEXI_EXPENSE:
				i = new Intent(mContext, FlexiExpenseActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_FLEXI_PLUS:
				i = new Intent(mContext, FlexiExpensePlusActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_TRAVEL_PLUS:
				i = new Intent(mContext, TravelPlusActivity.class);
				// These feature screens get a flow-type extra naming their workflow in the to-do
				// system.
				i.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTravelPlus);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_CHECKLIST:
				i = new Intent(mContext, CheckListActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_CRM_DASH:
				i = new Intent(mContext,CRMDashboardActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_TAXI_PAY:
				i = new Intent(mContext, TaxiPayActivity.class);
				i.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTaxiPay);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_REQUISITION:
				i = new Intent(mContext, RequisitionActivity.class);
				i.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_REPAIR:
				i = new Intent(mContext, RepairActivity.class);
				// The three repair entries open the same activity with the signed-in display name.
				// They differ only in which marker extra they carry, whose key and value are the
				// same string.
				i.putExtra("repair_type_repair", "repair_type_repair");
				i.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_WORK_ORDER:
				i = new Intent(mContext, RepairActivity.class);
				i.putExtra("repair_type_work_order", "repair_type_work_order");
				i.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_ASSIGN_WORK:
				i = new Intent(mContext, RepairActivity.class);
				i.putExtra("repair_type_assign_work", "repair_type_assign_work");
				i.putExtra("repair_username", LoginManager.sharedInstance().loginDSPname);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_STAFFPASS:
				i = new Intent(mContext,StaffPassActivity.class);
				mContext.startActivity(i);
				break;
			case R.string.ITEM_STOCK_TAKE:
				i = new Intent(mContext, StockTakeListActivity.class);
				mContext.startActivity(i);
				break;
		}
	}

}
