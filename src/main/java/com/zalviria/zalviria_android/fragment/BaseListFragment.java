/*
 * Base list screen: inflates a layout with a pull-to-refresh, load-more list and an empty-text
 * label, and routes the list's item click, pull-to-refresh and load-more callbacks to the hooks
 * onItemClicked, refreshData and loadMoreData, which do nothing here. Lifecycle order matters to
 * subclasses: onCreateView wires the list, onActivityCreated sets mContext and shows the loading
 * dialog, and onResume then calls refreshData. A subclass's refresh can therefore rely on mContext
 * and loadingDialog, and is expected to dismiss the dialog when it finishes.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.zalviria.zalviria_android.R;

/**
 * Fragment that displays a list of items, and enables subclasses to populate the list with items and respond to clicks
 * on the items.
 *
 */
public class BaseListFragment extends Fragment {

    /**
     * Simple name of the concrete subclass, used for logging
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Set from the host activity in onActivityCreated; null before that.
     */
    protected Context mContext;

    /**
     * Created lazily by showLoadingDialogue and reused on later calls.
     */
    protected ProgressDialog loadingDialog;

    public TextView emptyText;

    public PullAndLoadListView listView;

    public boolean isNext = true;

    public void refreshData() {
    }

    public void loadMoreData() {}

    public void onItemClicked(int position) {
        //subclasses should override
    }

    @Override
    public View onCreateView(LayoutInflater l, ViewGroup c, Bundle b) {
        View v = l.inflate(R.layout.view_todo, c, false);

        listView = (PullAndLoadListView) v.findViewById(R.id.listView);
        /**
         * Set the onItemClickHandler to the onItemClicked method of its sub-class.
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the raw adapter position; each subclass maps it to its own data.
                onItemClicked(position);
            }
        });

        emptyText = (TextView) v.findViewById(R.id.empty_text);
        // loadMoreListener is already assigned here because field initializers run during
        // construction, before onCreateView.
        listView.setOnLoadMoreListener(loadMoreListener);

        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        mContext = getActivity();
        showLoadingDialogue(getResources().getString(R.string.fetching_todo_message));
    }

    public void showLoadingDialogue(String message) {
        // One non-cancelable dialog is built on first use; each later call only replaces its
        // message and shows it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the fragment returns to the
        // foreground, not only on first display.
        refreshData();
    }

    public PullAndLoadListView.OnLoadMoreListener loadMoreListener = new PullAndLoadListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            loadMoreData();
        }

    };

}
