/*
 * Shows the care module's checked tasks for one location, split into AM and PM lists that the
 * options menu switches between. Each load clears the list, starts a server request for the
 * current location and isAM value, and fills the adapter when the result arrives. The isLoading
 * flag is set by onRefresh and cleared by both response handlers, so only one request is in flight
 * at a time. Tapping a task that has an attached file opens it in PhotoActivity.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quamevik.zalviria.PhotoActivity;
import com.zalviria.networklib.models.Task;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.GlobalTasksAdapter;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GlobalTasksFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String MODULE = "Care";
    public static final String GLOBAL_TASK_LOCATION = "global_task_location";
    private GlobalTasksAdapter adapter;
    private SwipeRefreshLayout pullToRefreshLayout;
    private String locationId;
    private boolean isLoading;
    boolean isAM = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GlobalTasksFragment.
     */
    public static GlobalTasksFragment newInstance(String location) {
        GlobalTasksFragment fragment = new GlobalTasksFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString in onCreate, which works
        // because the value is a String.
        args.putSerializable(GLOBAL_TASK_LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        moduleName = MODULE;
        if (getArguments() != null) {
            locationId = getArguments().getString(GLOBAL_TASK_LOCATION);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // isAM picks which of the two menus is inflated; invalidateOptionsMenu in
        // onOptionsItemSelected makes this run again after a switch.
        if (isAM) {
            inflater.inflate(R.menu.menu_am, menu);

        } else {
            inflater.inflate(R.menu.menu_pm, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tasklist, container, false);

        ListView listView = ((ListView) v.findViewById(R.id.task_listview));
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Task task = (Task) adapterView.getAdapter().getItem(i);
            // Tasks with no attachment name, whether null or empty, ignore the tap.
            if(task.getAttachfile() != null && !task.getAttachfile().isEmpty()) {
                Intent intent = new Intent(view.getContext(), PhotoActivity.class);
                // The viewer gets a full file URL, built from the module name, the attachment name
                // and the server URL of the hosting activity.
                intent.putExtra("PHOTO_PATH", Uri.parse(
                        ZalviriaWebService.sharedInstance(view.getContext())
                                .getFileURL(MODULE, task.getAttachfile(),
                                        NetworkUtil.getServerUrl(GlobalTasksFragment.this.getActivity())
                                )));
                intent.putExtra("PHOTO_NAME", task.getItemname());
                startActivity(intent);
            }
        });
        // The adapter starts with no tasks until the first response arrives.
        adapter = new GlobalTasksAdapter(null);
        listView.setAdapter(adapter);

        pullToRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);
        pullToRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        pullToRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the refresh layout has run its queue, so the spinner
        // shown by setRefreshing is visible as the request starts.
        pullToRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item sets isAM from whether its id is action_pm, then reloads the list and
        // rebuilds the menu.
        isAM = item.getItemId() == R.id.action_pm;

        onRefresh();
        getActivity().invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onRefresh() {
        // This guard skips overlapping requests. It tracks the request itself, because a swipe
        // gesture has already set refreshing to true before it calls here.
        if (isLoading) {
            return;
        }
        isLoading = true;
        pullToRefreshLayout.setRefreshing(true);
        // Clearing the list first keeps tasks from the other half of the day from showing while
        // the new request is pending.
        adapter.setGlobalTasks(null);
        ZalviriaWebService.manager(mContext)
                .getCareGlobalCheckedTasks(locationId, isAM)
                .subscribe(this::onGlobalTasksLoaded, this::onGlobalTasksError);
    }

    // region Network Response Processing
    private void onGlobalTasksLoaded(ArrayList<Task> tasks) {
        // isLoading is reset in both handlers; if it were not, every later refresh would return
        // early.
        isLoading = false;
        pullToRefreshLayout.setRefreshing(false);
        adapter.setGlobalTasks(tasks);
    }

    private void onGlobalTasksError(Throwable error) {
        // On failure the list stays empty, because onRefresh cleared it, and only a log entry
        // records the error.
        isLoading = false;
        pullToRefreshLayout.setRefreshing(false);
        Log.e(TAG, "getGlobalTasks failed : " + error.getMessage());
    }
    // endregion
}
