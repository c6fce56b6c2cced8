/*
 * Holds one main-menu tile's icon and label views. After the layout inflates it, setupView must
 * run before itemImageView or itemTextView are read, since both stay null until it looks them up
 * among its children by id; listener is only stored here.
 */
package com.zalviria.zalviria_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;

public class ViewMainMenuItem extends LinearLayout {

    public ImageView itemImageView;
    public TextView itemTextView;

    public MainMenuItemViewListener listener;

    public ViewMainMenuItem(Context context) {
        super(context);
    }

    public ViewMainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupView(){
        itemImageView = (ImageView)findViewById(R.id.item_imageview);
        itemTextView = (TextView)findViewById(R.id.item_text);
    }
}
