package com.zalviria.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.models.UnassignedRepairDetails;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The repair work orders that no one works on yet; tapping one picks its workers
 * (AssignWorkUserSelectActivity) and assigns it to them. Reloads on pull-down and on each resume.
 */
public class AssignWorkFragment extends RepairBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The request code comes back through the activity, which forwards results to this fragment.
     */
    public static final int REQUEST_SELECT_USERS = 8722;

    private String username;
    private SwipeRefreshLayout pullToRefreshLayout;
    private ArrayAdapter<UnassignedRepairDetails> adapter;
    /**
     * Kept across the user picker so the result knows which order to assign. It is null after the
     * fragment is recreated, and then nothing is posted.
     */
    private UnassignedRepairDetails selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            username = getArguments().getString("repair_username");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.repair_fragment_listview, container, false);
        ListView listView = rootView.findViewById(R.id.task_listview);
        // The item's toString() fills text1 first; getView then overwrites both lines.
        adapter = new ArrayAdapter<UnassignedRepairDetails>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                UnassignedRepairDetails item = getItem(position);
                ((TextView) v.findViewById(android.R.id.text1)).setText(item.getMaintenancecode() + " " + item.getRepairtype());
                ((TextView) v.findViewById(android.R.id.text2)).setText(item.getLocationname() + " " + item.getCreatedate());
                return v;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected = adapter.getItem(position);
            Intent intent = new Intent(view.getContext(), AssignWorkUserSelectActivity.class);
            intent.putExtra(WorkDetailsFragment.REPAIR_WORK_ITEM, selected);
            // Started from the activity, not the fragment, so the request code arrives unchanged;
            // RepairActivity passes the result on to this fragment.
            getActivity().startActivityForResult(intent, REQUEST_SELECT_USERS);
        });
        pullToRefreshLayout = rootView.findViewById(R.id.ptr_layout);
        pullToRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also reloads on return from the user picker.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // onWorkOrdersLoaded or handleLoadError turns the spinner off again.
        pullToRefreshLayout.setRefreshing(true);
        RepairNetworkManager.manager(getActivity()).getUnassignedWorkOrder()
                .subscribe(this::onWorkOrdersLoaded, new CheckInErrorAction(this, 1));
    }

    private void onWorkOrdersLoaded(ArrayList<UnassignedRepairDetails> workOrders) {
        pullToRefreshLayout.setRefreshing(false);
        adapter.clear();
        // A null reply leaves the list empty.
        if (workOrders != null) {
            adapter.addAll(workOrders);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_USERS && resultCode == Activity.RESULT_OK && selected != null) {
            RepairNetworkManager.manager(getActivity())
                    .postAssignWork(selected, username, data.getStringExtra(AssignWorkUserSelectActivity.SELECTED_USER_IDS))
                    .subscribe(new SwitchedErrorAction(this, 1), new SwitchedResponseErrorAction(this, 1));
        }
    }

    /** The reply's result is a JSON boolean; on false the first of its errors is shown. */
    public static void handleAssignResult(AssignWorkFragment target, Object response) {
        try {
            // string() consumes the body, so it cannot be read a second time.
            JSONObject json = new JSONObject(((ResponseBody) response).string());
            // A missing result key, a non-JSON reply or an empty error array throws and lands in
            // the catch, which shows "Assign failed!".
            if (json.getBoolean("result")) {
                Toast.makeText(target.getActivity(), "Assigned successfully!", Toast.LENGTH_SHORT).show();
                // Reloads the list after a successful assignment.
                target.onRefresh();
            } else {
                Toast.makeText(target.getActivity(), json.getJSONArray("error").getString(0), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(target.getActivity(), "Assign failed!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleAssignError(AssignWorkFragment target, Throwable throwable) {
        android.util.Log.e(target.TAG, "postAssignWork FAILURE : " + throwable.getMessage());
        Toast.makeText(target.getActivity(), "Assign failed!", Toast.LENGTH_SHORT).show();
    }

    public static void handleLoadError(AssignWorkFragment target, Throwable throwable) {
        throwable.printStackTrace();
        // The list keeps its previous contents on a load error.
        target.pullToRefreshLayout.setRefreshing(false);
    }
}
