/*
 * Shows one image full screen with pinch zoom. onCreate inflates the layout, wraps the image view
 * in a PhotoViewAttacher and installs a tap handler that switches between two sizing modes. It
 * then loads the Uri passed under PHOTO_PATH with Glide. The attacher is shared by the tap handler
 * and the Glide listener, so it is created before either of them can run.
 */
package com.quamevik.zalviria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends Activity {
    /**
     * Intent extra key. The value is read back with getParcelableExtra, so the sender must put a
     * Uri, not a String.
     */
    public static final String PHOTO_PATH = "PHOTO_PATH";
    /**
     * Starts false, so the first tap switches to the parent-filling, stretched mode.
     */
    boolean isImageFitToScreen;
    private ImageView imageView;
    PhotoViewAttacher mAttacher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_photo_full);

        imageView = (ImageView)findViewById(R.id.attachment_imageview);
        // Created before the click listener and the load, because both of them call into it.
        mAttacher = new PhotoViewAttacher(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the image is stretched, the view shrinks to wrap its content and the image
                // is centred with its aspect ratio kept. Otherwise the view fills its parent and
                // FIT_XY stretches the image to the view's exact bounds.
                if(isImageFitToScreen) {
                    isImageFitToScreen=false;
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setAdjustViewBounds(true);
                    mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }else{
                    isImageFitToScreen=true;
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                    mAttacher.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        });

        Intent intent = getIntent();
        Uri photoPath = intent.getParcelableExtra(PHOTO_PATH);
        // If the extra is missing, no load starts and the view stays empty.
        if (photoPath != null) {
            Glide.with(PhotoActivity.this)
                    .load(photoPath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide go on with its own failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The new drawable changes the image size, so the attacher recomputes
                            // its matrix. Returning false still lets Glide set the drawable on the
                            // view.
                            mAttacher.update();
                            return false;
                        }
                    })
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);
        }
    }
}
