// Stand-in for com.isseiaoki.simplecropview.callback.LoadCallback (not on Maven Central): told the
// result of CropImageView.load(uri).execute(callback); the code passes null.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
