/*
 * Binds the view_note layout, rooted in a LinearLayout, to three handleUser views and a
 * PullAndLoadListView named listView. inflate builds the tree and bind looks up the four children
 * once, throwing instead of returning a binding with any of them missing.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.zalviria.zalviria_android.R;

public final class ViewNoteBinding {
    public final TextView handleUser;
    public final TextView handleUserLabel;
    public final LinearLayout handleUserLayout;
    public final PullAndLoadListView listView;
    /**
     * Declared after the public fields but passed first to the constructor; getRoot returns it.
     */
    private final LinearLayout rootView;

    private ViewNoteBinding(LinearLayout rootView, TextView handleUser, TextView handleUserLabel, LinearLayout handleUserLayout, PullAndLoadListView listView) {
        this.rootView = rootView;
        this.handleUser = handleUser;
        this.handleUserLabel = handleUserLabel;
        this.handleUserLayout = handleUserLayout;
        this.listView = listView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run handleUser, handleUserLabel, handleUserLayout, listView, each only after the
     * previous one succeeded. If handleUserLayout is absent, i holds R.id.handleUserLayout when
     * the throw runs, and listView is never searched; a listView of another class fails its cast
     * with ClassCastException.
     */
    public static ViewNoteBinding bind(View rootView) {
        int i = R.id.handleUser;
        TextView handleUser = (TextView) ViewBindings.findChildViewById(rootView, R.id.handleUser);
        if (handleUser != null) {
            i = R.id.handleUserLabel;
            TextView handleUserLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.handleUserLabel);
            if (handleUserLabel != null) {
                i = R.id.handleUserLayout;
                LinearLayout handleUserLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.handleUserLayout);
                if (handleUserLayout != null) {
                    i = R.id.listView;
                    PullAndLoadListView listView = (PullAndLoadListView) ViewBindings.findChildViewById(rootView, R.id.listView);
                    if (listView != null) {
                        return new ViewNoteBinding((LinearLayout) rootView, handleUser, handleUserLabel, handleUserLayout, listView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true; bind runs
        // last, so a failed bind leaves an attached view behind.
        View root = inflater.inflate(R.layout.view_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
