package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.HomeModel;

import java.util.ArrayList;

/**
 * The main menu's tiles in a grid: position i shows icon images[i] over title titles[i] and
 * stands for models.get(i); a server-type tile shows its permission's icon url and title instead.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    private final int[] titles;
    private final int[] images;
    /**
     * The three sources are parallel by position. getCount uses titles.length, so images and
     * models need at least that many entries.
     */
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
        ImageView icon = cell.findViewById(R.id.item_imageview);
        TextView title = cell.findViewById(R.id.item_text);
        // For a server-type tile, titles[position] and images[position] are still present but are
        // not shown.
        HomeModel model = models.get(position);
        if (model.isServerType) { // a server's web app: its own title and icon url, no resources
            Glide.with(context).load(model.getIcon()).into(icon);
            title.setText(model.getTitle());
        } else {
            Glide.with(context).clear(icon); // a reused cell's icon load
            icon.setImageResource(images[position]);
            title.setText(titles[position]);
        }
        return cell;
    }
}
