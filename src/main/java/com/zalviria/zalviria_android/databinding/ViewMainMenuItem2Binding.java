/*
 * Binds the view_main_menu_item2 layout, whose root must be a ViewMainMenuItem2, to typed
 * references for its image and text children. Both inflate overloads build the tree and pass it to
 * bind, which finds each child once.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.view.ViewMainMenuItem2;

public final class ViewMainMenuItem2Binding {
    private final ViewMainMenuItem2 rootView;
    public final ImageView itemImageview;
    public final TextView itemText;

    private ViewMainMenuItem2Binding(ViewMainMenuItem2 rootView, ImageView itemImageview, TextView itemText) {
        this.rootView = rootView;
        this.itemImageview = itemImageview;
        this.itemText = itemText;
    }

    public ViewMainMenuItem2 getRoot() {
        return this.rootView;
    }

    public static ViewMainMenuItem2Binding bind(View rootView) {
        // i tracks the ID being searched, so the exception below names the first missing child; if
        // item_imageview is missing, item_text is never looked up.
        int i = R.id.item_imageview;
        ImageView itemImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_imageview);
        if (itemImageview != null) {
            i = R.id.item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_text);
            if (itemText != null) {
                return new ViewMainMenuItem2Binding((ViewMainMenuItem2) rootView, itemImageview, itemText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewMainMenuItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMainMenuItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so parent only supplies layout parameters; the view is
        // added by hand below, and a true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_main_menu_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
