/*
 * Lists batch claims fetched from the web service and opens the chosen one. Each resume triggers
 * refreshData. On success its callback stores the list, closes the loading dialog shown by the
 * base class, ends the pull-to-refresh state, installs a new adapter and switches between the list
 * and the empty text. On failure it closes the same dialog and refresh state and shows an error
 * dialog instead. A click opens either the multi-city travel screen or the batch claim detail
 * screen, depending on the claim.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Intent;
import android.view.View;

import com.zalviria.networklib.models.ZalviriaGetBatchClaimListResponse2;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimDetailActivity;
import com.zalviria.zalviria_android.adapter.BatchClaimAdapter;
import com.zalviria.zalviria_android.travelplus.TravelPlusActivity;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

public class BatchClaimsFragment extends BaseListFragment {

    /**
     * Replaced on each successful refresh and null until the first one, so item clicks depend on a
     * completed download.
     */
    ArrayList<ZalviriaGetBatchClaimListResponse2> itemList;

    @Override
    public void onItemClicked(int position) {
        // The click position is one ahead of the list index: position 1 reads itemList index 0.
        ZalviriaGetBatchClaimListResponse2 data = itemList.get(position -1);

        if (data.isMultiCityTrip()) {
            Intent in = new Intent(mContext,TravelPlusActivity.class);
            BaseFragment.WWWInterfaceMode mode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeSubmit;
            // The multi-city path passes only the claim id, while the detail path passes the whole
            // claim object.
            in.putExtra("TRAVEL_ID_KEY", data.id);
            in.putExtra("INTERFACE_MODE_KEY", mode);
            in.putExtra("FLOWTYPE", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTravelPlus);
            startActivity(in);
        } else {
            Intent intent = new Intent(getActivity(), BatchClaimDetailActivity.class);
            intent.putExtra("IS_USE_EXISTING_EXPENSE_ID", true);
            intent.putExtra("INTERFACE_MODE_KEY", BaseFragment.WWWInterfaceMode.WWWInterfaceModeSubmit);
            intent.putExtra("BATCH_CLAIM_DATA", data);
            startActivity(intent);
        }

    }

    @Override
    public void refreshData() {
        ZalviriaWebService.manager(mContext).downloadBatchClaimList2()
                .subscribe(this::refreshSuccess, this::refreshFailure);
    }


    /**
     * Raw ArrayList as emitted by downloadBatchClaimList2; its elements are assumed to be
     * ZalviriaGetBatchClaimListResponse2.
     */
    private void refreshSuccess(ArrayList itemList) {

        this.itemList = itemList;

        // Re-registered after every successful refresh.
        listView.setOnLoadMoreListener(loadMoreListener);
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        listView.setAdapter(new BatchClaimAdapter(getActivity(), this.itemList));

        // The empty view is shown when a refresh returns no items; otherwise the list is shown
        // again.
        if (this.itemList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshFailure(Throwable error) {
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        // Empty title, so the dialog shows only the failure message with a single OK button.
        String title = "";
        String msg = getResources().getString(R.string.failed_todo);
        String posBtn = getResources().getString(R.string.ok);
        Util.showDialog(mContext, title, msg, posBtn, null, null, true);
    }


}
