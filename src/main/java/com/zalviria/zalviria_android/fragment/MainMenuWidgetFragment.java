/*
 * Builds the home dashboard header: a time-of-day greeting with the logged-in display name, counts
 * for to-do, history and batch items, and annual and medical leave balances. Each tile opens its
 * own activity. Counts arrive as ready-made strings through the constructor and are written to the
 * views once, in onCreateView; nothing updates them afterwards, so showing new counts needs a new
 * fragment. The no-argument constructor passes empty strings, which leaves the count texts blank
 * and hides the leave row.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimActivity;
import com.zalviria.zalviria_android.activity.LeaveActivity;
import com.zalviria.zalviria_android.activity.MyRequestActivity;
import com.zalviria.zalviria_android.activity.ToDoActivity;
import com.zalviria.zalviria_android.global.LoginManager;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class MainMenuWidgetFragment extends Fragment {

    private String todoCount;
    private String historyCount;
    private String batchCount;

    private String annualCount;

    private String medicalCount;

    private TextView todoNumberView, historyNumberView, batchyNumberView, annualNumberView, medicalNumberView;

    private TextView greetingView;
    private LinearLayout todoView, historyView, batchView, leaveView;

    public MainMenuWidgetFragment() {
        // Empty strings give blank counts, and the leave check in onCreateView then hides the
        // leave row.
        this("", "", "", "", "");
    }

    public MainMenuWidgetFragment(String todoCount, String historyCount, String batchCount,
                                  String annualCount, String medicalCount) {
        this.todoCount = todoCount;
        this.historyCount = historyCount;
        this.batchCount = batchCount;
        this.annualCount = annualCount;
        this.medicalCount = medicalCount;
    }

    /**
     * The 24-hour clock is split into afternoon for hours 12 to 17, night for 18 to 23, and
     * morning for everything else. For example, 17:59 gives hour 17 (afternoon), 18:00 gives
     * night, and 00:30 gives hour 0, which falls to the morning branch. The display name is read
     * from the LoginManager singleton on each call and placed on a second line.
     */
    private String getGreeting() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting = "";
        if (currentHour >= 12 && currentHour < 18) {
            greeting = getString(R.string.afternoon) + "\n" + LoginManager.sharedInstance().loginDSPname;
        } else if (currentHour >= 18 && currentHour < 24) {
            greeting = getString(R.string.night) + "\n" + LoginManager.sharedInstance().loginDSPname;
        } else {
            greeting = getString(R.string.morning) + "\n" + LoginManager.sharedInstance().loginDSPname;
        }
        return greeting;
    }

    /**
     * Each navigation helper starts its activity from the fragment's context and passes no extras.
     */
    private void goToBatch() {
        Intent intent = new Intent(getContext(), BatchClaimActivity.class);
        getContext().startActivity(intent);
    }

    private void goToHistory() {
        Intent intent = new Intent(getContext(), MyRequestActivity.class);
        getContext().startActivity(intent);
    }

    private void goToLeave() {
        Intent intent = new Intent(getContext(), LeaveActivity.class);
        getContext().startActivity(intent);
    }

    private void gotoTodo() {
        Intent intent = new Intent(getContext(), ToDoActivity.class);
        getContext().startActivity(intent);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(
                R.layout.fragment_main_menu_widget, container, false
        );
        todoNumberView = (TextView) view.findViewById(R.id.todo_number);
        historyNumberView = (TextView) view.findViewById(R.id.history_number);
        batchyNumberView = (TextView) view.findViewById(R.id.batch_number);
        annualNumberView = (TextView) view.findViewById(R.id.annual_leave_number);
        medicalNumberView = (TextView) view.findViewById(R.id.medical_leave_number);
        todoView = (LinearLayout) view.findViewById(R.id.todo_view);
        historyView = (LinearLayout) view.findViewById(R.id.history_view);
        batchView = (LinearLayout) view.findViewById(R.id.batch_view);
        greetingView = (TextView) view.findViewById(R.id.greeting_view);
        leaveView = (LinearLayout) view.findViewById(R.id.leave_view);

        // Every count is set on each view creation from the values fixed at construction.
        greetingView.setText(getGreeting());
        todoNumberView.setText(todoCount);
        historyNumberView.setText(historyCount);
        batchyNumberView.setText(batchCount);
        // Both balances must be non-empty for the row to show. With annual "5" and medical "", the
        // whole row is hidden and neither number is set.
        if (annualCount.isEmpty() || medicalCount.isEmpty()) {
            leaveView.setVisibility(View.GONE);
        } else {
            annualNumberView.setText(annualCount);
            medicalNumberView.setText(medicalCount);
            leaveView.setVisibility(View.VISIBLE);
        }

        // The four tiles map one-to-one to the navigation helpers. The leave tile gets its
        // listener even when it is hidden.
        todoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTodo();
            }
        });
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHistory();
            }
        });
        batchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBatch();
            }
        });
        leaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLeave();
            }
        });
        return view;

    }

    @Override
    public void onResume() {
        // Does nothing beyond the base call, so the counts and greeting are not refreshed on
        // resume.
        super.onResume();
    }
}
