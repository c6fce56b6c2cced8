package com.zalviria.zalviria_android.hub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalviria.base.UserListCellView;
import com.zalviria.base.UserListCellViewListener;
import com.zalviria.networklib.models.WWWLibraryUser;
import com.zalviria.networklib.models.WWWOTUser;
import com.zalviria.networklib.models.WWWUserListItem;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * Picks the users a document is shared with; save returns the checked ones ("users").
 */
public class AssignUserActivity extends Activity implements UserListCellViewListener {

    private final ArrayList<WWWLibraryUser> users = new ArrayList<>();
    private ArrayList<WWWLibraryUser> selected;
    private ArrayAdapter<WWWLibraryUser> adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_assign_user);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        selected = getIntent().getParcelableArrayListExtra("users");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        adapter = new ArrayAdapter<WWWLibraryUser>(this, 0, users) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                UserListCellView cell = (UserListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_user_list_cell, parent, false));
                WWWLibraryUser user = getItem(position);
                // The cell reports checks back through this activity's userSelected and
                // userDeselected.
                cell.setupView(user, AssignUserActivity.this, selected.contains(user));
                return cell;
            }
        };
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Only save sets a result; back or the up arrow finishes with RESULT_CANCELED and no
            // users.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("users", selected));
            finish();
        });
        ZalviriaWebService.manager(this).getLibraryUsers().subscribe(list -> {
            // The server list replaces the shown users; selected keeps its entries even if a user
            // is no longer listed.
            users.clear();
            users.addAll(list);
            adapter.notifyDataSetChanged();
        }, error -> Util.showNotificationView(this, getString(R.string.error_load_users)));
    }

    @Override
    public void userSelected(WWWLibraryUser user) {
        // Guarded so a repeated check does not add the same user twice.
        if (!selected.contains(user)) selected.add(user);
    }

    @Override
    public void userDeselected(WWWLibraryUser user) {
        selected.remove(user);
    }

    /**
     * This screen lists only WWWLibraryUser, so the callbacks for the other user types do nothing.
     */
    @Override
    public void userSelected(WWWOTUser user) {
    }

    @Override
    public void userDeselected(WWWOTUser user) {
    }

    @Override
    public void userSelected(WWWUserListItem user) {
    }

    @Override
    public void userDeselected(WWWUserListItem user) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
