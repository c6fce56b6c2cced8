/*
 * Shows a searchable list of projects, with last-used projects at the top, and reports the tapped
 * project to the target fragment through ProjectSearchFragmentListener. It works in one of two
 * modes. When a non-empty existing-project list arrives in the arguments, searching only filters
 * that list locally. Otherwise loadMore downloads pages of 25 from downloadTimeTrack and appends
 * them. Last-used projects are stored as JSON in the default SharedPreferences under a key per
 * login account, with a separate key for each mode, and saving keeps that list at ten.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.ExpenseProjectIDResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.ProjectSearchAdapter;
import com.zalviria.zalviria_android.util.EndlessScrollListener;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProjectSearchFragment extends RxFragment {

    /**
     * Sent to downloadTimeTrack and passed back with every selection.
     */
    private WebService.WWWTimeTrackProjectType timeTrackProjectType;
    public static final String SUBMITTER_ID_KEY = "SUBMITTER_ID_KEY";
    public static final String EXISTING_EXPENSE_PROJECT_IDS_KEY = "EXISTING_EXPENSE_PROJECT_IDS_KEY";
    private static final String TIMETRACK_PROJECT_TYPE = "TIMETRACK_PROJECT_TYPE";
    private static final String TIMETRACK_PROJECTID = "TIMETRACK_PROJECTID";
    private static final String TIMETRACK_TITLE = "TIMETRACK_TITLE";

    private StickyListHeadersListView lv;
    private SearchView sv;
    private ProjectSearchAdapter adapter;
    private List<String> expenseProjectNames;
    /**
     * Filled from the TIMETRACK_PROJECTID argument and passed to downloadTimeTrack.
     */
    private String companyID;

    public String submitterID = "";

    /**
     * Used to debounce typing in the search box; see onQueryTextChange.
     */
    private Handler mHandler = new Handler();
    /**
     * Current search text; the local filter in loadMore reads this field, not its queryString
     * parameter.
     */
    private String mQueryString;
    private ProjectSearchFragmentListener projectSearchFragmentListener;
    /**
     * Copied from response.next; without a reset, loadMore only fetches another page while this is
     * true.
     */
    private boolean isNext;

    private ArrayList<ExpenseProjectID> expenseProjectIDs = new ArrayList<>();  //all projects
    private ArrayList<ExpenseProjectID> lastUsedProjectIDs = new ArrayList<>(); //last used projects
    /**
     * When non-null and non-empty, this switches the fragment into local-filter mode.
     */
    private ArrayList<ExpenseProjectID> existingExpenseProjectIDs;              //existing projects in editing mode
    /**
     * Matches of the current local filter; while it is non-empty, clicks below the last-used rows
     * index into it instead of expenseProjectIDs.
     */
    private ArrayList<ExpenseProjectID> filteredExistingProjects = new ArrayList<>();
    private List<String> lastUsedProjects;

    public static ProjectSearchFragment newInstance(String title, WebService.WWWTimeTrackProjectType timeTrackProjectType, String projectID, String submitterID, ArrayList<ExpenseProjectID> existingExpenseProjectIDs) {
        ProjectSearchFragment fragment = new ProjectSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TIMETRACK_PROJECT_TYPE, timeTrackProjectType);
        bundle.putString(TIMETRACK_PROJECTID, projectID);
        bundle.putString(TIMETRACK_TITLE, title);
        bundle.putString(SUBMITTER_ID_KEY, submitterID);
        bundle.putParcelableArrayList(EXISTING_EXPENSE_PROJECT_IDS_KEY, existingExpenseProjectIDs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timeTrackProjectType = (WebService.WWWTimeTrackProjectType) getArguments().getSerializable(TIMETRACK_PROJECT_TYPE);
        companyID = getArguments().getString(TIMETRACK_PROJECTID);
        if (getArguments().getString(SUBMITTER_ID_KEY) != null) {
            submitterID = getArguments().getString(SUBMITTER_ID_KEY);
        }
        // A missing or empty submitter id falls back to the logged-in account.
        if (submitterID.equalsIgnoreCase("")) {
            submitterID = ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount();
        }
        if (getArguments().getParcelableArrayList(EXISTING_EXPENSE_PROJECT_IDS_KEY) != null) {
            existingExpenseProjectIDs = getArguments().getParcelableArrayList(EXISTING_EXPENSE_PROJECT_IDS_KEY);
            // Both fields now refer to the same list object, so the full list and the local
            // filter's source are one.
            expenseProjectIDs = existingExpenseProjectIDs;
        }

        // A null target fragment passes the cast as null; clicks are then ignored by the null
        // check in the click handler.
        try {
            projectSearchFragmentListener = (ProjectSearchFragmentListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement ProjectSearchFragmentListener interface");
        }

        // Starts the first remote load before the view exists; in local mode it returns at once
        // because mQueryString and adapter are still null.
        loadMore("", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_search, null);
        lv = (StickyListHeadersListView) v.findViewById(R.id.listView1);
        sv = (SearchView) v.findViewById(R.id.searchView1);

        expenseProjectNames = new ArrayList<>();
        // Uses whatever expenseProjectIDs holds now: the existing list, rows from a download that
        // has already finished, or nothing yet.
        for(ExpenseProjectID expenseProjectID : expenseProjectIDs){
            expenseProjectNames.add(expenseProjectID.showcol);
        }

        lastUsedProjects = new ArrayList<>();
        // Must follow creating lastUsedProjects, because loadSavedProjects appends names to it.
        loadSavedProjects();

        adapter = new ProjectSearchAdapter(getActivity(), expenseProjectNames, lastUsedProjects);
        lv.setAdapter(adapter);

        // Scrolling near the end asks for the next page without a reset, so it only fetches while
        // isNext is true.
        lv.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore(mQueryString, false);
            }
        });

        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (null == projectSearchFragmentListener) {
                return;
            }
            // Positions are offset by the last-used rows; for example, with 3 last-used entries,
            // position 5 maps to index 2 of the filtered or full list.
            if(position < lastUsedProjects.size()){  //clicked on last used projects
                ExpenseProjectID expenseProject = lastUsedProjectIDs.get(position);
                projectSearchFragmentListener.onSelectProjectWith(timeTrackProjectType, expenseProject, lastUsedProjectIDs, position);
            }else{
                position -= (lastUsedProjects.size());
                // Clicks on the regular rows also call saveProject so they are recorded as last
                // used; last-used rows are not saved again.
                if(filteredExistingProjects.size() > 0){  //when the existing projects has been filtered
                    ExpenseProjectID expenseProject = filteredExistingProjects.get(position);
                    saveProject(expenseProject);
                    projectSearchFragmentListener.onSelectProjectWith(timeTrackProjectType, expenseProject, filteredExistingProjects, position);
                }else{
                    ExpenseProjectID expenseProject = expenseProjectIDs.get(position);
                    saveProject(expenseProject);
                    projectSearchFragmentListener.onSelectProjectWith(timeTrackProjectType, expenseProject, expenseProjectIDs, position);
                }
            }

        });

        sv.setQueryHint(getString(R.string.search));
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting searches at once and restarts paging.
                mQueryString = newText;
                loadMore(mQueryString, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mQueryString = newText;
                // Each keystroke cancels the pending search and schedules a new one 1000 ms later,
                // so typing "abc" quickly triggers a single search, and it reads the newest
                // mQueryString when it runs.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore(mQueryString, true);
                    }
                }, 1000);
                return false;
            }
        });
        return v;
    }

    public void loadSavedProjects() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The "[]" default makes a missing key parse to an empty list.
        String json = "[]";
        if(null != existingExpenseProjectIDs && existingExpenseProjectIDs.size() > 0){  //load existing projects
            json = prefs.getString("lastUsedExistingProjects" + ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount(), "[]");
        }else{//load saved projects
            json = prefs.getString("lastUsedProjects" + ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount(), "[]");
        }
        Gson gson = new Gson();
        lastUsedProjectIDs = gson.fromJson(json, new TypeToken<List<ExpenseProjectID>>() {
        }.getType());
        for(ExpenseProjectID expenseProjectID : lastUsedProjectIDs){
            lastUsedProjects.add(expenseProjectID.showcol);
        }
    }

    /**
     * With reset true, the remote list is replaced from page 1; with reset false, the next page is
     * appended.
     */
    public void loadMore(String queryString, boolean reset) {
        //if existing projects are not empty, filter them

        if(null != existingExpenseProjectIDs && existingExpenseProjectIDs.size() > 0){
            filteredExistingProjects.clear();
            // An empty query restores the full names list built in onCreateView.
            if(null == mQueryString || mQueryString.isEmpty()){  //query string is empty, load all project ids
                if(null != adapter){
                    adapter.clear();
                    adapter.addAll(expenseProjectNames);
                    adapter.notifyDataSetChanged();
                }
            }else{
                ArrayList<String> expenseProjectNameArray = new ArrayList<>();

                for(ExpenseProjectID expenseProjectID : expenseProjectIDs){
                    // Case-insensitive substring match; for example, query "ab" matches "Lab
                    // Project".
                    if(expenseProjectID.showcol.toLowerCase().contains(mQueryString.toLowerCase())){
                        filteredExistingProjects.add(expenseProjectID);
                        expenseProjectNameArray.add(expenseProjectID.showcol);
                    }
                }
                if(null != adapter){
                    adapter.clear();
                    adapter.addAll(expenseProjectNameArray);
                    adapter.notifyDataSetChanged();
                }
            }
            // Local mode never contacts the server.
            return;
        }  //filter existing project ids for search

        if ((isNext || reset)) {
            if (reset) {
                // An empty list makes the page number below come out as 1.
                expenseProjectIDs = new ArrayList<>();
            }
            mQueryString = queryString;
            ZalviriaWebService.manager(getActivity())
                    .downloadTimeTrack(timeTrackProjectType, companyID, mQueryString, (expenseProjectIDs.size() / 25) + 1, 25, submitterID)
                    .subscribe((ExpenseProjectIDResponse response) -> {
                        // Without a reset, the response is appended to the list already shown.
                        ArrayList<ExpenseProjectID> allExpenseProjectIDs = expenseProjectIDs;

                        if (reset) {
                            allExpenseProjectIDs = new ArrayList<>();
                        }

                        // Every response first adds a "Not Specified" entry with an empty valcol,
                        // followed by the rows.
                        ExpenseProjectID notSpecified = new ExpenseProjectID();
                        notSpecified.showcol = "Not Specified";
                        notSpecified.valcol = "";
                        allExpenseProjectIDs.add(notSpecified);
                        allExpenseProjectIDs.addAll(response.rows);
                        isNext = response.next;
                        expenseProjectIDs = allExpenseProjectIDs;
                        expenseProjectNames = new ArrayList<>();
                        for(ExpenseProjectID expenseProjectID : expenseProjectIDs){
                            expenseProjectNames.add(expenseProjectID.showcol);
                        }
                        // Before onCreateView there is no adapter yet; onCreateView then builds
                        // the names from expenseProjectIDs.
                        if (null != adapter) {
                            adapter.clear();
                            adapter.addAll(expenseProjectNames);
                            adapter.notifyDataSetChanged();
                        }
                    }, (Throwable throwable) -> {

                    });

        }
    }

    /**
     * Receives the project type, the chosen project, the list it was taken from and its index in
     * that list.
     */
    public interface ProjectSearchFragmentListener {
        public void onSelectProjectWith(WebService.WWWTimeTrackProjectType timeTrackProjectType, ExpenseProjectID expenseProjectID, ArrayList<ExpenseProjectID> expenseProjectIDs, int index);
    }

    public void saveProject(ExpenseProjectID projectID) {
        // A project already in the list is left in its current place.
        if(lastUsedProjectIDs.contains(projectID)){
            return;
        }
        // Dropping index 9 before inserting at the front keeps at most ten entries, newest first.
        if(lastUsedProjectIDs.size() >= 10){
            lastUsedProjectIDs.remove(9);
        }
        lastUsedProjectIDs.add(0, projectID);
        Gson gson = new Gson();
        String json = gson.toJson(lastUsedProjectIDs);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()); //To save data
        // The key is picked by mode in the same way as in loadSavedProjects; commit writes
        // synchronously.
        if(null != existingExpenseProjectIDs && existingExpenseProjectIDs.size() > 0){  //save existing projects
            prefs.edit().putString("lastUsedExistingProjects" + ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount(), json).commit();
        }else{//save projects
            prefs.edit().putString("lastUsedProjects" + ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount(), json).commit();
        }
    }
}
