/*
 * Loads a tree of locations, ranges and plans from the web service and saves every plan locally.
 * For each plan it compares the server's newest package timestamp with the one kept in default
 * shared preferences, and downloads and saves the package tasks when they differ. The first
 * timestamp callback that needs no download, a failed timestamp check, or a saved package download
 * selects the first location. That selection cascades to the location's first range and that
 * range's first plan, then fetches the plan's care tasks and wires the start button. Touching one
 * of the three edit texts opens a pick list, which reruns the same cascade from the chosen level.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalviria.networklib.models.Location;
import com.zalviria.networklib.models.Plan;
import com.zalviria.networklib.models.Range;
import com.zalviria.networklib.models.Task;
import com.zalviria.networklib.models.WWWLocationResponse;
import com.zalviria.networklib.models.WWWTasksResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.GlobalTasksActivity;
import com.zalviria.zalviria_android.activity.TaskListActivity;
import com.zalviria.zalviria_android.database.WFDatabase;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FireRangeFragment extends BaseFragment  {

    /**
     * Suffix added to a package id to build its preferences key. For example, package "P1" is
     * stored under "P1PACKAGE_LAST_UPDATED_TIME".
     */
    private final static String LAST_UPDATED_TIME = "PACKAGE_LAST_UPDATED_TIME";
    /**
     * Copied into moduleName in onCreate.
     */
    public final static String MODULE = "Care";
    /**
     * Timestamp and package callbacks arrive once per plan. This flag makes the automatic
     * selection of the first location run only once per fragment instance.
     */
    boolean loadFirstRangeDone = false;

    /**
     * Drives showButtonState, which only toggles the visibility of the progress bar, start button
     * and no-range text.
     */
    public enum RangeListState {
        RANGE_LOADING,
        RANGE_AVAILABLE,
        RANGE_NOT_AVAILABLE
    }

    public FireRangeFragment() {
    }

    /**
     * Set by setSelectedPlan. onResume reuses the plan id to refetch care tasks, and the start
     * button reads the plan name when it is clicked.
     */
    String lastSelectedPlanId, lastSelectedPackageId, lastSelectedPlanName;
    EditText rangeNameET, planNameET, locationNameET;
    Button startButton;
    TextView noRangeTV, userNameTV;
    ProgressBar loadingPB;

    /**
     * Tree from the last range list response. It is null before that response arrives or when the
     * response is null, and every selection and dialog walks it.
     */
    ArrayList<Location> locations;
    /**
     * setSelectedRange and setSelectedPlan match these fields by reference, so they must hold
     * objects taken from locations.
     */
    Location lastSelectedLocation;
    Range lastSelectedRange;
    /**
     * Holds the fetched timestamp per package id between the timestamp response and the task save.
     * The stored time therefore advances only after tasks are saved. If the download fails, the
     * entry stays here and the stored time is unchanged.
     */
    private final Map<String, String> pendingPackageTimes = new HashMap<>();

    /**
     * Returns an empty string when nothing has been stored yet, so a package seen for the first
     * time with a non-empty timestamp is always downloaded.
     */
    private String getLastUpdatedPackageTime(String packageId) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(packageId + LAST_UPDATED_TIME, "");
    }

    /**
     * The response is handled by onRangeListReceived, which starts the per-plan timestamp checks.
     */
    private void getRangeList() {
        ZalviriaWebService
                .manager(mContext)
                .getRangeList()
                .subscribe(
                    (result) -> onRangeListReceived(result),
                    (error) -> onRangeListFailed(error)
                );
    }

    /**
     * Sends one request per plan, using the plan's package id.
     */
    private void getNewestTimeStamp(Plan plan) {
        ZalviriaWebService
                .manager(mContext)
                .getNewestTimeStamp(plan.getPackageid())
                .subscribe(
                    (result) -> onNewestTimeStampReceived(plan, result),
                    (error) -> onNewestTimeStampFailed(error)
                );
    }

    /**
     * The parameter shadows the field of the same name, and only the parameter is used.
     */
    private void getUpdatedPackageTasks(String lastSelectedPackageId) {
        ZalviriaWebService
                .manager(mContext)
                .getPackageTasks(lastSelectedPackageId)
                .subscribe(
                    (result) -> onPackageTasksReceived(lastSelectedPackageId, result),
                    (error) -> onPackageTasksFailed(error)
                );
    }

    private void onNewestTimeStampReceived(Plan plan, ResponseBody result) {

        String packageId = plan.getPackageid();
        String newestTimeStamp = "";
        try {

            // Reading the body and looking up the key can both throw. Any exception lands in the
            // catch below.
            String check_result = result.string();
            JSONObject jsonObject = new JSONObject(check_result);
            newestTimeStamp = jsonObject.getString("stimetamp");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A timestamp that differs from the stored one triggers a fresh package task download. If
        // parsing failed, newestTimeStamp stays "" and is still compared against, and is stored
        // once the package tasks are saved.
        if (!newestTimeStamp.equals(getLastUpdatedPackageTime(packageId))) {
            pendingPackageTimes.put(packageId, newestTimeStamp);
            getUpdatedPackageTasks(packageId);

        } else {
            // When no download is needed, the first location is selected here. Otherwise
            // onPackageTasksReceived does it after the save.
            if(!loadFirstRangeDone) {
                setSelectedLocation(locations.get(0).getLocationname());
                loadFirstRangeDone = true;
            }
        }

    }

    private void onNewestTimeStampFailed(Throwable error) {
        Log.e(TAG, "getNewestTimeStamp failed : " + error);

        // A failed timestamp check still moves the screen on, using whatever tasks are already
        // stored.
        if(!loadFirstRangeDone) {
            setSelectedLocation(locations.get(0).getLocationname());
            loadFirstRangeDone = true;
        }
    }

    private void onRangeListReceived(WWWLocationResponse result) {
        locations = result != null ? result.getLocations() : null;
        if (locations == null || locations.isEmpty()) {
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
        } else {
            // Every plan of every range of every location is saved and gets its own timestamp
            // request. For example, 2 locations with 1 range of 3 plans each send six requests. No
            // selection happens here.
            for (Location l : locations)
                for (Range r : l.getRanges())
                    for (Plan p : r.getPlans()) {
                        WFDatabase.getSharedInstance().savePlan(p);
                        getNewestTimeStamp(p);
                    }
        }
    }

    private void onRangeListFailed(Throwable error) {
        Log.e(TAG, "getRangeList failed: " + error);
        showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
    }

    private void onPackageTasksReceived(String packageId, WWWTasksResponse result) {
        if (result != null) {
            ArrayList<Task> tasks = result.getTasks();
            WFDatabase.getSharedInstance().saveTasks(packageId, tasks);
            // remove both reads and clears the pending entry. If nothing was pending for this
            // package, the stored time is left as it was.
            String newestTimeStamp = pendingPackageTimes.remove(packageId);
            if (newestTimeStamp != null)
                setLastUpdatedPackageTime(packageId, newestTimeStamp);

            if(!loadFirstRangeDone) {
                setSelectedLocation(locations.get(0).getLocationname());
                loadFirstRangeDone = true;
            }

        } else {
            Log.e(TAG, "getPackageTasks result is null!");
        }
    }

    /**
     * Only logs. The pending timestamp is kept, the stored time is not updated, and this path does
     * not select the first location.
     */
    private void onPackageTasksFailed(Throwable error) {
        Log.e(TAG, "getPackageTasks failed!");
    }

    /**
     * Keeps only the returned tasks that exist in the local database, looked up by package item
     * id. For example, if 5 tasks come back and 3 were saved locally, the list holds those 3.
     */
    private void onCareTasksReceived(final String checkListPlanId, WWWTasksResponse result) {

        ArrayList<Task> packageTasks = result != null ? result.getTasks() : null;
        final ArrayList<Task> taskList = new ArrayList<>();

        if (packageTasks == null) {
            Log.e(TAG, "getCareTasks result is null!");
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
            return;
        }

        for (Task task : packageTasks) {
            Task t = WFDatabase.getSharedInstance().getTask(task.getPackageitemid());
            if (t != null)
                taskList.add((t));
        }

        // Replaces any earlier listener. It captures this call's plan id and task list, but reads
        // the plan name field only at click time.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), TaskListActivity.class);

                // load plan details
                intent.putExtra("PLANID_KEY", checkListPlanId);
                intent.putExtra("CARE_TASK_LIST_KEY", taskList);
                intent.putExtra("PLANNAME_KEY", lastSelectedPlanName);

                v.getContext().startActivity(intent);
            }
        });
        showButtonState(RangeListState.RANGE_AVAILABLE);
    }

    private void onCareTasksFailed(Throwable error) {
        Log.e(TAG, "getCareTasks failed : " + error);
        showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
    }

    /**
     * Fetches the plan's care tasks. A result enables the start button, while a failure shows the
     * not-available state.
     */
    private void prepareTaskList(String planId) {
        ZalviriaWebService
                .manager(mContext)
                .getCareTasks(planId)
                .subscribe(
                        (result) -> onCareTasksReceived(planId, result),
                        (error) -> onCareTasksFailed(error));
    }

    /**
     * apply writes the preference asynchronously.
     */
    private void setLastUpdatedPackageTime(String packageId, String lastTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(packageId + LAST_UPDATED_TIME, lastTime);
        editor.apply();
    }

    private void setSelectedLocation(String locationName) {

        showButtonState(RangeListState.RANGE_LOADING);

        // choose the location
        Location selectedLocation = null;
        // The loop has no break, so when two locations share a name (ignoring case), the last one
        // wins.
        for (Location location : locations)
            if (location.getLocationname().equalsIgnoreCase(locationName))
                selectedLocation = location;

        if (selectedLocation == null) {
              showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
              return;
        }

        lastSelectedLocation = selectedLocation;
        if (locationNameET != null)
            locationNameET.setText(selectedLocation.getLocationname());

        // A location without ranges stops the cascade. Otherwise its first range is chosen by
        // name.
        if (selectedLocation.getRanges() == null || selectedLocation.getRanges().isEmpty())
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
        else
            setSelectedRange(selectedLocation.getRanges().get(0).getRangename());

    }

    private void setSelectedPlan(String planName) {

        showButtonState(RangeListState.RANGE_LOADING);

        // choose the plan
        Plan selectedPlan = null;
        // Only the plans of the last selected range are searched, and the first match is kept.
        for (Location location : locations)
            for (Range range : location.getRanges())
                if (range == lastSelectedRange)
                    for (Plan plan : range.getPlans())
                        if (plan.getPlanname().equalsIgnoreCase(planName)) {
                            selectedPlan = plan;
                            break;
                        }

        // The named plan was not found in lastSelectedRange, or no range is selected yet.
        if (selectedPlan == null) {
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
            return;
        }

        if (planNameET != null)
            planNameET.setText(selectedPlan.getPlanname());

        lastSelectedPlanId = selectedPlan.getPlanid();
        lastSelectedPackageId = selectedPlan.getPackageid();
        lastSelectedPlanName = selectedPlan.getPlanname();
        // Care tasks are requested only once a plan is chosen. This is the last step of the
        // cascade.
        prepareTaskList(lastSelectedPlanId);
    }

    private void setSelectedRange(String rangeName) {

        showButtonState(RangeListState.RANGE_LOADING);

        // choose the range
        Range selectedRange = null;
        // Only the ranges of the last selected location are searched, and the first match is kept.
        for (Location location : locations)
            if (location == lastSelectedLocation)
                for (Range range : location.getRanges())
                    if (range.getRangename().equalsIgnoreCase(rangeName)) {
                        selectedRange = range;
                        break;
                    }

        if (selectedRange == null) {
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
            return;
        }


        // Stored only after a match. A failed lookup leaves the previous range in place, so the
        // plan dialog still lists its plans.
        lastSelectedRange = selectedRange;
        if (rangeNameET != null)
            rangeNameET.setText(selectedRange.getRangename());

        // A range without plans stops the cascade. Otherwise its first plan is chosen by name.
        if (selectedRange.getPlans() == null || selectedRange.getPlans().isEmpty())
            showButtonState(RangeListState.RANGE_NOT_AVAILABLE);
        else
            setSelectedPlan(selectedRange.getPlans().get(0).getPlanname());

    }

    /**
     * Does nothing while any of the three views is unset, for example before onCreateView.
     * Callbacks that arrive earlier therefore change nothing on screen.
     */
    private void showButtonState(RangeListState toSetState) {
        if (loadingPB == null || startButton == null || noRangeTV == null)
            return;

        switch (toSetState) {
            case RANGE_AVAILABLE:
                loadingPB.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.VISIBLE);
                noRangeTV.setVisibility(View.INVISIBLE);
                break;
            case RANGE_LOADING:
                loadingPB.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                noRangeTV.setVisibility(View.INVISIBLE);
                break;
            case RANGE_NOT_AVAILABLE:
                loadingPB.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                noRangeTV.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * Builds the choices for the touched field from the current selection. Picking one reruns the
     * cascade from that level downward.
     */
    private void showDialogueList(final EditText editText) {

        // load a list according to different edit text
        int promptId = 0;
        // There is nothing to list before the range list has arrived.
        if (locations == null)
            return;

        ArrayList testProperty = new ArrayList<String>();

        // The plan list shows the plans of lastSelectedRange.
        if (editText.getId() == planNameET.getId()) {
            promptId = R.string.mmrc_plan_prompt;

            for (Location location : locations)
                for (Range range : location.getRanges()) {
                    if (range == lastSelectedRange)
                        for (Plan plan : range.getPlans())
                            testProperty.add(plan.getPlanname());
                }
        } else if (editText.getId() == rangeNameET.getId()) {
            promptId = R.string.mmrc_range_prompt;

            // Ranges are matched by the text currently in the location field, not by
            // lastSelectedLocation.
            for (Location location : locations)
                if (location.getLocationname().equalsIgnoreCase(locationNameET.getText().toString()))
                    for (Range range : location.getRanges())
                        testProperty.add(range.getRangename());
        } else if (editText.getId() == locationNameET.getId()) {
            promptId = R.string.mmrc_location_prompt;

            for (Location location : locations)
                testProperty.add(location.getLocationname());
        }

        // Converts the names to a String array. items is indexed by the dialog's which argument.
        final String[] items = Arrays.copyOf(testProperty.toArray(), testProperty.toArray().length, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // If the edit text matched none of the three fields, promptId stays 0 and the list is
        // empty.
        builder.setTitle(promptId);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item

                if (editText.getId() == planNameET.getId()) {
                    setSelectedPlan(items[which]);
                } else if (editText.getId() == rangeNameET.getId()) {
                    setSelectedRange(items[which]);
                } else if (editText.getId() == locationNameET.getId()) {
                    setSelectedLocation(items[which]);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onCreateOptionsMenu add the info menu.
        setHasOptionsMenu(true);

        moduleName = MODULE;
        // The range list is requested before the view exists. Its callbacks still update data, but
        // their UI calls do nothing until the views are bound.
        getRangeList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_firerange, container, false);

        rangeNameET = (EditText) view.findViewById(R.id.checklist_range_name);
        rangeNameET.setOnTouchListener(this);

        planNameET = (EditText) view.findViewById(R.id.checklist_plan_name);
        planNameET.setOnTouchListener(this);

        locationNameET = (EditText) view.findViewById(R.id.checklist_location_name);
        locationNameET.setOnTouchListener(this);

        userNameTV = (TextView) view.findViewById(R.id.checklist_user_name);
        userNameTV.setText(LoginManager.sharedInstance().loginDSPname);

        startButton = (Button) view.findViewById(R.id.checklist_button_start);
        noRangeTV = (TextView) view.findViewById(R.id.checklist_textView_noRange);

        loadingPB = (ProgressBar) view.findViewById(R.id.checklist_progressBar);

        // The screen starts in the loading state and stays there until the cascade sets another
        // state.
        showButtonState(RangeListState.RANGE_LOADING);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_info) {
            // show the global tasks of the selected location
            String locationId = null;

            // what is selected
            if(locations != null)
            for (Location location : locations)
                if (locationNameET.getText().toString().equalsIgnoreCase(location.getLocationname())) {
                    locationId = location.getLocationid();
                    break;
                }

            if (locationId != null) {
                Intent intent = new Intent(mContext, GlobalTasksActivity.class);
                intent.putExtra("global_task_location", locationId);
                mContext.startActivity(intent);
            } else {
                // Shown when no location is loaded yet or the field matches none of them.
                Toast.makeText(getActivity(), "Please select a location", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a plan was already selected, its care tasks are fetched again on every resume, so the
        // start button gets a fresh list. Otherwise the screen waits in loading for the cascade.
        showButtonState(RangeListState.RANGE_LOADING);

        if(lastSelectedPlanId != null) {
            prepareTaskList(lastSelectedPlanId);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_UP opens a dialog and consumes the event. Other actions return false so
        // default handling goes on.
        if ((event.getActionMasked() == MotionEvent.ACTION_UP)) {

            if (v.getId() == planNameET.getId()) {
                showDialogueList(planNameET);
            }else if (v.getId() == rangeNameET.getId()) {
                showDialogueList(rangeNameET);
            }else if (v.getId() == locationNameET.getId()) {
                showDialogueList(locationNameET);
            } else {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

}
