/*
 * Fetches the past business-trip expenses for the account in refaccount and shows them in the list
 * inherited from BaseListFragment. A refresh through refreshData is the only path into getPastData
 * here. Its success handler replaces itemList, closes loadingDialog, stops the pull-to-refresh
 * indicator and installs a fresh adapter. Its failure handler shows an error dialog instead.
 * Load-more and item clicks do nothing.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalviria.networklib.models.ZalviriaGetPastBusinessTripExpenseResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.PastBusinessTripExpenseAdapter;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PastBusinessTripFragment extends BaseListFragment {

    /**
     * Read each time getPastData builds the request, so a change takes effect on the next refresh.
     */
    public String refaccount;
    ArrayList<ZalviriaGetPastBusinessTripExpenseResponse> itemList;


    /*****************************************Life Cycle****************************************/

    public PastBusinessTripFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void getPastData(){
        ZalviriaWebService.manager(mContext).getPastBusinessTrip(refaccount)
                .subscribe((@NotNull ArrayList<ZalviriaGetPastBusinessTripExpenseResponse> response) -> {
                    itemList = response;
                    loadingDialog.dismiss();
                    // The response is treated as the complete list, so load-more is switched off;
                    // loadMoreData has no body anyway.
                    listView.setOnLoadMoreListener(null);
                    listView.onRefreshComplete();
                    // A new adapter is built on every refresh rather than updating the previous
                    // one, so the list always shows exactly the latest response.
                    listView.setAdapter(new PastBusinessTripExpenseAdapter(getActivity(), itemList));
                    // An empty result hides the list and shows emptyText; a non-empty result
                    // switches them back.
                    if(itemList.isEmpty()){
                        emptyText.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                }, (Throwable throwable) -> {
                    // On failure loadingDialog is dismissed, the refresh indicator is stopped
                    // and a dialog is shown.
                    loadingDialog.dismiss();
                    listView.onRefreshComplete();
                    String errorMessage = getResources().getString(R.string.failed_todo);
                    Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                });
    }

    /***************************************Abstract Method*************************************/

    @Override
    public void refreshData() {
        // refreshData is the BaseListFragment hook, and within this class it is the only caller of
        // getPastData.
        getPastData();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onItemClicked(int position) {

    }
}
