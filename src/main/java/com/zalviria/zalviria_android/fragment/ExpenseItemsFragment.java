/*
 * Lists the expense items of one task, identified by the TASK_ID_KEY extra of the host activity's
 * intent. Each refresh downloads the task's whole item list and installs a new adapter with
 * load-more turned off. On failure the loading dialog and refresh indicator are cleared, and an
 * alert is shown.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalviria.networklib.models.ZalviriaGetExpenseDetailListResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.ExpenseItemsAdapter;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

public class ExpenseItemsFragment extends BaseListFragment {

    ArrayList<ZalviriaGetExpenseDetailListResponse> itemList;
    String taskID;

    private static void handleRefreshError(ExpenseItemsFragment _this, Throwable throwable) {
        _this.loadingDialog.dismiss();
        _this.listView.onRefreshComplete();
        String message = _this.getResources().getString(R.string.failed_expense_item);
        Util.showDialog(_this.mContext, "", message, _this.getResources().getString(R.string.ok), null, null, true);
    }

    private static void handleRefreshSuccess(ExpenseItemsFragment _this, ArrayList<ZalviriaGetExpenseDetailListResponse> resp) {
        _this.itemList = resp;
        // The whole list arrives in one response, so load-more is removed.
        _this.listView.setOnLoadMoreListener(null);
        _this.loadingDialog.dismiss();
        _this.listView.onRefreshComplete();

        // A new adapter per refresh replaces the previous rows instead of adding to them.
        _this.listView.setAdapter(new ExpenseItemsAdapter(_this.getActivity(), _this.itemList));
        // An empty result shows the empty text; a later non-empty refresh restores the list view.
        if (_this.itemList.isEmpty()) {
            _this.emptyText.setVisibility(View.VISIBLE);
            _this.listView.setVisibility(View.GONE);
        } else {
            _this.emptyText.setVisibility(View.GONE);
            _this.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, taskID stays null and is sent as it is.
        if (getActivity().getIntent().getExtras() != null) {
            taskID = getActivity().getIntent().getExtras().getString("TASK_ID_KEY");
        }
    }

    @Override
    public void refreshData() {
        // Both handlers close the loading dialog and end the list's refresh state, however the
        // request ends.
        ZalviriaWebService.manager(mContext).downloadExpenseItems(taskID).subscribe(resp-> handleRefreshSuccess(this,resp),err-> handleRefreshError(this,err));
    }
}
