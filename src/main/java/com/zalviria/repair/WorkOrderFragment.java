/*
 * Lists work orders in a ListView wrapped in a pull-to-refresh layout. onCreateView builds an
 * empty adapter, and each onResume triggers onRefresh. onRefresh starts the spinner and fetches
 * work orders, and the result or error callback stops it, with results going into the adapter. The
 * bid and check-in listeners also call onRefresh after a successful post.
 */
package com.zalviria.repair;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.models.RepairDetails;

import java.util.ArrayList;

public class WorkOrderFragment   extends RepairBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreateView; handleRefreshResult pushes fetched lists into it.
     */
    private WorkOrderAdapter adapter;
    /**
     * Read from the "repair_username" argument; it stays null if no arguments were set, and the
     * adapter posts bids and check-ins with it.
     */
    private String username;
    private SwipeRefreshLayout pullToRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            username = getArguments().getString("repair_username");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.repair_fragment_listview, container, false);
        final ListView listView = (ListView) rootView.findViewById(R.id.task_listview);
        // Starts empty, since a null list becomes an empty list inside the adapter.
        adapter = new WorkOrderAdapter(this, username, null);
        listView.setAdapter(adapter);

        pullToRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.ptr_layout);
        pullToRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        pullToRefreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                boolean enable = true;
                // With no rows pull-to-refresh stays enabled; otherwise it is enabled only when the
                // first row is at position 0 and flush with the top, so it does not fight upward scrolling.
                if (listView != null && listView.getChildCount() > 0) {
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                pullToRefreshLayout.setEnabled(enable);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout exists only after onCreateView has run, so this guards against a resume
        // without a view.
        if (pullToRefreshLayout != null) {
            // Posting queues the refresh on the layout's message queue, so it runs after the
            // current resume pass rather than inside it.
            pullToRefreshLayout.post(new Runnable() {
                @Override public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on before the request; both handleRefreshResult and
        // handleRefreshError turn it off.
        pullToRefreshLayout.setRefreshing(true);
        // Kind 4 falls to RefreshResultAction's default branch, which calls handleRefreshResult.
        RepairNetworkManager.manager(getActivity()).getWorkOrder()
                .subscribe(new RefreshResultAction(this, 4),
                        throwable -> handleRefreshError(this, throwable));
    }

    public static void handleRefreshResult(WorkOrderFragment target, ArrayList<RepairDetails> workOrder) {
        // The spinner stops whether or not the list is replaced.
        target.pullToRefreshLayout.setRefreshing(false);
        // A null or empty result keeps the current rows. For example, with 5 orders shown and 0
        // returned, the 5 stay on screen.
        if (workOrder != null && workOrder.size() > 0) {
            target.adapter.setWorkOrders(workOrder);
        }

    }

    public static void handleRefreshError(WorkOrderFragment target, Throwable throwable) {
        // On failure the stack trace is printed and the spinner stops, while the rows already
        // shown stay unchanged.
        throwable.printStackTrace();
        target.pullToRefreshLayout.setRefreshing(false);
    }
}
