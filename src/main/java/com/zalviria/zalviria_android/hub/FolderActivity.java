package com.zalviria.zalviria_android.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.networklib.models.WWWBaseHubModel;
import com.zalviria.networklib.models.WWWFolder;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * The document library's folders (the library tile of the main menus): open one, add one, or
 * delete an empty one. A file shared into the app (externalUri, mimeType, attachmentFilePath) is
 * handed on to the folder that is opened, where it becomes a new document's attachment.
 */
public class FolderActivity extends LibraryActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_ADD_FOLDER = 4521;

    private final ArrayList<WWWFolder> folders = new ArrayList<>();
    private SwipeRefreshLayout swipeContainer;
    private ArrayAdapter<WWWFolder> adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLibraryContent(R.layout.activity_folder);
        swipeContainer = findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        adapter = new ArrayAdapter<WWWFolder>(this, 0, folders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FolderListCellView cell = (FolderListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_folder_list_cell_view, parent, false));
                WWWFolder folder = getItem(position);
                // Listeners are rebound on each call, because a reused cell may have shown another
                // folder.
                cell.setupView(folder, v -> openFolder(folder), v -> deleteFolder(folder));
                return cell;
            }
        };
        ((ListView) findViewById(R.id.folder_list)).setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeContainer.setRefreshing(true);
        ZalviriaWebService.manager(this).getFolders().subscribe(this::showFolders, error -> {
            swipeContainer.setRefreshing(false);
            Util.showNotificationView(this, getString(R.string.error_load_folders));
        });
    }

    private void showFolders(ArrayList<WWWFolder> list) {
        swipeContainer.setRefreshing(false);
        // The server list replaces the shown folders outright.
        folders.clear();
        folders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void openFolder(WWWFolder folder) {
        Intent intent = new Intent(this, DocumentCoverActivity.class);
        // Copies this screen's extras, so a shared file travels on to the opened folder.
        intent.putExtras(getIntent());
        intent.putExtra("TYPEID", folder.typeId);
        intent.putExtra("TYPENAME", folder.typeName);
        startActivity(intent);
    }

    /** A folder that still holds documents is refused by the server (FOLDER_NOT_EMPTY_ERROR). */
    private void deleteFolder(WWWFolder folder) {
        ZalviriaWebService.manager(this).deleteFolder(folder.typeId).subscribe(this::showDeleteResult,
                error -> Util.showNotificationView(this, getString(R.string.error_folder_delete)));
    }

    private void showDeleteResult(WWWBaseHubModel result) {
        // Only a successful delete reloads; a refusal tells the not-empty case apart from other
        // errors.
        if (result.result()) {
            onRefresh();
        } else {
            Util.showNotificationView(this, getString(WWWBaseHubModel.FOLDER_NOT_EMPTY_ERROR.equals(result.errorCode)
                    ? R.string.error_folder_not_empty : R.string.error_folder_delete));
        }
    }

    @Override
    protected void onAdd() {
        startActivityForResult(new Intent(this, AddFolderActivity.class), REQUEST_ADD_FOLDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_FOLDER && resultCode == RESULT_OK) {
            // A newly added folder appears after this reload.
            onRefresh();
        }
    }
}
