package com.zalviria.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.base.UserListCellView;
import com.zalviria.base.UserListCellViewListener;
import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.models.WWWLibraryUser;
import com.zalviria.networklib.models.WWWOTUser;
import com.zalviria.networklib.models.WWWUserListItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Picks the workers of a work order (repair_work_item) from the server's list; save returns
 * their user ids, comma-separated, as SELECTED_USER_IDS.
 */
public class AssignWorkUserSelectActivity extends AppCompatActivity implements UserListCellViewListener {
    public static final String SELECTED_USER_IDS = "repair_selected_user_ids";

    /**
     * A LinkedHashSet keeps ids unique and in the order they were picked, which is the order of
     * the comma-separated result.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_user);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // With nothing picked, the result is still RESULT_OK, with an empty string.
            setResult(RESULT_OK, new Intent().putExtra(SELECTED_USER_IDS, String.join(",", selectedIds)));
            finish();
        });
        // A load failure is only logged; the list stays empty, but save still works.
        RepairNetworkManager.manager(this).getAssignWorkUsers()
                .subscribe(new RefreshResultAction(this, 2), Throwable::printStackTrace);
    }

    public static void handleLoadedUsers(AssignWorkUserSelectActivity target, ArrayList<WWWUserListItem> users) {
        ListView listView = target.findViewById(R.id.user_list);
        listView.setAdapter(new ArrayAdapter<WWWUserListItem>(target, R.layout.repair_user_list_cell, users) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                UserListCellView cell = (UserListCellView) (convertView != null ? convertView
                        : target.getLayoutInflater().inflate(R.layout.repair_user_list_cell, parent, false));
                WWWUserListItem user = getItem(position);
                // The checked state comes from selectedIds on every bind, so a recycled cell never
                // shows another user's state.
                cell.setupView(user, target, target.selectedIds.contains(user.getUserid()));
                return cell;
            }
        });
    }

    @Override
    public void userSelected(WWWUserListItem user) {
        selectedIds.add(user.getUserid());
    }

    @Override
    public void userDeselected(WWWUserListItem user) {
        selectedIds.remove(user.getUserid());
    }

    /**
     * Only WWWUserListItem picks count; these overloads do nothing.
     */
    @Override
    public void userSelected(WWWLibraryUser user) {
    }

    @Override
    public void userDeselected(WWWLibraryUser user) {
    }

    @Override
    public void userSelected(WWWOTUser user) {
    }

    @Override
    public void userDeselected(WWWOTUser user) {
    }
}
