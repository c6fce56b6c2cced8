// Stand-in for com.isseiaoki.simplecropview.callback.CropCallback (not on Maven Central): told the
// result of CropImageView.crop(uri).execute(callback).
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
