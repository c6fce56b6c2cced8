package com.zalviria.zalviria_android.view;

/**
 * The listener type of a main-menu item view.
 */
public interface MainMenuItemViewListener {
}
