package com.zalviria.zalviria_android.activity;

import android.view.Menu;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.DirectoryFragment;
import com.zalviria.zalviria_android.fragment.DirectoryListFragment;

/**
 * The staff directory (main menu tile): everyone in the expandable list (DirectoryFragment); a
 * search from the action bar shows the matches in the paged list (DirectoryListFragment, grouped
 * A–Z or by division as the server sorts them), and clearing the search brings everyone back.
 */
public class DirectoryActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_directory;
    }

    @Override
    protected Fragment createFragment() {
        return new DirectoryFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    search("");
                }
                return false;
            }
        });
        return true;
    }

    /** An empty query shows the whole directory again. */
    private void search(String query) {
        Fragment fragment;
        if (query.isEmpty()) {
            fragment = new DirectoryFragment();
        } else {
            DirectoryListFragment listFragment = DirectoryListFragment.Companion.newInstance();
            listFragment.searchString = query;
            fragment = listFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
