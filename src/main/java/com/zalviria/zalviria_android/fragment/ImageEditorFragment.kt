/*
 * Shows an image in a crop view and hands the cropped result back to a caller-supplied handler.
 * onViewCreated configures the crop view from the arguments (crop mode, initial frame scale,
 * preview-only), loads imageUri and wires the next button. A click crops through
 * ImageEditorCropCallback, which saves the crop back to imageUri, passes the bitmap and a URI from
 * getImageUri to successCroppedHandler, and then calls dismiss. Callers must set
 * successCroppedHandler before a crop can succeed.
 */
package com.zalviria.zalviria_android.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.isseiaoki.simplecropview.CropImageView
import com.zalviria.zalviria_android.databinding.FragmentImageEditorBinding
import org.apache.commons.io.output.ByteArrayOutputStream
import java.util.Date

/**
 * Receives the cropped bitmap and the URI returned by getImageUri.
 */
typealias SuccessCroppedHandler = (Bitmap, Uri) -> Unit

class ImageEditorFragment : Fragment() {

    private var _binding: FragmentImageEditorBinding? = null
    /**
     * internal so that ImageEditorCropCallback can reach the crop view. It throws outside the
     * view's lifetime.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned only when ARG_IMAGE_URI is present. The crop reads from it, and the saved crop is
     * written back to it.
     */
    internal lateinit var imageUri: Uri

    /**
     * Must be assigned before a crop succeeds. Otherwise onSuccess throws
     * UninitializedPropertyAccessException.
     */
    lateinit var successCroppedHandler: SuccessCroppedHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel is wired even when no image argument is given, so the fragment can always be
        // closed.
        binding.cancelButton.setOnClickListener(::onCancelButtonClick)

        arguments?.let {
            val imageUriString = it.getString(ARG_IMAGE_URI)

            if (imageUriString != null) {
                // The stored id is used as an index into CropMode.values(). With no argument,
                // index 3, scale 0.75f and preview-only false are used.
                val cropModeId = it.getInt(ARG_CROP_MODE_ID, 3)
                binding.cropImageView.setCropMode(CropImageView.CropMode.values()[cropModeId])

                val initialFrameScale = it.getFloat(ARG_INITIAL_FRAME_SCALE, 0.75f)
                binding.cropImageView.setInitialFrameScale(initialFrameScale)

                val isPreviewOnly = it.getBoolean(ARG_IS_PREVIEW_ONLY, false)
                // Preview-only turns off the crop frame, but the next button below is still wired.
                binding.cropImageView.setCropEnabled(!isPreviewOnly)

                imageUri = Uri.parse(imageUriString)
                binding.cropImageView.load(imageUri).execute(null)

                // Wired only after imageUri is assigned, so onCropButtonClick never reads it
                // uninitialised.
                binding.nextButton.setOnClickListener(::onCropButtonClick)
            }
        }
    }

    private fun onCropButtonClick(view: View) {
        binding.cropImageView.crop(imageUri).execute(ImageEditorCropCallback(this))
    }

    private fun onCancelButtonClick(view: View) {
        dismiss()
    }

    internal fun dismiss() {
        // Does nothing while the fragment has no activity.
        activity?.supportFragmentManager?.commit {
            remove(this@ImageEditorFragment)
        }
    }

    internal fun getImageUri(inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The title is the current time in milliseconds. A null path means the media store did not
        // create the copy.
        val path = MediaStore.Images.Media.insertImage(
                context?.contentResolver, inImage, Date().time.toString(), null)
        // When the media store refuses the copy, the source URI, which the crop is saved back
        // to, stands for it.
        return if (path != null) Uri.parse(path) else imageUri
    }

    companion object {
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"
        private const val ARG_CROP_MODE_ID = "ARG_CROP_MODE_ID"
        private const val ARG_INITIAL_FRAME_SCALE = "ARG_INITIAL_FRAME_SCALE"
        private const val ARG_IS_PREVIEW_ONLY = "ARG_IS_PREVIEW_ONLY"

        /**
         * @param initialFrameScale Float The initial frame scale.
         * @param isPreviewOnly Boolean Disables cropping when true.
         * @return ImageEditorFragment
         */
        fun newInstance(imageUriString: String, cropMode: CropImageView.CropMode, initialFrameScale: Float, isPreviewOnly: Boolean): ImageEditorFragment {
            // cropMode is stored by its id and turned back into an enum in onViewCreated.
            val fragment = ImageEditorFragment()
            val args = Bundle()
            args.putString(ARG_IMAGE_URI, imageUriString)
            args.putInt(ARG_CROP_MODE_ID, cropMode.id)
            args.putFloat(ARG_INITIAL_FRAME_SCALE, initialFrameScale)
            args.putBoolean(ARG_IS_PREVIEW_ONLY, isPreviewOnly)
            fragment.arguments = args
            return fragment
        }
    }
}
