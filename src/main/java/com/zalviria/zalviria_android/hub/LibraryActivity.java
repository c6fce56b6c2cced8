package com.zalviria.zalviria_android.hub;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.zalviria.zalviria_android.R;

/**
 * A library screen with an add item: the action bar's up goes back, add calls onAdd().
 */
abstract class LibraryActivity extends Activity {

    protected abstract void onAdd();

    /** Sets the screen's layout, with up navigation in the action bar. */
    protected void setLibraryContent(int layout) {
        setContentView(layout);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            onAdd();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
