package com.zalviria.zalviria_android.hub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.networklib.models.WWWDocument;
import com.zalviria.networklib.models.WWWDocumentCover;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/**
 * The documents of one folder (TYPEID), each with its files, 25 a page, more as the list is
 * scrolled to its end. A new document goes into this folder; a file shared into the app
 * (externalUri, mimeType, attachmentFilePath) goes along to it.
 */
public class DocumentCoverActivity extends LibraryActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_ADD_DOCUMENT = 4522;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 25;

    private final ArrayList<WWWDocumentCover> covers = new ArrayList<>();
    private String typeId;
    private int page;
    private boolean loading, lastPage;
    private SwipeRefreshLayout swipeContainer;
    private ExpandableListView coverList;
    private BaseExpandableListAdapter adapter;

    public static void loadContentSucceeded(DocumentCoverActivity activity, ArrayList<WWWDocumentCover> list) {
        activity.showPage(list);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLibraryContent(R.layout.activity_document_cover);
        typeId = getIntent().getStringExtra("TYPEID");
        setTitle(getIntent().getStringExtra("TYPENAME"));
        swipeContainer = findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        coverList = findViewById(R.id.covers_list);
        adapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return covers.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                return covers.get(groupPosition).documents.size();
            }

            @Override
            public WWWDocumentCover getGroup(int groupPosition) {
                return covers.get(groupPosition);
            }

            @Override
            public WWWDocument getChild(int groupPosition, int childPosition) {
                return covers.get(groupPosition).documents.get(childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            // Ids are positions, not stable ones, because pages are appended and a refresh clears
            // the list.
            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                DocumentCoverSectionHeaderView header = (DocumentCoverSectionHeaderView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_cover_section_header_view, parent, false));
                header.setupView(getGroup(groupPosition));
                return header;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                DocumentCoverListCellView cell = (DocumentCoverListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_cover_list_cell_view, parent, false));
                cell.setupView(getChild(groupPosition, childPosition));
                return cell;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        };
        coverList.setAdapter(adapter);
        coverList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            openDocument(covers.get(groupPosition).documents.get(childPosition));
            return true;
        });
        coverList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // page is 0 only after the first page failed, so scrolling does not retry then; a
                // swipe does. loading stops a second request while one is pending.
                if (!loading && !lastPage && page > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(page + 1);
                }
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Cleared before page 1 is reloaded, so a refresh never appends duplicates.
        covers.clear();
        adapter.notifyDataSetChanged();
        lastPage = false;
        loadPage(1);
    }

    private void loadPage(int number) {
        loading = true;
        // Set before the reply arrives, so the next scroll asks for number + 1.
        page = number;
        swipeContainer.setRefreshing(true);
        ZalviriaWebService.manager(this).getDocumentCovers(typeId, number).subscribe(list -> loadContentSucceeded(this, list), error -> {
            loading = false;
            // On failure the count steps back, so the next scroll asks for the same page again.
            page = number - 1;
            swipeContainer.setRefreshing(false);
            Util.showNotificationView(this, getString(R.string.error_load_documents));
        });
    }

    private void showPage(ArrayList<WWWDocumentCover> list) {
        loading = false;
        // With PAGE_SIZE 25, a reply of 25 allows another page, while 24 or none ends paging; a
        // folder of exactly 25 costs one extra, empty request.
        lastPage = list.size() < PAGE_SIZE;
        swipeContainer.setRefreshing(false);
        for (WWWDocumentCover cover : list) {
            cover.createPrettyDocuments();
            covers.add(cover);
        }
        adapter.notifyDataSetChanged();
        // Every group, old and new, is expanded so each document always shows its files.
        for (int i = 0; i < covers.size(); i++) {
            coverList.expandGroup(i);
        }
    }

    private void openDocument(WWWDocument document) {
        // The file opens in whichever app handles viewing its URL.
        String url = ZalviriaWebService.sharedInstance(this).getFileURL("hub", document.docFileId, NetworkUtil.getServerUrl(this));
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onAdd() {
        Intent intent = new Intent(this, AddDocumentActivity.class);
        // Passes this screen's extras, TYPEID and any shared file, on to the new document.
        intent.putExtras(getIntent());
        startActivityForResult(intent, REQUEST_ADD_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved document causes a reload from page 1.
        if (requestCode == REQUEST_ADD_DOCUMENT && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
