/*
 * Hosts the day-by-day calendar pager and turns its callbacks into navigation. onCreate reads the
 * "SELECTED_DATE" extra and hands it to a new CalendarPageControlFragment, or picks up the
 * restored fragment after recreation. The three toolbar callbacks reset to the main menu and then
 * open the leave or business-trip screen. The notes callback opens the notes list for the tapped
 * day. The action bar shows the current calendar's label in a custom title view.
 */
package com.zalviria.zalviria_android.calendar;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BusinessTripActivity;
import com.zalviria.zalviria_android.activity.LeaveActivity;
import com.zalviria.zalviria_android.activity.MainMenuActivity;
import com.zalviria.zalviria_android.util.UIUtil;

import java.util.Date;

public class CalendarPageControlActivity extends FragmentActivity
    implements CalendarPageControlFragment.OnFragmentInteractionListener {

    /**
     * Set in onCreate, either to a new instance or to the copy the fragment manager restored into
     * R.id.fragContainer.
     */
    CalendarPageControlFragment _pageControlFragment;
    private String[] items;
    TextView titleView;

    @Override
    public void localTripClicked() {
        // Started first with CLEAR_TOP so that, when a main menu is already in the task, the
        // screens above it are closed; the trip screen opened next then sits directly on the menu.
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        Intent i = new Intent(this, BusinessTripActivity.class);
        // false marks a local trip; overseasTripClicked starts the same screen with true.
        i.putExtra("IS_OVERSEAS", false);
        startActivity(i);
        // Finishing here keeps the calendar off the back stack once a request screen is open.
        finish();
    }

    @Override
    public void outOfOfficeClicked() {
        // Same reset-then-open order as localTripClicked, ending on the leave screen with no
        // extras.
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        startActivity(new Intent(this, LeaveActivity.class));
        finish();
    }

    @Override
    public void overseasTripClicked() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        Intent i = new Intent(this, BusinessTripActivity.class);
        i.putExtra("IS_OVERSEAS", true);
        startActivity(i);
        finish();
    }

    /**
     * Required by the listener interface; no URI interactions are handled here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onNotesClick(Date date) {
        Intent i = new Intent(this, NotesListActivity.class);
        // The day is passed as epoch milliseconds, the same form this activity receives its own
        // date in.
        i.putExtra("CURRENT_DATE", date.getTime());
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_page_control);

        Intent i = getIntent();
        // Yields -1 when the caller put no extra; the value is passed on unchanged as a
        // millisecond timestamp.
        long date = i.getLongExtra("SELECTED_DATE", -1);

        // Added only on a fresh create; after a restore the fragment manager brings back the
        // existing copy.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (savedInstanceState == null) {
            _pageControlFragment = CalendarPageControlFragment.newInstance(date);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragContainer, _pageControlFragment);
            ft.commit();
        } else {
            _pageControlFragment = (CalendarPageControlFragment) fragmentManager.findFragmentById(R.id.fragContainer);
        }

        // The title must be set before setCustomTitle, which copies getTitle() into the custom
        // view.
        setTitle(CalendarManager.sharedInstance().getCurrentCalendar(this).getLabel(this));

        setCustomTitle();
    }

    /**
     * Swaps the action bar's title for the inflated title_view and re-enables the home button.
     * Does nothing when the activity has no framework action bar.
     */
    public void setCustomTitle() {
        ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            // setDisplayOptions replaces every display flag, so home and up are switched back on
            // individually further down.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
            LinearLayout v = (LinearLayout) inflater.inflate(R.layout.title_view,null);
            titleView = (TextView) v.findViewById(R.id.textView1);

            // The custom view is laid out 300dp by 300dp, converted to pixels, and centred in the
            // bar.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    (int) UIUtil.dipToPixels(this, 300),
                    (int) UIUtil.dipToPixels(this, 300),
                    Gravity.CENTER
            );

            titleView.setText(getTitle());

            getActionBar().setCustomView(v, params);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(true);
            getActionBar().setIcon(getResources().getDrawable(R.drawable.action_home));
        }
    }

    /**
     * The home icon behaves exactly like the back button, not like an up navigation to a parent
     * screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
