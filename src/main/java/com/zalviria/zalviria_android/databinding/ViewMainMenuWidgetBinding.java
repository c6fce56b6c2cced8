/*
 * Gives typed access to the number and title text views inside the view_main_menu_widget layout,
 * whose root must be a MainMenuWidgetView. inflate creates that tree and bind resolves both
 * children, throwing if either is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.view.MainMenuWidgetView;

public final class ViewMainMenuWidgetBinding {
    private final MainMenuWidgetView rootView;
    public final TextView number;
    public final TextView title;

    private ViewMainMenuWidgetBinding(MainMenuWidgetView rootView, TextView number, TextView title) {
        this.rootView = rootView;
        this.number = number;
        this.title = title;
    }

    public MainMenuWidgetView getRoot() {
        return this.rootView;
    }

    /**
     * Looks up number before title; i is reassigned before each search, so a missing number is
     * reported by that name and title is not searched. A child of the wrong type raises
     * ClassCastException at its cast.
     */
    public static ViewMainMenuWidgetBinding bind(View rootView) {
        int i = R.id.number;
        TextView number = (TextView) ViewBindings.findChildViewById(rootView, R.id.number);
        if (number != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new ViewMainMenuWidgetBinding((MainMenuWidgetView) rootView, number, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewMainMenuWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMainMenuWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches the view only when asked, while a
        // non-null parent still provides its layout parameters.
        View root = inflater.inflate(R.layout.view_main_menu_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
