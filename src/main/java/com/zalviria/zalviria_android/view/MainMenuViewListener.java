package com.zalviria.zalviria_android.view;

import com.zalviria.zalviria_android.datamodel.HomeModel;

/**
 * Hears a main-menu tile picked: its title string id and its model.
 */
public interface MainMenuViewListener {
    /**
     * title is a string resource id, not text; model is the picked tile's data.
     */
    void onSelectItem(int title, HomeModel model);
}
