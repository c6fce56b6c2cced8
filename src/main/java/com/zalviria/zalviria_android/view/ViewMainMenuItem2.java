/*
 * Holds one menu tile's icon and label views, with the same structure as ViewMainMenuItem. After
 * inflation, setupView must run before itemImageView or itemTextView are used, because both stay
 * null until it finds them by id; listener is only stored here.
 */
package com.zalviria.zalviria_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;

public class ViewMainMenuItem2 extends LinearLayout {

    public ImageView itemImageView;
    public TextView itemTextView;

    public MainMenuItemViewListener listener;

    public ViewMainMenuItem2(Context context) {
        super(context);
    }

    public ViewMainMenuItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMainMenuItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupView(){
        itemImageView = (ImageView)findViewById(R.id.item_imageview);
        itemTextView = (TextView)findViewById(R.id.item_text);
    }
}
