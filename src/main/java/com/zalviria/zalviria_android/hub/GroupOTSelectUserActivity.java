package com.zalviria.zalviria_android.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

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
 * Picks the staff of a group overtime claim (GroupOvertimeFragment, request 222) from the server's
 * list, starting from the ones given ("users"); save returns the checked ones ("users").
 */
public class GroupOTSelectUserActivity extends AppCompatActivity implements UserListCellViewListener {

    private final ArrayList<WWWOTUser> users = new ArrayList<>();
    private ArrayList<WWWOTUser> selected;
    private ArrayAdapter<WWWOTUser> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_assign_user);
        selected = getIntent().getParcelableArrayListExtra("users");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        adapter = new ArrayAdapter<WWWOTUser>(this, 0, users) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                UserListCellView cell = (UserListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_user_list_cell, parent, false));
                WWWOTUser user = getItem(position);
                cell.setupView(user, GroupOTSelectUserActivity.this, selected.contains(user));
                return cell;
            }
        };
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("users", selected));
            finish();
        });
        ZalviriaWebService.manager(this).getOTUsers().subscribe(list -> {
            users.clear();
            users.addAll(list);
            adapter.notifyDataSetChanged();
        }, this::onUsersLoadError);
    }

    private void onUsersLoadError(Throwable error) {
        Util.showNotificationView(this, getString(R.string.error_load_users));
    }

    @Override
    public void userSelected(WWWOTUser user) {
        if (!selected.contains(user)) selected.add(user);
    }

    @Override
    public void userDeselected(WWWOTUser user) {
        selected.remove(user);
    }

    @Override
    public void userSelected(WWWLibraryUser user) {
    }

    @Override
    public void userDeselected(WWWLibraryUser user) {
    }

    @Override
    public void userSelected(WWWUserListItem user) {
    }

    @Override
    public void userDeselected(WWWUserListItem user) {
    }
}
