/*
 * Shows the checklist tasks of one care plan and merges in their checked state from the server.
 * onCreate reads the task list and plan id from the arguments and loads the plan and its package's
 * tasks from the local database. onCreateView shows them at once and starts a refresh. A refresh
 * fetches the server's checked tasks, copies their checked fields into matching local package and
 * plan tasks, downloads plan-task attachments to external storage, then asks for the plan's
 * all-checked flag and rebuilds the adapter with it. The isRefreshing flag keeps refreshes from
 * overlapping.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.Plan;
import com.zalviria.networklib.models.Task;
import com.zalviria.networklib.models.WWWTasksResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.TaskListAdapter;
import com.zalviria.zalviria_android.database.WFDatabase;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckListDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener  {
    public static final String CARE_TASK_LIST_KEY = "CARE_TASK_LIST_KEY";
    public static final String PLANID_KEY = "PLANID_KEY";
    /**
     * Used as moduleName when the service is asked for attachment photo URLs.
     */
    public static final String MODULE = "Care";
    ArrayList<Task> planTasks;
    ArrayList<Task> packageTasks;
    /**
     * Starts true, so the first adapter, built before any reply, treats all local tasks as
     * checked; a later reply replaces the value.
     */
    boolean allLocalTasksChecked = true;
    public SwipeRefreshLayout pullToRefreshLayout;
    Plan plan;
    ListView listView;
    TaskListAdapter adapter;

    /**
     * The task list travels as a Serializable argument and the plan only by id; the plan itself is
     * read from the database in onCreate.
     */
    public static CheckListDetailFragment newInstance(ArrayList<Task> tasks, String planId) {
        CheckListDetailFragment fragment = new CheckListDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(CARE_TASK_LIST_KEY, tasks);
        args.putString(PLANID_KEY, planId);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleName = MODULE;
        if (getArguments() != null) {
            planTasks = (ArrayList<Task>) getArguments().getSerializable(CARE_TASK_LIST_KEY);
            String planId = getArguments().getString(PLANID_KEY);
            // Both lookups depend on the plan found here; without arguments, plan, planTasks and
            // packageTasks all stay null.
            plan = WFDatabase.getSharedInstance().getPlan(planId);
            packageTasks = WFDatabase.getSharedInstance().getTasks(plan.getPackageid());
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        listView = (ListView) view.findViewById(R.id.task_listview);
        if (listView != null) {
            adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task_checklist);
            listView.setAdapter(adapter);
        }

        pullToRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
        pullToRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        pullToRefreshLayout.setOnRefreshListener(this);

        // Posting waits until the view is attached so the spinner can show; onRefresh is called
        // directly because setRefreshing(true) does not notify the refresh listener.
        pullToRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });

        return view;
    }

    /**
     * Set when a request starts and cleared by the checked-tasks success or failure callback, so a
     * second pull while one is pending is ignored.
     */
    boolean isRefreshing;

    public void onRefresh() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;

        ZalviriaWebService.manager(mContext).getCheckedTasks(this.plan.getPlanid())
                .subscribe(this::onCheckedTasksReceived,
                this::onCheckedTasksFailed);
    }

    private void onCheckedTasksReceived(WWWTasksResponse response) {
        isRefreshing = false;
        List<Task> tasks = (response != null) ? response.getTasks() : null;
        // For each server task, the first local package task and the first local plan task with
        // the same packageitemid take its checked fields; each break stops after that first match.
        for (Task task : tasks) {
            for (Task localPackageTask : packageTasks) {
                if (localPackageTask.getPackageitemid().equals(task.getPackageitemid())) {
                    localPackageTask.updateCheckedFields(task);
                    break;
                }
            }
            for (Task localplanTask : planTasks) {
                if (localplanTask.getPackageitemid().equals(task.getPackageitemid())) {
                    //Update main checked values
                    localplanTask.updateCheckedFields(task);
                    final String attachmentFieldValue = task.getAttachfile();
                    if (attachmentFieldValue != null && !attachmentFieldValue.isEmpty()) {
                        // Attachment ids are read from the local plan task after its update and
                        // split on '|': "a1||b2" gives a1, an empty string and b2, and the empty
                        // one is skipped.
                        for (final String id : localplanTask.getAttachfile().split("\\|")) {
                            if (id.length() > 0) {
                                // For each id the service supplies a photo URL; Glide loads it as
                                // a bitmap, which is written as a JPEG at quality 90 to a file
                                // named after the id in the external directory. URL lookup
                                // failures are ignored.
                                ZalviriaWebService.sharedInstance(mContext)
                                        .getIMPhotoUrlForModule(moduleName, id, false, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                            @Override
                                            public void onSuccess(Object obj) {
                                                Glide.with(CheckListDetailFragment.this.mContext).asBitmap().load((String) obj).into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                                        try {
                                                            File imgdir = Util.getExternalDirectory(CheckListDetailFragment.this.getActivity());
                                                            File file = new File(imgdir, id);
                                                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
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
                                            public void onFailure(Object error) {

                                            }
                                        });
                            }
                        }
                    }
                    break;
                }
            }
        }

        // The downloads run on their own and are not awaited; the adapter is rebuilt only once the
        // local all-checked flag arrives.
        if (listView != null) {
                    ZalviriaWebService.manager(mContext).getLocalCheckedTasks(plan.getRecid())
                    .subscribe(this::onLocalCheckedStateReceived, this::onTaskListRefreshFailed);
            } else {
                pullToRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reads the "allchecked" boolean from the JSON body; if reading or parsing fails, the flag
     * becomes false.
     */
    private void onLocalCheckedStateReceived(okhttp3.ResponseBody taskCheckCallback) {
        boolean state = false;
        try {
            JSONObject dict = new JSONObject(taskCheckCallback.string());
            state = dict.getBoolean("allchecked");
        } catch (Exception e) {
            e.printStackTrace();
        }
        allLocalTasksChecked = state;
        adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task_checklist);
        listView.setAdapter(adapter);
        pullToRefreshLayout.setRefreshing(false);
    }

    private void onCheckedTasksFailed(Throwable error) {
        isRefreshing = false;
        Log.e(TAG, "getCheckedTasks failed : " + error);
        if (listView != null) {
            // On failure the adapter is rebuilt with the current lists and the last known flag, so
            // the list still shows.
            adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task_checklist);
            listView.setAdapter(adapter);
        }
        pullToRefreshLayout.setRefreshing(false);
    }

    private void onTaskListRefreshFailed(Throwable error) {
        // isRefreshing was already cleared by the checked-tasks callback, so only the list and
        // spinner need resetting here.
        adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task_checklist);
        listView.setAdapter(adapter);
        pullToRefreshLayout.setRefreshing(false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the adapter; before onCreateView creates one, they are dropped.
        if (adapter != null)
            adapter.onActivityResult(requestCode, resultCode, data);
    }
}
