/*
 * Shows a CRM dashboard with sales totals per period, a pipeline keyed by currency, and a paged
 * list of sales activities for either the current user or the team. Each resume or pull-to-refresh
 * reloads the sale-stage options first; once they arrive, the selected activity type is loaded,
 * which fetches the time sales (for the user only) and page one of the activities. Scrolling to
 * the end of the list then requests later pages. The `loading` and `finishedInitLoad` flags are
 * shared by the scroll listener, the request methods and the response handlers, and together
 * decide whether another page may be requested. Responses that arrive after the user has switched
 * type are dropped.
 */
package com.zalviria.zalviria_android.crm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWCompanyActivityResponse;
import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.CrmDashboardAdapter;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class CRMDashboardFragment extends CRMBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CrmPipelineSalesCard.IViewHolderClick {

    /**
     * The two scopes the activity list can show; only the user scope also loads time sales.
     */
    public enum CRMActivityType {
        CRM_ACTIVITY_TYPE_ME,
        CRM_ACTIVITY_TYPE_TEAM
    }

    /* *** UI *** */
    public ToggleButton btnCRMMe, btnCRMTeam;
    public SwipeRefreshLayout pullToRefreshLayout;

    /* *** DATA *** */
    public CRMActivityType crmActivityType;
    /**
     * True while an activity request is in flight, and also after a page shorter than 25 rows
     * arrives, so the scroll listener stops paging; `onRefresh` clears it.
     */
    private boolean loading = false;
    /**
     * Set only after sale stages have loaded and the first type selection has started, so
     * scrolling cannot page before that.
     */
    private boolean finishedInitLoad = false;
    private List<String> currencyList;
    /**
     * Once set, it is kept across refreshes, so a currency picked in the dialog survives later
     * reloads.
     */
    private String selectedCurrency;
    private CrmDashboardAdapter adapter;

    /**
     * Refreshed from the layout manager on every scroll event.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private CrmSalesModelEnhanced crmSalesModelEnhanced;


    @Override
    public String moduleName() {
        return "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's `onCreateOptionsMenu` is never called and the add action
        // never appears.
        setHasOptionsMenu( true );
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem menu) {
        if (menu.getItemId() == R.id.action_add) {
            Intent intent = new Intent(mContext, CRMActivity.class);
            // The extra's key and value are the same string; the edit button below sends a
            // different key, so the two entry points can be told apart.
            intent.putExtra("crm_type_activity", "crm_type_activity");
            mContext.startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returning empty extras means ViewModel factories get no application, arguments or
        // saved-state owner from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_dashboard, container, false);

        pullToRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
        // Schema colors for refresh progress bar
        pullToRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // Listener for refresh event.
        pullToRefreshLayout.setOnRefreshListener(this);

        btnCRMMe = view.findViewById(R.id.btn_crm_me);
        btnCRMTeam = view.findViewById(R.id.btn_crm_team);

        // Opens CRMActivity to edit an opportunity
        View btn_crm_edit_opportunity = view.findViewById(R.id.btn_crm_edit_opportunity);
        btn_crm_edit_opportunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CRMActivity.class);
                intent.putExtra("crm_type_edit_opportunity", "crm_type_edit_opportunity");
                mContext.startActivity(intent);
            }
        });

        // The two toggles are kept mutually exclusive by hand: each click handler checks its own
        // button and unchecks the other.
        btnCRMMe.setChecked(true);
        btnCRMTeam.setChecked(false);

        crmActivityType = CRMActivityType.CRM_ACTIVITY_TYPE_ME;
        btnCRMMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before reloading; the activity response handlers hide it
                // again.
                if (pullToRefreshLayout != null)
                    pullToRefreshLayout.setRefreshing(true);
                btnCRMMe.setChecked(true);
                btnCRMTeam.setChecked(false);
                onSelectCRMActivityType(CRMActivityType.CRM_ACTIVITY_TYPE_ME);
            }
        });
        btnCRMTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullToRefreshLayout != null)
                    pullToRefreshLayout.setRefreshing(true);
                btnCRMMe.setChecked(false);
                btnCRMTeam.setChecked(true);
                onSelectCRMActivityType(CRMActivityType.CRM_ACTIVITY_TYPE_TEAM);
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.crm_dashboard_recyclerview);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                // Paging runs only after the initial load and while no request is running or the
                // last page has not been reached.
                if (!loading && finishedInitLoad) {
                    // The test passes when the last item is on screen, e.g. total 30, 6 visible
                    // and first visible at 24 gives 30 >= 30.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        int currentLoadCount = ((com.zalviria.zalviria_android.adapter.CrmDashboardAdapter)recyclerView.getAdapter()).getBinderList().size();
                        // The offset is the item count plus one, minus the adapter's binder
                        // entries, and `getSalesActivites` turns it into a page number.
                        int nextLoadCount = totalItemCount+1-currentLoadCount;

                        getSalesActivites(crmActivityType, nextLoadCount);
                    }
                }
            }
        });

        // The fragment itself handles card clicks, which open the currency picker.
        adapter = new com.zalviria.zalviria_android.adapter.CrmDashboardAdapter((CrmPipelineSalesCard.IViewHolderClick) this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.generateLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(mLayoutManager);
        return view;
    }

    private void hideRefreshIndicator() {
        pullToRefreshLayout.setRefreshing(false);
    }

    public void getTimeSales() {
        // Totals are cleared first, so only the new response's three periods are shown.
        adapter.clearSalesTime();

        ZalviriaWebService.manager(getActivity()).getCrmDashboard()
                .subscribe(response -> applyTimeSales(response), error -> onTimeSalesError(error));
    }

    private void applyTimeSales(ResponseBody response) {
        String companyCurrency = LoginManager.sharedInstance().currency;
        try {
            crmSalesModelEnhanced = CrmSalesModelEnhanced.newCRMSalesModelEnhanced(new JSONObject(response.string()));
            // Currencies come from the pipeline map keys and are sorted, so the fallback default
            // is the alphabetically first one.
            currencyList = new ArrayList<>(crmSalesModelEnhanced.getPipelineHm().keySet());
            Collections.sort(currencyList);
            // With no currencies, this throws; the catch below prints the trace and leaves the
            // adapter without new totals.
            String defaultCurrency = currencyList.get(0);
            // Case-insensitive match, e.g. sorted keys [EUR, USD] and company currency "usd" pick
            // "USD"; without a match the default stays "EUR".
            for (int i=0; i<currencyList.size(); i++) {
                if (currencyList.get(i).equalsIgnoreCase(LoginManager.sharedInstance().currency))
                    defaultCurrency = currencyList.get(i);
            }
            // The default applies only on the first successful load; after that the stored choice
            // wins.
            if (selectedCurrency==null)
                selectedCurrency = defaultCurrency;

            adapter.setSalesPipelineCurrency(selectedCurrency);
            adapter.setSalesPipeline(crmSalesModelEnhanced.getPipelineHm());
            // Day, week and month totals are added in that order, after the clear in
            // `getTimeSales`.
            adapter.addSalesTime(crmSalesModelEnhanced.getDayValue(), selectedCurrency);
            adapter.addSalesTime(crmSalesModelEnhanced.getWeekValue(), selectedCurrency);
            adapter.addSalesTime(crmSalesModelEnhanced.getMonthValue(), selectedCurrency);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreTimeSalesError(Throwable error) {}

    /**
     * Errors from the time-sales request are passed to a handler that does nothing, so the totals
     * just stay cleared.
     */
    private static void onTimeSalesError(Throwable error) {
        CRMDashboardFragment.ignoreTimeSalesError(error);
    }

    private void hideRefreshIndicatorAfterLoad() {
        pullToRefreshLayout.setRefreshing(false);
    }

    private void applySalesActivities(WWWCompanyActivityResponse response) {
        if (pullToRefreshLayout != null)
            pullToRefreshLayout.post(this::hideRefreshIndicatorAfterLoad);
        // Cleared here so the next scroll can page, unless the short-page check below sets it
        // again.
        loading = false;

        // A null response is treated as an empty page, which also ends paging.
        List<CrmDetails> list = (response!=null) ? response.getAadata() : new ArrayList<CrmDetails>(){};

        // Disable user scroll on last loaded data
        if (list.size()<25) {
            loading = true;
        }

        adapter.addSalesActivites(list);
    }

    private void logSalesActivitiesError(Throwable error) {
        Log.e(TAG, "getCRMActivities onFailure");
        error.printStackTrace();
        loading = false;
    }

    /**
     * Static bridges used by the user-scope subscription; they forward to the instance handlers.
     */
    private static void onSalesActivitiesFailure(CRMDashboardFragment crmDashboardFragment, Throwable error) {
        crmDashboardFragment.logSalesActivitiesFailure(error);
    }

    private static void onSalesActivitiesUpdate(CRMDashboardFragment crmDashboardFragment, WWWCompanyActivityResponse response) {
        crmDashboardFragment.applySalesActivities(response);
    }

    /**
     * A count of 0 means a fresh load: the list is cleared and page "1" is requested.
     */
    public void getSalesActivites(CRMActivityType crmActivityType, int count) {
        String startPage = "1";
        if (count > 0) {
            // Pages are one-based, e.g. count 24 gives page 1, count 25 gives page 2 and count 50
            // gives page 3.
            int val = (int) Math.floor((float) count / 25f);
            startPage = ""+(val+1);
        } else {
            adapter.clearSalesActivites();
        }
        // Set before subscribing so scroll events during the request do not start a duplicate
        // load.
        loading = true;
        if (crmActivityType == CRMActivityType.CRM_ACTIVITY_TYPE_ME) {
            ZalviriaWebService.manager(getActivity()).getCrmActivitiesMe(startPage)
                    .subscribe(response -> { if (crmActivityType == this.crmActivityType) onSalesActivitiesUpdate(this, response); },
                            error -> { if (crmActivityType == this.crmActivityType) onSalesActivitiesFailure(this, error); });
        } else {
            // The team branch uses its own pair of handlers, which behave the same as the
            // user-scope ones.
            ZalviriaWebService.manager(getActivity()).getCrmActivitiesTeam(startPage)
                    .subscribe(response -> { if (crmActivityType == this.crmActivityType) applySalesActivitiesUpdate(response); },
                            error -> { if (crmActivityType == this.crmActivityType) logSalesActivitiesError(error); });
        }
    }

    /**
     * Same steps as `applySalesActivities`: hide the spinner, clear `loading`, treat a short or
     * null page as the last one, then append.
     */
    private void applySalesActivitiesUpdate(WWWCompanyActivityResponse response) {
        if (pullToRefreshLayout != null)
            pullToRefreshLayout.post(this::hideRefreshIndicator);
        loading = false;

        List<CrmDetails> list = (response!=null) ? response.getAadata() : new ArrayList<CrmDetails>(){};

        // Disable user scroll on last loaded data
        if (list.size()<25) {
            loading = true;
        }

        adapter.addSalesActivites(list);
    }

    private void logSalesActivitiesFailure(Throwable error) {
        Log.e(TAG, "getCRMActivities onFailure");
        error.printStackTrace();
        loading = false;
    }

    private void initSalesActivities() {
        // First step of every refresh; activities load only after this request succeeds with
        // stages.
        ZalviriaWebService.manager(getActivity()).getSaleSateOptions()
                .subscribe(response -> onSaleStageOptionsLoaded(this, response), error -> onSaleStageOptionsFailure(this, error));
    }

    private static void onSaleStageOptionsFailure(CRMDashboardFragment crmDashboardFragment, Throwable error) {
        crmDashboardFragment.handleSaleStageOptionsFailure(error);
    }

    private static void onSaleStageOptionsLoaded(CRMDashboardFragment crmDashboardFragment, WWWSaleStageOptionsResponse response) {
        crmDashboardFragment.handleSaleStageOptions(response);
    }

    private void handleSaleStageOptions(WWWSaleStageOptionsResponse response) {
        // A null response and an empty stage list are handled alike: a toast and no activity load.
        ArrayList<CrmGeneralObject> list = response != null ? response.getSalestage() : null;
        if (list != null && list.size() != 0) {
            adapter.setSalesStages(list);

            // Load the selected activity type unless a load is already running
            if (!loading) {
                // The flag is set before the selection so the scroll listener can page once the
                // first page is back.
                finishedInitLoad = true;
                // Reloads whichever type is currently selected, so a refresh keeps the user's
                // me/team choice.
                onSelectCRMActivityType(crmActivityType);
            }
        } else {
            Toast.makeText(getActivity(), "No sales activities", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleSaleStageOptionsFailure(Throwable error) {
        Toast.makeText(getActivity(), "No sales activities", Toast.LENGTH_SHORT).show();
    }

    public void getSalesPipeline() {

    }

    @Override
    public void onRefresh() {
        if (pullToRefreshLayout != null)
            pullToRefreshLayout.setRefreshing(true);

        // Both flags are reset so the stage-options response can start a clean load and paging
        // stays off until then.
        loading = false;
        finishedInitLoad = false;
        initSalesActivities();
        getSalesPipeline();
    }

    public void onSelectCRMActivityType(CRMActivityType crmActivityType) {
        this.crmActivityType = crmActivityType;
        // Cleared for both types; the team branch does not fetch them, so team view shows no
        // period totals.
        adapter.clearSalesTime();
        switch (crmActivityType) {
            case CRM_ACTIVITY_TYPE_ME:
                getTimeSales();
                // Count 0 clears the activity list and requests page 1.
                getSalesActivites(this.crmActivityType, 0);
                break;
            case CRM_ACTIVITY_TYPE_TEAM:
                getSalesActivites(this.crmActivityType, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads stages, totals and activities, which also covers the first display.
        onRefresh();
    }

    @Override
    public void onCardClick(View v, int position, CrmPipelineSalesCard.ViewHolder viewHolder) {
        Log.d(TAG, "><onCardClick(view=" + v + ", position=" + position + ", viewHolder=" + viewHolder + ")");
        // Any card click opens the currency picker; position and holder are only logged.
        showDialogueList();
    }

    public void showDialogueList() {
        // The list is copied into a String array because the dialog needs one; it is filled only
        // after a successful time-sales load.
        String[] currencyArr = (String[]) Arrays.copyOf(currencyList.toArray(), currencyList.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.WF_AlertDialog);
        builder.setTitle(getString(R.string.select_currency));
        builder.setItems(currencyArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // The chosen currency is stored and applied to the time totals at once; the
                // pipeline takes it on the next `applyTimeSales`.
                selectedCurrency = currencyList.get(position);
                adapter.setSalesTimeCurrency(selectedCurrency);
            }
        });
        builder.create().show();
    }

}
