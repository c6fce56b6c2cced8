package com.zalviria.zalviria_android.hub;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWDocumentCover;
import com.zalviria.zalviria_android.R;

/**
 * The head of one document in a folder: its title, who created it and when, and its tags.
 */
public class DocumentCoverSectionHeaderView extends LinearLayout {

    public DocumentCoverSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(WWWDocumentCover cover) {
        ((TextView) findViewById(R.id.txt_cover_title)).setText(cover.docTitle);
        ((TextView) findViewById(R.id.txt_created_by)).setText(cover.creator + " " + cover.createDate);
        ((TextView) findViewById(R.id.txt_tag)).setText(cover.tagInfo);
        // The tag icon shows only when there is tag text.
        findViewById(R.id.img_tag_icon).setVisibility(TextUtils.isEmpty(cover.tagInfo) ? View.GONE : View.VISIBLE);
        // Only the string "1" shows the new badge; any other value, or null, hides it.
        findViewById(R.id.img_new).setVisibility("1".equals(cover.hasNewFile) ? View.VISIBLE : View.GONE);
        // Deleting a document is never offered from this header.
        findViewById(R.id.btn_delete_doc).setVisibility(View.GONE);
    }
}
