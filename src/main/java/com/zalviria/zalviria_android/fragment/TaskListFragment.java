/*
 * Shows a care plan's tasks in a ListView with pull-to-refresh. onCreate takes the plan's task
 * list and plan id from the arguments and loads the plan and its package's tasks from WFDatabase;
 * onCreateView builds a TaskListAdapter over them and starts a refresh at once. A refresh fetches
 * checked tasks from the web service, copies their checked fields onto the matching package and
 * plan tasks by package item id and saves any attached images to the external directory. It then
 * asks whether all local tasks are checked and rebuilds the adapter with that flag. The
 * isRefreshing flag blocks overlapping fetches, and every error path rebuilds the adapter from the
 * cached lists and stops the spinner.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;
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

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class TaskListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned to the inherited moduleName in onCreate and passed to the attachment photo URL
     * lookup.
     */
    public static final String MODULE = "Care";
	public static final String CARE_TASK_LIST_KEY = "CARE_TASK_LIST_KEY";
	public static final String PLANID_KEY = "PLANID_KEY";

	ListView listView;
	TaskListAdapter adapter;
	/**
	 * Comes from the arguments; refreshes update these Task objects in place rather than replacing
	 * the list.
	 */
	ArrayList<Task> planTasks;
	/**
	 * Loaded from WFDatabase by the plan's package id and updated in place the same way as
	 * planTasks.
	 */
	ArrayList<Task> packageTasks;
	public SwipeRefreshLayout pullToRefreshLayout;
	/**
	 * Set when a checked-tasks fetch starts and cleared when its response or error arrives, which
	 * is before the follow-up all-checked request finishes.
	 */
	boolean isRefreshing;
	Plan plan;
	/**
	 * Starts true and only a successful all-checked response changes it; on error the last value
	 * is reused.
	 */
	boolean allLocalTasksChecked = true;

	public TaskListFragment() {
		// Required empty public constructor
	}

	/**
	 * The list is stored with putSerializable, so it must be a serializable ArrayList; the plan id
	 * is resolved later in onCreate.
	 */
	public static TaskListFragment newInstance(ArrayList<Task> tasks, String planid) {
		TaskListFragment fragment = new TaskListFragment();

		Bundle args = new Bundle();
		args.putSerializable(CARE_TASK_LIST_KEY, tasks);
		args.putString(PLANID_KEY, planid);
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
		// Set before the arguments are read so the attachment lookups in onCheckedTasksLoaded use
		// this module name.
		moduleName = MODULE;

		if (getArguments() != null) {
			planTasks = (ArrayList<Task>) getArguments().getSerializable(CARE_TASK_LIST_KEY);
			String planid = getArguments().getString(PLANID_KEY);
			// The plan id must exist in WFDatabase, because the next line reads the package id
			// from the returned plan.
			this.plan = WFDatabase.getSharedInstance().getPlan(planid);
			this.packageTasks = WFDatabase.getSharedInstance().getTasks(plan.getPackageid());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_tasklist, container, false);
		this.listView = view.findViewById(R.id.task_listview);
		if (this.listView != null)
		{
			// The first adapter shows cached data with the default flag until the refresh
			// finishes.
			adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task);
			this.listView.setAdapter(adapter);
		}

		this.pullToRefreshLayout = view.findViewById(R.id.ptr_layout);
		this.pullToRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
		this.pullToRefreshLayout.setOnRefreshListener(this);
		// Posted so it runs after the layout is attached; setRefreshing(true) does not notify the
		// refresh listener, so onRefresh is called directly to start the fetch.
		this.pullToRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.setRefreshing(true);
				onRefresh();
			}
		});

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to the adapter, which is only present once onCreateView has built
		// one.
		if (this.adapter != null)
		{
			this.adapter.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRefresh() {
		// Ignores a pull while a checked-tasks fetch is still running, so the automatic refresh
		// and a manual pull do not both start one.
		if (isRefreshing == true) { return;}

		isRefreshing = true;
		// Both outcomes clear isRefreshing; the error path keeps the cached lists.
		ZalviriaWebService.manager(mContext).getCheckedTasks(plan.getPlanid()).subscribe( (WWWTasksResponse response) -> {
            onCheckedTasksLoaded(response);
        }, (Throwable error) -> {
            onCheckedTasksError(error);
        });
    }

    private void onCheckedTasksLoaded(WWWTasksResponse response) {
        isRefreshing = false;
        ArrayList<Task> tasks = response != null ? response.getTasks() : null;

        // Completed checked tasks
        for (Task task : tasks) {
            for (Task packageTask : this.packageTasks) {
                if (packageTask.getPackageitemid().equals(task.getPackageitemid())) {
                    packageTask.updateCheckedFields(task);
                    break;
                }
            }

            for (Task planTask : this.planTasks) {
                if (planTask.getPackageitemid().equals(task.getPackageitemid())) {
                    planTask.updateCheckedFields(task);
                    // The ids are split from the plan task after updateCheckedFields has run; the
                    // separator is '|', so "a1||b2" gives a1, an empty piece and b2, and the empty
                    // piece is skipped.
                    if (task.getAttachfile() != null && !task.getAttachfile().isEmpty()) {
                        String[] ids = planTask.getAttachfile().split("\\|");
                        for (String id : ids) {
                            if (id.length() > 0) {
                                // Each id is resolved to a URL asynchronously; a failed lookup is
                                // ignored and the image is simply not saved.
                                ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, id, false, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        String urlstring = (String) obj;
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load(urlstring)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }

                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        try {
                                                            // The file is named after the attachment id, and the
                                                            // canonical path check skips any id that resolves
                                                            // outside the external directory, such as one
                                                            // containing "../".
                                                            File file = new File(Util.getExternalDirectory(getActivity()), id);
                                                            String basePath = new File(Util.getExternalDirectory(getActivity()), ".").getCanonicalPath();
                                                            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                                                                return;
                                                            }
                                                            FileOutputStream out = new FileOutputStream(file);
                                                            // Images are only saved here as JPEG at quality 90;
                                                            // they are not shown by this fragment.
                                                            resource.compress(Bitmap.CompressFormat.JPEG, 90, out);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailure(Object obj) {
                                    }
                                });
                            }
                        }
                    }
                    break;
                }
            }
        }

        // The all-checked request is only made while the list view exists; otherwise the spinner
        // is stopped here instead.
        if (this.listView != null)
        {
            ZalviriaWebService.manager(mContext).getLocalCheckedTasks(plan.getRecid()).subscribe( (ResponseBody checkedCallback) -> {
                onCheckedStatusLoaded(checkedCallback);
            }, (Throwable error) -> {
                onCheckedStatusError(error);
            });
		}
		else
		{
			this.pullToRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Falls back to the cached lists and the previous all-checked flag.
	 */
	private void onCheckedTasksError(Throwable ex) {
		isRefreshing = false;

		// Note - we're not clearing out anything. This will let user see cached data and Pull Down to try to refresh again.
		Log.e(TAG, "getCheckedTasks failed : " + ex);

		if (this.listView != null)
        {
            adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task);
            this.listView.setAdapter(adapter);
        }
        this.pullToRefreshLayout.setRefreshing(false);
    }

    private void onCheckedStatusLoaded(ResponseBody checkedCallback) {
        // Stays false when the body cannot be read, is not JSON or lacks "allchecked", so the
        // adapter is then built as not all checked.
        boolean allChecked = false;
        try {
            // ResponseBody.string reads and closes the body, so it can be read only once.
            String json = checkedCallback.string();
            JSONObject obj = new JSONObject(json);
            allChecked = obj.getBoolean("allchecked");
        } catch (Exception e) {
            e.printStackTrace();
        }
        allLocalTasksChecked = allChecked;
        adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task);
        this.listView.setAdapter(adapter);
        this.pullToRefreshLayout.setRefreshing(false);
    }

    /**
     * Keeps the previous allLocalTasksChecked value, but still rebuilds the adapter so the checked
     * fields copied in onCheckedTasksLoaded are shown.
     */
    private void onCheckedStatusError(Throwable error) {
        adapter = new TaskListAdapter(getActivity(), plan, planTasks, packageTasks, allLocalTasksChecked, R.layout.row_task);
        this.listView.setAdapter(adapter);
        this.pullToRefreshLayout.setRefreshing(false);
    }
}
