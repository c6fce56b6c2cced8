/*
 * Lets the user pick a company from a searchable list, reports the choice to the target fragment,
 * then pops itself off the back stack. When a non-empty list of existing companies is passed in
 * the arguments, that list is filtered locally by name. Otherwise companies come from the web
 * service 25 per page: page 1 starts with a "Not Specified" row, and later pages are appended as
 * the list scrolls. companyIDs holds the loaded objects and companyNames their names in the same
 * order. The adapter shows recent picks ahead of them, so click positions below the recent count
 * map to lastUsedCompanyIDs and the rest are offset into the company list.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SearchView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWCrmCompaniesResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.CompanySearchAdapter;
import com.zalviria.zalviria_android.util.EndlessScrollListener;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CompanySearchFragment extends RxFragment {

    /**
     * Bundle key under which newInstance stores the existing companies and onCreate reads them
     * back.
     */
    public static final String EXISTING_COMPANY_IDS_KEY = "EXISTING_COMPANY_IDS_KEY";
    /**
     * Debounces query text changes: each change clears its pending callbacks before posting a new
     * search.
     */
    private Handler mHandler = new Handler();


    /**
     * Loaded companies in display order. In existing mode this is the very list from the
     * arguments; otherwise it is replaced on page 1 and appended to in place on later pages.
     */
    private ArrayList<CrmGeneralObject> companyIDs = new ArrayList<CrmGeneralObject>();
    /**
     * Recent picks, newest first, capped at 10 by saveCompanies and index-aligned with
     * lastUsedCompanies.
     */
    private ArrayList<CrmGeneralObject> lastUsedCompanyIDs = new ArrayList<CrmGeneralObject>();

    private StickyListHeadersListView companyListView;
    private SearchView searchView;
    /**
     * Names of companyIDs in the same order, rebuilt after each network page and in onCreateView.
     */
    private List<String> companyNames;
    /**
     * Names of lastUsedCompanyIDs handed to the adapter; loadSavedCompanies appends to it, so it
     * must be created first.
     */
    private List<String> lastUsedCompanies;
    private CompanySearchAdapter adapter;


    private CompanySearchFragmentListener companySearchFragmentListener;
    /**
     * A non-empty list here switches the fragment to local filtering and to a separate
     * recent-picks key.
     */
    private ArrayList<CrmGeneralObject> existingCompanyIDs;
    /**
     * Matches from the last local filter; while it is non-empty, clicks index into it instead of
     * companyIDs.
     */
    private ArrayList<CrmGeneralObject> filteredExistingCompanies = new ArrayList<CrmGeneralObject>();
    /**
     * Current search text, shared by the search listeners, the scroll listener and the network
     * request.
     */
    private String mQueryString;
    /**
     * Whether the server reported more rows after the last page; false blocks scroll loads until a
     * replacing search.
     */
    private boolean isNext;


    private static void logError(Throwable throwable) {
        Log.d(CompanySearchFragment.class.getName(), throwable.getStackTrace().toString());
    }

    /**
     * Puts the existing companies in the arguments so they are restored with the fragment; pass
     * null or an empty list for network search.
     */
    public static CompanySearchFragment newInstance(ArrayList<CrmGeneralObject> existingCompanies) {
        CompanySearchFragment companySearchFragment = new CompanySearchFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXISTING_COMPANY_IDS_KEY, existingCompanies);
        companySearchFragment.setArguments(bundle);

        return companySearchFragment;
    }


    /**
     * Closes the picker by popping the top entry of the activity's back stack, so an attached
     * activity is needed.
     */
    public void dismiss() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }


    /**
     * Either filters locally or requests a page. shouldReplace true restarts at page 1 and
     * discards loaded rows; false appends the next page.
     */
    public void loadMore(String query, final boolean shouldReplace) {

        // In existing mode the network is not used and query is not read; the filter runs on
        // mQueryString, which the search listeners set before calling.
        if (existingCompanyIDs != null && existingCompanyIDs.size() > 0) {
            filteredExistingCompanies.clear();
            // Case-insensitive substring match, e.g. "an" matches both "Canal Works" and "Anvil".
            if (mQueryString != null && !mQueryString.isEmpty()) {
                List<String> companiesName = new ArrayList<String>();
                for (CrmGeneralObject objects : companyIDs) {
                    if (objects.getName().toLowerCase().contains(mQueryString.toLowerCase())) {
                        filteredExistingCompanies.add(objects);
                        companiesName.add(objects.getName());
                    }
                }

                if (adapter != null) {
                    adapter.clear();
                    adapter.addAll(companiesName);
                    adapter.notifyDataSetChanged();

                }
            } else {
                // An empty query shows every name again, and filteredExistingCompanies stays empty
                // so clicks go back to companyIDs.
                if (adapter != null) {
                    adapter.clear();
                    adapter.addAll(companyNames);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // A scroll load stops here once the server says there is no next page; a replacing
            // load always goes through.
            if (!(shouldReplace || isNext)) {
                return;
            }

            // Next page from the rows already held at 25 per page, e.g. 50 rows give page 3. The
            // "Not Specified" row is counted too, so the 26 rows after page 1 still give page 2.
            int page = companyIDs.size() / 25 + 1;
            if (shouldReplace) {
                page = 1;
            }


            // Stored so later scroll loads repeat the same query.
            mQueryString = query;
            // The handler rewrites companyIDs, companyNames and isNext; an error is only logged,
            // leaving the list and isNext as they were.
            ZalviriaWebService.manager(getActivity()).getNewCompanies(mQueryString, page, 25).subscribe(
                    (WWWCrmCompaniesResponse result) ->
                    {
                        //加入一个“未指定”项
                        ArrayList<CrmGeneralObject> tempArr = shouldReplace ? new ArrayList<CrmGeneralObject>() : companyIDs;

                        // The new list's first row has an empty code, so it sits at position 0
                        // right after the recent picks.
                        if (shouldReplace) {
                            CrmGeneralObject notSpecifiedCompanyObject = new  CrmGeneralObject();
                            notSpecifiedCompanyObject.setName("Not Specified");
                            notSpecifiedCompanyObject.setCode("");
                            tempArr.add(notSpecifiedCompanyObject);
                        }

                        tempArr.addAll(result.getRows());

                        companyIDs = tempArr;


                        isNext = result.isNext();

                        // Rebuilt in full from companyIDs, so names stay index-aligned with the
                        // objects that clicks look up.
                        companyNames = new ArrayList<String>();
                        for (CrmGeneralObject object : companyIDs) {
                            companyNames.add(object.getName());
                        }

                        // The adapter is created in onCreateView, which then builds the names from
                        // companyIDs when the first response from onCreate arrives before it.
                        if (adapter != null) {
                            adapter.clear();
                            adapter.addAll(companyNames);
                            adapter.notifyDataSetChanged();
                        }
                    }, CompanySearchFragment::logError
            );
        }
    }

    //读取最近选择的公司
    public void loadSavedCompanies() {
        // The key depends on mode and login account, so each account and mode keeps its own list;
        // "[]" is read when nothing was saved.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        String json;
        if (existingCompanyIDs != null && existingCompanyIDs.size() > 0) {
            json = prefs.getString("lastUsedExistingCompanies" + ZalviriaWebService.sharedInstance(getActivity()).loginAccount, "[]");
        } else {
            json = prefs.getString("lastUsedCompanies" + ZalviriaWebService.sharedInstance(getActivity()).loginAccount, "[]");
        }

        // Replaces lastUsedCompanyIDs with the decoded list, then appends its names to
        // lastUsedCompanies, which must exist and be empty to stay aligned.
        lastUsedCompanyIDs = new Gson().fromJson(json, new TypeToken<List<CrmGeneralObject>>() {
        }.getType());

        for (CrmGeneralObject crmGeneralObject : lastUsedCompanyIDs) {
            lastUsedCompanies.add(crmGeneralObject.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Existing mode reuses the argument list as companyIDs, so filtering and clicks work on
        // those objects directly.
        existingCompanyIDs = getArguments().getParcelableArrayList(EXISTING_COMPANY_IDS_KEY);
        if (existingCompanyIDs != null) {
            companyIDs = existingCompanyIDs;
        }
        // The target fragment receives the selection. A target of another type fails here with a
        // clearer message, while no target leaves the listener null and clicks do nothing.
        try {
            companySearchFragmentListener = (CompanySearchFragmentListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CompanySearchFragmentListener interface");
        }

        // Runs before any view exists: in existing mode it only meets a null adapter, and in
        // network mode the response may arrive before or after onCreateView.
        loadMore("", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_search, container, false);

        companyListView = (StickyListHeadersListView) rootView.findViewById(R.id.listView1);

        searchView = (SearchView) rootView.findViewById(R.id.searchView1);

        // Built from whatever companyIDs holds now: the argument list, or page 1 if it has already
        // arrived.
        companyNames = new ArrayList<String>();
        for (CrmGeneralObject object : companyIDs) {
            companyNames.add(object.getName());
        }

        // Created before loadSavedCompanies fills it and before the adapter receives it.
        lastUsedCompanies = new ArrayList<String>();
        loadSavedCompanies();

        adapter = new CompanySearchAdapter(getActivity(), companyNames, lastUsedCompanies);
        companyListView.setAdapter(adapter);
        // Each scroll load asks for the next page of the current query; in existing mode it reruns
        // the local filter.
        companyListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore(mQueryString, false);
            }
        });
        companyListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                    if (companySearchFragmentListener != null) {
                        // Recent picks are selected without being saved again. Other positions are
                        // shifted, e.g. with 3 recent picks, position 5 is row 2 of the company
                        // list.
                        if (position < lastUsedCompanies.size()) {
                            companySearchFragmentListener.onSelectCompanyWith(lastUsedCompanyIDs.get(position), lastUsedCompanyIDs, position);
                        } else {
                            int actualPosition = position - lastUsedCompanies.size();
                            // After a non-empty local filter the adapter shows only the matches,
                            // so the index is taken in filteredExistingCompanies.
                            if(filteredExistingCompanies.size()>0){
                                CrmGeneralObject crmGeneralObject = filteredExistingCompanies.get(actualPosition);
                                saveCompanies(crmGeneralObject);
                                companySearchFragmentListener.onSelectCompanyWith(crmGeneralObject, filteredExistingCompanies, actualPosition);
                            }else{
                                CrmGeneralObject crmGeneralObject = companyIDs.get(actualPosition);
                                saveCompanies(crmGeneralObject);
                                companySearchFragmentListener.onSelectCompanyWith(crmGeneralObject, companyIDs, actualPosition);
                            }

                        }
                        dismiss();
                    }
                }
        );

        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke cancels the pending search and schedules a new one 1000 ms later,
                // so only the text left after a one-second pause is searched.
                mQueryString = newText;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore(mQueryString, true);
                    }
                }, 1000);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches at once, without the delay.
                mQueryString = query;
                loadMore(mQueryString, true);
                return false;
            }
        });

        return rootView;
    }

    /**
     * Keeps at most 10 picks, newest first. A name already present is left where it is; otherwise
     * the new pick goes to the front and the whole list is written back as JSON under the mode's
     * key.
     */
    public void saveCompanies(CrmGeneralObject crmObject) {
        if (lastUsedCompanies.contains(crmObject.getName())) {
            return;
        }

        // Dropping index 9 before inserting keeps the size at 10: a full list goes to 9 entries,
        // then back to 10.
        if (lastUsedCompanyIDs.size() >= 10) {
            lastUsedCompanyIDs.remove(9);
        }

        lastUsedCompanyIDs.add(0, crmObject);

        Gson gson = new Gson();
        String json = gson.toJson(lastUsedCompanyIDs);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (existingCompanyIDs != null && existingCompanyIDs.size() > 0) {
            prefs.edit().putString("lastUsedExistingCompanies" + ZalviriaWebService.sharedInstance(getActivity()).loginAccount, json).apply();
        } else {
            prefs.edit().putString("lastUsedCompanies"+ ZalviriaWebService.sharedInstance(getActivity()).loginAccount, json).apply();

        }
    }

    /**
     * Receives the chosen company together with the list it came from and its index in that list.
     */
    public interface CompanySearchFragmentListener {
        public void onSelectCompanyWith(CrmGeneralObject companyID, ArrayList<CrmGeneralObject> allData, int index);
    }
}
