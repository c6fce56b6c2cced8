package com.zalviria.zalviria_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalviria.zalviria_android.adapter.ToDoAdapter;
import com.zalviria.zalviria_android.requisition.RequisitionActivity;
import com.zalviria.zalviria_android.travelplus.TravelPlusActivity;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ToDoFragment extends BaseListFragment {
    /**
     * Null until refreshSuccess assigns it. onItemClicked, and loadMoreData when isNext is true,
     * dereference it, so both rely on a refresh having succeeded first.
     */
    ArrayList<ZalviriaGetTodoItemResponse>  itemList;

    /**
     * A JSON string for one to-do item, read once in onActivityCreated, so it must be set before
     * the fragment's activity is created.
     */
    public String todoToShow;

    /**
     * Returns an empty set of creation extras instead of the fragment's defaults, so view model
     * factories reached through the default factory get no extras from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void refreshData() {
        // Requests the window from offset 0 to 19. loadMoreData keeps the same width of 19 and
        // starts from the number of items already held.
        ZalviriaWebService.manager(mContext).downloadToDoList(0, 19)
                .subscribe(
                        data -> refreshSuccess(data),
                        error -> refreshFailure(error));
    }

    @Override
    public void loadMoreData() {
        // When the last response said there is no next page, no request is made and the load-more
        // footer is simply completed.
        if (isNext){
            // Example: with 20 items held, this requests the window 20 to 39.
            ZalviriaWebService.manager(mContext).downloadToDoList(itemList.size(), itemList.size() + 19)
                    .subscribe(
                            data -> loadMoreSuccess(data),
                            error -> loadMoreFailure(error));
        }
        else listView.onLoadMoreComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each step that yields null (unparsable string, unrecognised object, null item) ends the
        // method silently without opening anything.
        if (todoToShow != null){
            JSONObject jres = (JSONObject) NetworkUtil.getObject(todoToShow, null);
            if (jres != null){
                ZalviriaGetTodoItemResponse todo = ZalviriaGetTodoItemResponse.zalviriaGetTodoItemResponseFromJSONObject(jres);
                if (todo != null)
                    triggerTodoDetailWithTodoItem(todo);
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The list view position runs one ahead of the item index, so position 1 maps to itemList
        // index 0.
        triggerTodoDetailWithTodoItem(itemList.get(position -1));
    }

    private void loadMoreSuccess(ZalviriaGetTodoListResponse data) {
        // Rows are appended as given, with no check for items already in the list.
        itemList.addAll(data.rows);
        // The assignment stores the page's next flag in isNext and branches on it in one step. A
        // null listener stops the list from asking for more pages.
        if (isNext = data.next)
        listView.setOnLoadMoreListener(loadMoreListener);
        else
        listView.setOnLoadMoreListener(null);
        listView.onLoadMoreComplete();
        // Setting a new adapter scrolls back to the top, so the first visible position is saved
        // here and restored after the swap.
        int firstVisible = listView.getFirstVisiblePosition();
        listView.setAdapter(new ToDoAdapter(getActivity(), itemList));
        listView.setSelection(firstVisible);
    }

    private void  loadMoreFailure(Throwable error) {
        listView.onLoadMoreComplete();
        // On failure the items already loaded stay in place. Only the footer is completed and an
        // error dialog with an empty title is shown.
        String message = getResources().getString(R.string.failed_todo);

        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null,
                null, true);
    }

    private void refreshSuccess(ZalviriaGetTodoListResponse data){
        // Replaces the list instead of appending, so a refresh drops any pages loaded earlier and
        // resets paging to the first window.
        this.itemList = data.rows;
        if (isNext = data.next)
            listView.setOnLoadMoreListener(loadMoreListener);
        else
            listView.setOnLoadMoreListener(null);
        // The loading dialog is dismissed on both success and failure, so neither path leaves it
        // on screen.
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        listView.setAdapter(new ToDoAdapter(getActivity(), this.itemList));
        // On an empty first page the list view is hidden and the empty text shown; a later
        // refresh with rows shows the list again.
        if (this.itemList.isEmpty()) {
            emptyText.setText(getResources().getString(R.string.todo_empty));
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure itemList, the adapter and the empty-text visibility are left as they were.
     */
    private void refreshFailure(Throwable error){
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        String message = getResources().getString(R.string.failed_todo);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null,
                null, true);
    }

    /**
     * A null item is ignored.
     */
    public void triggerTodoDetailWithTodoItem(ZalviriaGetTodoItemResponse todo) {
        if (todo == null)
            return;

        try {
            if ("1".equalsIgnoreCase(todo.apptype)){
                String account = ZalviriaWebService.sharedInstance(getContext()).getLoginAccount();
                String token = ZalviriaWebService.sharedInstance(getContext()).getTokenString();
                String url = String.format("%s/ajax/ashx/APPHelper.ashx?req=openDetail&account=%s&token=%s&task=%s",
                        NetworkUtil.getServerUrl(getContext()), account, token, URLEncoder.encode(todo.task, "UTF-8"));
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", todo.no);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                return;
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. If it did, nothing would open.
            return;
        }
        Intent intent;
        // Reaching here means apptype was not "1". The native screen is chosen by the flow name
        // enum.
        String task = todo.getTaskID();
        String userId = todo.getUserid();
        ZalviriaGetTodoItemResponse.WWWFlownames type = todo.getFlowNameEnum();
        // getFlowNameEnum must return a non-null value, since switching on a null enum throws a
        // NullPointerException.
        switch (type) {
            case WWWFlownameRequisition:
                intent = new Intent(mContext, RequisitionActivity.class);
                // Declared in this case but visible in the later cases of the same switch block.
                // Each case assigns it before use.
                BaseFragment.WWWInterfaceMode mode;
                // Status "1" selects return mode. Any other status selects approve mode.
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                // Every native case sends the same extra keys. The launch casts mContext to
                // Activity, so mContext must be an Activity here, whereas the web view path calls
                // startActivity on mContext directly.
                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                // status must be an integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                // SUBMITTER_ID_KEY carries the same value as TASK_INITIATOR.
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                // The opened screen is told not to prompt before going back.
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Same mode rule and extras as the requisition case, launching TravelPlusActivity.
            case WWWFlownameTravelPlus:
                intent = new Intent(mContext, TravelPlusActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Same mode rule and extras as the requisition case, launching LeaveActivity.
            case WWWFlownameLeave:
                intent = new Intent(mContext, LeaveActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Same mode rule and extras as the requisition case, launching OTPermissionActivity.
            case WWWFlownameOTPermission:
                intent = new Intent(mContext, OTPermissionActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Same mode rule and extras as the requisition case, launching BusinessTripActivity.
            case WWWFlownameBusinessTrip:
                intent = new Intent(mContext, BusinessTripActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // The expense flow opens MedicalActivity, with the same mode rule and extras.
            case WWWFlownameExpense:
                intent = new Intent(mContext, MedicalActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else // approval
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;

                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Same mode rule and extras as the requisition case, launching OvertimeActivity.
            case WWWFlownameOvertime:
                intent = new Intent(mContext, OvertimeActivity.class);
                if (todo.status.equalsIgnoreCase("1")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;
                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            case WWWFlownameTimeTrack:
                intent = new Intent(mContext, TimeTrackActivity.class);
                // Time tracking uses status "3" for return mode, unlike the other flows. For
                // example, status "1" here gives approve mode, while status "3" gives return mode
                // and STATUS 3.
                if (todo.status.equalsIgnoreCase("3")) // return
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;
                else
                    mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove;
                intent.putExtra("TASK_ID_KEY", task);
                intent.putExtra("USERID", userId);
                intent.putExtra("INTERFACE_MODE_KEY", mode);
                intent.putExtra("STATUS", Integer.parseInt(todo.status));
                intent.putExtra("TASK_INITIATOR", todo.task_initiator);
                intent.putExtra("SUBMITTER_ID_KEY", todo.task_initiator);
                intent.putExtra("FLOWTYPE", type);
                intent.putExtra("PROMPTBEFOREGOBACK", false);
                ((Activity)mContext).startActivity(intent);
                break;
            // Flow names without a case open nothing.
            default:
                break;
        }
    }
}
