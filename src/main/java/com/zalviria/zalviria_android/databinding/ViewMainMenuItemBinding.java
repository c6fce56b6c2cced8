/*
 * Holds typed references to the image and text children of the view_main_menu_item layout, whose
 * root must be a ViewMainMenuItem. The inflate overloads create the tree and then call bind, which
 * resolves every child once and fails fast if one is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.view.ViewMainMenuItem;

public final class ViewMainMenuItemBinding {
    private final ViewMainMenuItem rootView;
    public final ImageView itemImageview;
    public final TextView itemText;

    private ViewMainMenuItemBinding(ViewMainMenuItem rootView, ImageView itemImageview, TextView itemText) {
        this.rootView = rootView;
        this.itemImageview = itemImageview;
        this.itemText = itemText;
    }

    public ViewMainMenuItem getRoot() {
        return this.rootView;
    }

    /**
     * Searches item_imageview first, then item_text, updating i before each search so the thrown
     * message reports the exact missing ID; a root that is not a ViewMainMenuItem fails the final
     * cast.
     */
    public static ViewMainMenuItemBinding bind(View rootView) {
        int i = R.id.item_imageview;
        ImageView itemImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_imageview);
        if (itemImageview != null) {
            i = R.id.item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_text);
            if (itemText != null) {
                return new ViewMainMenuItemBinding((ViewMainMenuItem) rootView, itemImageview, itemText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewMainMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload passes a null parent and false; bind runs after addView, so a
     * failed bind leaves the view already added to parent.
     */
    public static ViewMainMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_main_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
