/*
 * Binds the view_myrequestitem layout, rooted in a LinearLayout, to four typed text views: the
 * application, status, submitted and type labels. inflate builds the tree and bind resolves each
 * label once, so callers set text through these fields without further lookups. After construction
 * none of the fields is null, because bind throws rather than build a partial object.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;

public final class ViewMyrequestitemBinding {
    private final LinearLayout rootView;
    public final TextView todoApplicationLabel;
    public final TextView todoStatusLabel;
    public final TextView todoSubmittedLabel;
    public final TextView todoTypeLabel;

    private ViewMyrequestitemBinding(LinearLayout rootView, TextView todoApplicationLabel, TextView todoStatusLabel, TextView todoSubmittedLabel, TextView todoTypeLabel) {
        this.rootView = rootView;
        this.todoApplicationLabel = todoApplicationLabel;
        this.todoStatusLabel = todoStatusLabel;
        this.todoSubmittedLabel = todoSubmittedLabel;
        this.todoTypeLabel = todoTypeLabel;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewMyrequestitemBinding bind(View rootView) {
        int i = R.id.todo_application_label;
        TextView todoApplicationLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.todo_application_label);
        if (todoApplicationLabel != null) {
            i = R.id.todo_status_label;
            TextView todoStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.todo_status_label);
            if (todoStatusLabel != null) {
                i = R.id.todo_submitted_label;
                TextView todoSubmittedLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.todo_submitted_label);
                if (todoSubmittedLabel != null) {
                    i = R.id.todo_type_label;
                    TextView todoTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.todo_type_label);
                    if (todoTypeLabel != null) {
                        return new ViewMyrequestitemBinding((LinearLayout) rootView, todoApplicationLabel, todoStatusLabel, todoSubmittedLabel, todoTypeLabel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewMyrequestitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMyrequestitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it directly;
        // bind runs afterwards, so a failed bind leaves the view attached.
        View root = inflater.inflate(R.layout.view_myrequestitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
