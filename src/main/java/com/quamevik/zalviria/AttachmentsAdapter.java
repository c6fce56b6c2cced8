/*
 * Backs a grid of attachment tiles with a list of PhotoData items. While adding is allowed, the
 * list also holds one placeholder item at the end, which draws as the add button. Every mutator
 * ends in handlePlusImageTag, which strips placeholders, appends a fresh one when allowed and
 * refreshes the grid. getView picks the image by item type and loads it with Glide into a recycled
 * view holder.
 */
package com.quamevik.zalviria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsAdapter extends BaseAdapter {
	private List<PhotoData> photoData;
	private boolean ableToAdd;

	public AttachmentsAdapter(boolean ableToAdd) {
		this.ableToAdd = ableToAdd;
		photoData = new ArrayList<>();
		handlePlusImageTag();
	}

	public void add(final PhotoData widgetData) {
		photoData.add(widgetData);
		handlePlusImageTag();
	}

	public void addAll(final List<String> widgetData) {
		for (String data : widgetData) {
			photoData.add(new PhotoData(data));
		}
		handlePlusImageTag();
	}

	/**
	 * Loops until remove returns false, dropping every item equal to a new placeholder, so the
	 * placeholder always ends up last: adding B to [A, +] gives [A, B, +].
	 */
	private void handlePlusImageTag() {
		//Remove all plus tags so they don't get duplicated.
		while(photoData.remove(new PhotoData()));
		if (ableToAdd) {
			photoData.add(new PhotoData());
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photoData.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the item's hashCode, so equal items share an id.
		return getItem(position).hashCode();
	}

	/**
	 * Returns the live list, including the trailing placeholder while adding is allowed.
	 */
	public List<PhotoData> getPhotoData() {
		return photoData;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			view = inflater.inflate(R.layout.attachment_photo, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		PhotoData coverPhoto = getItem(position);

		switch (coverPhoto.dataType) {
			case PICTURE:
				Glide.with(view.getContext())
						.load(coverPhoto.uri)
						.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
						.into(viewHolder.imageView);
				break;
			case VIDEO:
				Glide.with(view.getContext())
						.load(R.drawable.att_btn_player_play)
						.into(viewHolder.imageView);
				break;
			// Reached by the placeholder and by any type other than PICTURE and VIDEO, all of
			// which show the add drawable.
			default:
				Glide.with(view.getContext())
						.load(R.drawable.attachment_add)
						.into(viewHolder.imageView);
				break;
		}

		return view;
	}

	public void remove(final PhotoData photoData) {
		this.photoData.remove(photoData);
		handlePlusImageTag();
	}

	public void setAbleToAdd(boolean ableToAdd) {
		this.ableToAdd = ableToAdd;
		handlePlusImageTag();
	}

	/**
	 * Keeps the caller's list itself, so the placeholder is appended to and later removed from
	 * that same list.
	 */
	public void setPhotoData(List<PhotoData> photoData) {
		if(photoData != null) {
			this.photoData = photoData;
		}
		else {
			this.photoData = new ArrayList<>();
		}
		handlePlusImageTag();
	}

	@Override
	public PhotoData getItem(int i) {
		return photoData.get(i);
	}

	public class ViewHolder {
		private final ImageView imageView;

		public ViewHolder(View view) {
			this.imageView = view.findViewById(R.id.attachment_photo_imageview);
		}
	}
}
