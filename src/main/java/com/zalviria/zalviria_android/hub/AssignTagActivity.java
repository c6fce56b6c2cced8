/*
 * Shows the document's current tags at once, merges in the library's tags when the server replies,
 * and keeps the list sorted by name, ignoring case. Checking a cell edits the selected list, the
 * add dialog puts a typed tag into both lists, and Back returns the selected list as the result.
 */
package com.zalviria.zalviria_android.hub;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zalviria.networklib.models.WWWTag;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks the tags of a document from the library's tags, sorted by name; a new tag can be typed
 * in. Going back returns the checked tags ("tags").
 */
public class AssignTagActivity extends LibraryActivity {

    /**
     * Every tag shown; it only grows, with no duplicates, as replies and new tags are merged in.
     */
    private final ArrayList<WWWTag> tags = new ArrayList<>();
    private ArrayList<WWWTag> selected;
    private ArrayAdapter<WWWTag> adapter;

    public static int compareTagsByName(WWWTag tag1, WWWTag tag2) {
        return tag1.tagName.compareToIgnoreCase(tag2.tagName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLibraryContent(R.layout.activity_assign_tag);
        // Tags passed in start checked; shown and selected tags are matched by WWWTag equality,
        // which decides which cells appear checked.
        selected = getIntent().getParcelableArrayListExtra("tags");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // Resource id 0 is never inflated, because getView builds each cell itself.
        adapter = new ArrayAdapter<WWWTag>(this, 0, tags) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TagListCellView cell = (TagListCellView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sample_tag_list_cell, parent, false));
                WWWTag tag = getItem(position);
                cell.setupView(tag, selected.contains(tag), (button, checked) -> {
                    // Removing before adding keeps a tag in the selection at most once, whatever
                    // order the check events come in.
                    selected.remove(tag);
                    if (checked) selected.add(tag);
                });
                return cell;
            }
        };
        ((ListView) findViewById(R.id.tag_list)).setAdapter(adapter);
        // Listing the passed tags first lets the user work before the server reply arrives, or
        // without it.
        showTags(selected);
        ZalviriaWebService.manager(this).getTags().subscribe(this::showTags,
                error -> Util.showNotificationView(this, getString(R.string.error_load_tags)));
    }

    /** Adds the tags not listed yet and keeps the list sorted. */
    private void showTags(ArrayList<WWWTag> list) {
        for (WWWTag tag : list) {
            if (!tags.contains(tag)) tags.add(tag);
        }
        // Sorting after every merge keeps the order stable: "beta", "Alpha" and "gamma" show as
        // Alpha, beta, gamma.
        Collections.sort(tags, AssignTagActivity::compareTagsByName);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAdd() {
        EditText name = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.hub_new_tag)
                .setView(name)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String tagName = name.getText().toString().trim();
                    // Only a trimmed name that NetworkUtil.isValidString accepts becomes a tag,
                    // which is checked at once and shown through showTags.
                    if (NetworkUtil.isValidString(tagName)) {
                        WWWTag tag = WWWTag.objectFromTagName(tagName);
                        if (!selected.contains(tag)) selected.add(tag);
                        showTags(selected);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it goes back with
        // that finish.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("tags", selected));
        super.onBackPressed();
    }
}
