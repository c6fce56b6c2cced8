package com.zalviria.zalviria_android.adapter;

import android.content.Context;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.HomeModel;

import java.util.ArrayList;

/**
 * The tiles of one page of the paged main menus, in the second tile layout.
 */
public class HomeItemAdapter extends ImageAdapter {

    public HomeItemAdapter(Context context, int[] titles, int[] images, ArrayList<HomeModel> models) {
        super(context, titles, images, models);
    }

    @Override
    protected int cellLayout() {
        // Only the tile layout differs from ImageAdapter.
        return R.layout.view_main_menu_item2;
    }
}
