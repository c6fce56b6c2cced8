package com.zalviria.zalviria_android.hub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWAttachment;
import com.zalviria.zalviria_android.R;

/**
 * One uploaded attachment of the document being written, with a button that takes it off.
 */
public class AttachmentListCellView extends LinearLayout {

    public AttachmentListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * delete is bound to btn_delete on every call, replacing the listener of a reused cell.
     */
    public void setupView(WWWAttachment attachment, View.OnClickListener delete) {
        ((TextView) findViewById(R.id.txt_attachment_name)).setText(attachment.fileName);
        findViewById(R.id.btn_delete).setOnClickListener(delete);
    }
}
