// Stand-in for com.isseiaoki.simplecropview.callback.SaveCallback (not on Maven Central): told the
// result of CropImageView.save(bitmap).execute(uri, callback); the code passes null.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Throwable e);
}
