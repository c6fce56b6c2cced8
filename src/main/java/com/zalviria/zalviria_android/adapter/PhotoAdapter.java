/*
 * Feeds a RecyclerView with attachment cells built from a list of PhotoData. onCreateViewHolder
 * inflates one cell layout, and SimpleViewHolder caches its image and text views. onBindViewHolder
 * fills the cell according to the data type and wires a click that reports the cell to the
 * IViewHolderClick listener.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.PhotoData;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.SimpleViewHolder>
{
    private Context context;
    /**
     * Callback for taps on a cell. It receives the clicked view, the holder's position at tap time
     * and the holder itself.
     */
    public interface IViewHolderClick
    {
        void onItemClick(View v, int position, SimpleViewHolder holder);
    }
    
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView imageView;
        public final TextView  textView;

        public SimpleViewHolder(View view)
        {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_view);
            textView =  (TextView) view.findViewById(R.id.text_view);
        }
    }

    private final ArrayList<PhotoData> contenDrawable;
    private IViewHolderClick listener;

    public PhotoAdapter(Context context, ArrayList<PhotoData> contenDrawable, IViewHolderClick listener)
    {
        this.context = context;
        this.contenDrawable = contenDrawable;
        this.listener = listener;
    }
    
    public PhotoData getItem(int position)
    {
        return contenDrawable.get(position);
    }
    
    @Override
    public int getItemCount()
    {
        return contenDrawable.size();
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position)
    {
        // Cancels any Glide load still aimed at this recycled image view, so an earlier picture
        // cannot arrive late and replace the image or icon bound now.
        Glide.with(context).clear(holder.imageView);
        // Pictures load from their URI, while PDFs and videos show a fixed icon. The text view is
        // hidden for all three types, and any other type leaves both views as they were.
        if (contenDrawable.get(position).dataType == PhotoData.PhotoDataType.PICTURE)
        {
            // DiskCacheStrategy.RESOURCE keeps the decoded result on disk rather than the source
            // data read from the URI.
            Glide.with(context).load(getItem(position).mUri)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imageView);
            holder.textView.setVisibility(View.GONE);
        }
        else if (getItem(position).dataType == PhotoData.PhotoDataType.PDF)
        {
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
        }
        else if (getItem(position).dataType == PhotoData.PhotoDataType.VIDEO)
        {
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_player_play));
        }
        
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read from the holder when tapped rather than captured at bind
                // time, so it follows the item if the adapter moves it without rebinding.
                if (PhotoAdapter.this.listener != null)
                    PhotoAdapter.this.listener.onItemClick(v, holder.getPosition(), holder);
            }
        });
    }
    
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the view itself.
        View view = layoutInflater.inflate(R.layout.view_photoview,parent, false);
        return new SimpleViewHolder(view);
    }
}
