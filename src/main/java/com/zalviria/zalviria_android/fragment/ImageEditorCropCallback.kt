package com.zalviria.zalviria_android.fragment

import android.graphics.Bitmap
import android.widget.Toast
import com.isseiaoki.simplecropview.callback.CropCallback

class ImageEditorCropCallback(private val fragment: ImageEditorFragment) : CropCallback {
    override fun onError(e: Throwable) {
        val activity = fragment.activity
        if (activity != null) {
            Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(cropped: Bitmap) {
        // Writes the cropped bitmap back to the source URI before the callback runs.
        fragment.binding.cropImageView.save(cropped).execute(fragment.imageUri, null)

        // The handler receives a URI for a separate media-store copy, or imageUri when the media
        // store refuses that copy.
        fragment.successCroppedHandler(cropped, fragment.getImageUri(cropped))
        fragment.dismiss()
    }
}
