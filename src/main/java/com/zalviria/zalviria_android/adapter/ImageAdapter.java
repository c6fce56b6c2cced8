package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.HomeModel;

import java.util.ArrayList;

/**
 * The main menu's tiles in a grid: position i shows icon images[i] over title titles[i] and
 * stands for models.get(i).
 */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    private final int[] titles;
    private final int[] images;
    private final ArrayList<HomeModel> models;

    public ImageAdapter(Context context, int[] titles, int[] images, ArrayList<HomeModel> models) {
        this.context = context;
        this.titles = titles;
        this.images = images;
        this.models = models;
    }

    /** The layout of one tile. */
    protected int cellLayout() {
        return R.layout.view_main_menu_item;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(cellLayout(), parent, false);
        ((ImageView) cell.findViewById(R.id.item_imageview)).setImageResource(images[position]);
        ((TextView) cell.findViewById(R.id.item_text)).setText(titles[position]);
        return cell;
    }
}
