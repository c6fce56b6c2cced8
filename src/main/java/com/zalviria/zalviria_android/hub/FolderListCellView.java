package com.zalviria.zalviria_android.hub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWFolder;
import com.zalviria.zalviria_android.R;

/**
 * One folder row: its name, and behind it (swiped aside) a delete button.
 */
public class FolderListCellView extends LinearLayout {

    public FolderListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(WWWFolder folder, View.OnClickListener open, View.OnClickListener delete) {
        ((TextView) findViewById(R.id.txt_folder_name)).setText(folder.typeName);
        findViewById(R.id.front).setOnClickListener(open);
        findViewById(R.id.btn_delete).setOnClickListener(delete);
    }
}
