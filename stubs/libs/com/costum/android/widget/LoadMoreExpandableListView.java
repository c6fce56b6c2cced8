// Stand-in for com.costum.android.widget.LoadMoreExpandableListView (not on Maven Central): the
// code uses it only as a type (an ExpandableListView in its layouts).
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class LoadMoreExpandableListView extends ExpandableListView {

    public LoadMoreExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
