package com.zalviria.zalviria_android.hub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWDocument;
import com.zalviria.zalviria_android.R;

/**
 * One file of a document; tapping it opens the file.
 */
public class DocumentCoverListCellView extends LinearLayout {

    public DocumentCoverListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the file name is set here; taps are handled by the list's child click listener.
     */
    public void setupView(WWWDocument document) {
        ((TextView) findViewById(R.id.txt_document_name)).setText(document.docFileName);
    }
}
