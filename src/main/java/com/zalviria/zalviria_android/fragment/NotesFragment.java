/*
 * Shows a task's audit trail of notes in a pull-to-refresh list. onCreate reads the task ID, a
 * status code and flow names from the hosting activity's intent. onCreateView wires the list's
 * click, load-more and refresh listeners and finds the handled-user views. refreshData requests
 * the audit log and routes the outcome to handleRefreshResult or handleRefreshError. Both handlers
 * dismiss the inherited loading dialog and end the list's refresh state.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.zalviria.networklib.models.ZalviriaGetAuditTrailResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.adapter.NoteAdapter;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.util.ZalviriaUtil;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import org.jetbrains.annotations.NotNull;

public class NotesFragment extends BaseListFragment {

    /**
     * Stays null when the intent lacks TASK_ID_KEY and is then passed to downloadAuditLog as is.
     */
    String taskID;
    /**
     * Defaults to 0 when NOTE_STATUS is absent, and that 0 is still mapped to an action type on
     * refresh.
     */
    int status;
    TextView handledUser;
    LinearLayout handleUserLayout;
    ZalviriaGetTodoItemResponse.WWWFlownames flowNames;
    TextView handledUserLabel;

    public static final String NOTE_STATUS = "NOTE_STATUS";
    public static final String NOTE_FLOWTYPE = "NOTE_FLOWTYPE";
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values come from the activity's intent, not the fragment arguments, and each field keeps
        // its default when its key is missing.
        if (getActivity().getIntent().getExtras() != null) {
            if (getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
                this.taskID =  getActivity().getIntent().getExtras().getString("TASK_ID_KEY");
            }

            if (getActivity().getIntent().hasExtra(NOTE_STATUS)) {
                this.status = getActivity().getIntent().getExtras().getInt(NOTE_STATUS);
            }

            if (getActivity().getIntent().hasExtra(NOTE_FLOWTYPE)) {
                // The cast expects a WWWFlownames stored under NOTE_FLOWTYPE; any other
                // serializable type there throws ClassCastException.
                this.flowNames = (ZalviriaGetTodoItemResponse.WWWFlownames) getActivity().getIntent().getExtras().getSerializable(NOTE_FLOWTYPE);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_note, container, false);
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(position);
            }
        });
        // The inherited load-more listener only lasts until the first successful result, which
        // clears it.
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        handledUser = view.findViewById(R.id.handleUser);
        handleUserLayout = view.findViewById(R.id.handleUserLayout);
        handledUserLabel = view.findViewById(R.id.handleUserLabel);

        return view;
    }

    @Override
    public void refreshData() {

        // On success the response goes to handleRefreshResult; any error goes to
        // handleRefreshError.
        ZalviriaWebService.manager(mContext).downloadAuditLog(this.taskID).subscribe( this::handleRefreshResult, this::handleRefreshError);
    }

    ZalviriaGetAuditTrailResponse finalResponse;



    private void handleRefreshResult(ZalviriaGetAuditTrailResponse response) {
        // The action type picks the label text. Reject shows a fixed string. Approve, cancel and
        // paid hide the name and show the status text. Any other type leaves the label as it was.
        ZalviriaGetTodoItemResponse.WWWActionType type = ZalviriaUtil.actionFromStatus(this.status, this.flowNames);
        switch (type) {
            case WWWActionReject:
                this.handledUserLabel.setText(mContext.getResources().getString(R.string.rejectedby_status));
                break;
            case WWWActionApprove:
            case WWWActionCancel:
                this.handledUser.setVisibility(View.INVISIBLE);
                this.handledUserLabel.setText( ZalviriaUtil.statusCodeToString(this.status, this.flowNames,getActivity()));
                break;
            case WWWActionPaid:
                this.handledUser.setVisibility(View.INVISIBLE);
                this.handledUserLabel.setText( ZalviriaUtil.statusCodeToString(this.status, this.flowNames,getActivity()));
                break;
            default:
                break;
        }

        // The name is set before the empty check. With a null or empty name, the whole layout is
        // removed, not just its text.
        this.handledUser.setText(response.processtaskinfo.processusername);

        String processusername = response.processtaskinfo.processusername;
        if (processusername == null || processusername.length() == 0) {
            this.handleUserLayout.setVisibility(View.GONE);
        }

        // With the listener cleared, each refresh shows one page of notes and no further loading
        // is triggered.
        listView.setOnLoadMoreListener(null);
        loadingDialog.dismiss();
        listView.onRefreshComplete();

        // The activity is null once the fragment is detached, so the adapter is skipped then,
        // though the views above were already updated.
        if (getActivity() != null) {
            listView.setAdapter(new NoteAdapter(getActivity(), response));
        }
    }

    private void handleRefreshError(Throwable throwable) {
        loadingDialog.dismiss();
        listView.onRefreshComplete();

        String msg = getResources().getString(R.string.failed_note);

        // The user sees a dialog with an empty title, the failure message and an OK label. The
        // list keeps whatever adapter it had before.
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok), null, null, true);
    }
}
