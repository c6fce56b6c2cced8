/*
 * Shows the staff directory in an expandable list, downloading it in pages of 200 rows, or as one
 * unbounded page when searchString is set. A blocking progress dialog opens in onActivityCreated
 * and closes on a response or an error. Each successful response appends its rows and, while the
 * server reports a next page, requests the following one. The latest request's subscription is
 * kept so the chain can be stopped when the view is destroyed.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.ZalviriaStaffItemResponse;
import com.zalviria.networklib.models.ZalviriaStaffListResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.DirectoryAdapter;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

import rx.Subscription;

public class DirectoryFragment extends Fragment {

    private DirectoryAdapter directoryAdapter;
    private ArrayList<ZalviriaStaffItemResponse> arrayList;
    ExpandableListView expandableListView;
    protected Context mContext;
    protected ProgressDialog loadingDialog;

    private int currPage;
    private boolean hasNextPage;
    /**
     * Search text sent with each request; when set, it turns paging off.
     */
    public String searchString;
    /**
     * Latest page request, replaced by each new page.
     */
    private Subscription pageLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.view_directory, container, false);
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.listView);
        expandableListView.setFastScrollEnabled(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        loadingDialog = new ProgressDialog(this.mContext);
        loadingDialog.setTitle("");
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.fetching_directory_message));
        loadingDialog.show();

        // Restarts from page 0 with no rows each time the activity is created; an adapter kept
        // from before is reattached to the new list view.
        currPage = 0;
        arrayList = null;
        if (directoryAdapter != null) {
            expandableListView.setAdapter(directoryAdapter);
        }
        loadPage(currPage);
    }

    public void loadPage(int pageNum) {

        if (mContext == null) {
            return;
        }

        // Inclusive row range, e.g. page 2 asks for rows 400 to 599.
        int pageSize = 200;
        if (searchString != null) {
            // Page 0 then spans rows 0 to MAX_VALUE - 1.
            pageSize = Integer.MAX_VALUE;
        }
        int start = pageSize * pageNum;
        int end = pageSize * (pageNum + 1) - 1;
        pageLoad = ZalviriaWebService.manager(mContext).downloadDirectoryData(start, end, searchString).subscribe(resp -> handlePageLoaded(this, resp),
                err -> handlePageError(this, err));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pages stop loading with the views they fill; onActivityCreated starts them again.
        if (pageLoad != null) pageLoad.unsubscribe();
    }

    private static void handlePageLoaded(DirectoryFragment _this, ZalviriaStaffListResponse resp) {

        _this.loadingDialog.dismiss();
        _this.hasNextPage = resp.next;
        // The first page, or any page after an empty list, takes the response list itself; later
        // pages are appended to it.
        if (_this.arrayList != null && _this.arrayList.size() != 0) {
            _this.arrayList.addAll(resp.rows);
        } else {
            _this.arrayList = new ArrayList<ZalviriaStaffItemResponse>();
            _this.arrayList = resp.rows;
        }
        _this.expandableListView.setFastScrollEnabled(true);
        // The adapter is created once with the first rows; later responses hand it the accumulated
        // list.
        if (_this.directoryAdapter == null) {
            _this.directoryAdapter = new DirectoryAdapter(_this.mContext, resp.rows);
            _this.expandableListView.setAdapter(_this.directoryAdapter);

        } else {
            _this.directoryAdapter.setArrayList(_this.arrayList);
        }
        _this.directoryAdapter.notifyDataSetChanged();
        // Requests chain one after another until the server reports no next page, advancing
        // currPage before each.
        if (_this.hasNextPage) {
            _this.loadPage(++_this.currPage);
        }
    }

    /**
     * A failed page only closes the dialog: rows already shown stay, and no further pages are
     * requested.
     */
    private static void handlePageError(DirectoryFragment _this, Throwable throwable) {
        _this.loadingDialog.dismiss();
    }
}
