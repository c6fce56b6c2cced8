package com.zalviria.zalviria_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoListResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BusinessTripActivity;
import com.zalviria.zalviria_android.activity.LeaveActivity;
import com.zalviria.zalviria_android.activity.MedicalActivity;
import com.zalviria.zalviria_android.activity.OTPermissionActivity;
import com.zalviria.zalviria_android.activity.OvertimeActivity;
import com.zalviria.zalviria_android.activity.TimeTrackActivity;
import com.zalviria.zalviria_android.activity.WebViewActivity;
import com.zalviria.zalviria_android.adapter.MyRequestAdapter;
import com.zalviria.zalviria_android.requisition.RequisitionActivity;
import com.zalviria.zalviria_android.travelplus.TravelPlusActivity;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the user's own requests in a paged, pull-to-refresh list and opens the matching detail
 * screen when one is tapped. refreshData fetches the first page and replaces both itemList and the
 * adapter. loadMoreData appends the next page while the server's next flag stays true, and the
 * load-more listener is attached only when a refresh reports more pages. A tap opens a web view
 * for items with apptype "1", and otherwise a read-only activity chosen by the item's flow name.
 */
public class MyRequestFragment extends BaseListFragment {

  /**
   * Replaced by each refresh and extended by each load-more; the adapter shares this list.
   */
  ArrayList<ZalviriaGetTodoItemResponse> itemList;

  MyRequestAdapter adapter;

  @NotNull
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public void loadMoreData() {
    if (isNext) {
      // The range starts at the current item count. With 20 items loaded, the request is (20, 39).
      ZalviriaWebService.manager(mContext).downloadSummaryData(itemList.size(), itemList.size()+19)
              .subscribe(this::handleLoadMoreResult, this::handleLoadMoreError);
    } else {
      // When there are no further pages, only the list's loading state is ended.
      listView.onLoadMoreComplete();
    }
  }

  private void handleLoadMoreResult(ZalviriaGetTodoListResponse response) {
    // Appends to the shared list before resetting the adapter's list, then notifyDataSetChanged
    // redraws the rows.
    itemList.addAll(response.rows);
    isNext = response.next;
    listView.onLoadMoreComplete();
    adapter.setItemList(itemList);
    adapter.notifyDataSetChanged();
  }

  /**
   * Shows an error dialog and completes the load-more state of the list.
   */
  private void handleLoadMoreError(Throwable throwable) {
    // Ends the loading state before the dialog appears, so the list can request more data again.
    listView.onLoadMoreComplete();

    String errorMessage = getResources().getString(R.string.failed_my_request);

    Util.showDialog(mContext,
            "",
            errorMessage,
            getResources().getString(R.string.ok),
            null,
            null,
            true);
  }

  @Override
  public void refreshData() {
    ZalviriaWebService.manager(mContext).downloadSummaryData(0, 19)
            .subscribe(this::handleRefreshResult, this::handleRefreshError);
  }

  private void handleRefreshResult(ZalviriaGetTodoListResponse response) {
    // A refresh swaps in the new list, and a new adapter is built below, so rows loaded earlier
    // are dropped.
    itemList = response.rows;
    isNext = response.next;

    // Load-more stays attached only while the server reports a next page, which stops loadMoreData
    // from being triggered at the end.
    if (isNext) {
      listView.setOnLoadMoreListener(loadMoreListener);
    } else {
      listView.setOnLoadMoreListener(null);
    }

    loadingDialog.dismiss();
    listView.onRefreshComplete();

    adapter = new MyRequestAdapter(getActivity(), itemList);
    listView.setAdapter(adapter);

    // The empty text is shown only when the result is empty; a later refresh with rows shows the
    // list again.
    if (itemList.isEmpty()) {
      emptyText.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    } else {
      emptyText.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * On failure, the previous itemList and adapter stay in place; only the dialog is shown and the
   * loading indicators are closed.
   */
  private void handleRefreshError(Throwable throwable) {
    String errorMessage = getResources().getString(R.string.failed_my_request);

    Util.showDialog(mContext,
            "",
            errorMessage,
            getResources().getString(R.string.ok),
            null,
            null,
            true);
    loadingDialog.dismiss();
    listView.onRefreshComplete();
  }

  @Override
  public void onItemClicked(int position) {
    // List positions start one past the first item, so position 1 maps to itemList index 0.
    ZalviriaGetTodoItemResponse taskObject = itemList.get(position - 1);

    ZalviriaGetTodoItemResponse.WWWFlownames flowName = taskObject.getFlowNameEnum();
    String taskID = taskObject.getTaskID();

    Class classObject;
    Intent intent;
    // Every screen opened from this list is read-only.
    BaseFragment.WWWInterfaceMode interfaceMode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly;

    try {
      // Items whose apptype is "1" open in a web view instead of a native screen. The URL combines
      // the server URL, login account, token and URL-encoded task, and the method returns before
      // the flow switch.
      if ("1".equalsIgnoreCase(taskObject.apptype)) {
        String account = ZalviriaWebService.sharedInstance(getContext()).getLoginAccount();
        String token = ZalviriaWebService.sharedInstance(getContext()).getTokenString();
        String url = String.format("%s/ajax/ashx/APPHelper.ashx?req=openDetail&account=%s&token=%s&task=%s", NetworkUtil.getServerUrl(getContext()), account, token, URLEncoder.encode(taskObject.task, "UTF-8"));
        intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", taskObject.no);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
        return;
      }
    } catch (UnsupportedEncodingException e) {
      return;
    }
    
    // Every case sends the task ID, interface mode, STATUS parsed as an int from the status
    // string, the flow name and PROMPTBEFOREGOBACK false.
    switch (flowName) {
      case WWWFlownameExpense:
        classObject = MedicalActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameOTPermission:
        classObject = OTPermissionActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameTimeTrack:
        classObject = TimeTrackActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameLeave:
        classObject = LeaveActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameOvertime:
        classObject = OvertimeActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameBusinessTrip:
        classObject = BusinessTripActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameRequisition:
        classObject = RequisitionActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        // Requisition and TravelPlus screens also receive isFromHistory true.
        intent.putExtra("isFromHistory", true);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      case WWWFlownameTravelPlus:
        classObject = TravelPlusActivity.class;
        intent = new Intent(mContext, classObject);
        intent.putExtra("TASK_ID_KEY", taskID);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("STATUS", Integer.parseInt(taskObject.status));
        intent.putExtra("FLOWTYPE", flowName);
        intent.putExtra("isFromHistory", true);
        intent.putExtra("PROMPTBEFOREGOBACK", false);
        ((Activity) mContext).startActivity(intent);
        break;
      // Flow names without a case leave the tap with no effect.
      default:
        break;
    }
  }
}
