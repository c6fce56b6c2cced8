/*
 * Hosts a CalendarFragment and acts on its callbacks. Picking a date opens
 * CalendarPageControlActivity. The out-of-office button opens LeaveActivity, and the two trip
 * buttons open BusinessTripActivity with an IS_OVERSEAS flag. Each of those three closes this
 * activity.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.zalviria.base.BaseActivity;
import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BusinessTripActivity;
import com.zalviria.zalviria_android.activity.LeaveActivity;

import java.util.Date;

public class CalendarActivity extends BaseActivity implements CalendarFragment.OnFragmentInteractionListener
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar);

        invalidateOptionsMenu();
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the existing fragment, and adding another would stack a second copy over
        // android.R.id.content.
        if (savedInstanceState == null)
        {
            CalendarFragment calendarFragment = new CalendarFragment();
            // The launching intent's extras become the fragment's arguments.
            calendarFragment.setArguments(getIntent().getExtras());
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(android.R.id.content, calendarFragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Returning false means no options menu is shown for this activity.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFragmentInteraction(final Uri uri)
    {

    }

    @Override
    public void dateSelected(final WWWCalendarDayInfo dayInfo, final Date selectedDate)
    {
        Intent calendarPageControlIntent = new Intent(CalendarActivity.this, CalendarPageControlActivity.class);
        // The date travels as epoch milliseconds in a long extra, so the receiver must read it as
        // a long.
        calendarPageControlIntent.putExtra("SELECTED_DATE", selectedDate.getTime());
        startActivity(calendarPageControlIntent);
    }

    @Override
    public void outOfOfficeClicked()
    {
        Intent outOfOfficeIntent = new Intent(this, LeaveActivity.class);
        startActivity(outOfOfficeIntent);
        // This activity is finished, so going back from the leave screen does not return to the
        // calendar; the trip handlers below do the same.
        finish();
    }

    @Override
    public void overseasTripClicked()
    {
        Intent intlBusinessTrip = new Intent(this, BusinessTripActivity.class);
        intlBusinessTrip.putExtra("IS_OVERSEAS", true);
        startActivity(intlBusinessTrip);
        finish();
    }

    @Override
    public void localTripClicked()
    {
        Intent localBusinessTrip = new Intent(this, BusinessTripActivity.class);
        localBusinessTrip.putExtra("IS_OVERSEAS", false);
        startActivity(localBusinessTrip);
        finish();
    }
}
