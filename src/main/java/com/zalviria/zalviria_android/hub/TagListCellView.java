package com.zalviria.zalviria_android.hub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWTag;
import com.zalviria.zalviria_android.R;

/**
 * One tag with a check box that tells whether the document gets it.
 */
public class TagListCellView extends LinearLayout {

    public TagListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(WWWTag tag, boolean selected, CompoundButton.OnCheckedChangeListener listener) {
        ((TextView) findViewById(R.id.txt_tag_name)).setText(tag.tagName);
        CheckBox checkBox = findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected);
        checkBox.setOnCheckedChangeListener(listener);
    }
}
