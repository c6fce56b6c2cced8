/*
 * Bottom sheet that drives and displays the upload of locally stored stock-take items. onCreate
 * gets BulkUploadViewModel from the fragment's own store, observes its progress and result
 * LiveData, and starts the upload only on first creation. Cancel only raises a flag that the view
 * model checks between items. The result handler shows a summary dialog, dismisses the sheet and
 * calls loadItems on the host, which must be a StockTakeDetailActivity.
 */
package com.zalviria.zalviria_android.stocktake

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.databinding.ViewBulkUploadBinding
import com.zalviria.zalviria_android.util.DialogUtil

class BulkUploadFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        val instance: BulkUploadFragment
            get() = BulkUploadFragment()
    }

    private var _binding: ViewBulkUploadBinding? = null
    /**
     * Valid from onCreateView until onDestroy; reading it outside that span throws.
     */
    private val binding: ViewBulkUploadBinding
        get() {
            return _binding!!
        }
    lateinit var viewModel: BulkUploadViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewBulkUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView because the observers follow the fragment
        // lifecycle and write to views.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's ViewModelStore, so it survives configuration changes but is
        // not shared with the activity.
        viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(BulkUploadViewModel::class.java)

        viewModel.bulkUpload.observe(this) { onBulkUploadChanged(it!!) }
        viewModel.uploadFinished.observe(this) { onUploadFinished(it!!) }
        // Starts the upload only on first creation, not when the fragment is recreated with saved
        // state.
        if (savedInstanceState == null) viewModel.uploadItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelUpload.setOnClickListener { onCancelClicked(it) }
    }

    // Methods bound to buttons
    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(v: View) {
        // Read at the start of the next uploadItems call; the request already in flight still
        // completes.
        viewModel.isCancelRequested = true
    }

    // Handlers for live data observers
    private fun onBulkUploadChanged(bulkUpload: BulkUpload) {
        binding.txtUploadRemaining.text =
            String.format(resources.getString(R.string.upload_remaining), bulkUpload.uploaded, bulkUpload.total)
        // For example, 3 uploaded of a total of 10 fills the bar to 30%.
        binding.progressBar.max = bulkUpload.total
        binding.progressBar.progress = bulkUpload.uploaded
    }
    private fun onUploadFinished(result: BulkUploadResult) {
        // Failures take precedence, so a cancelled run that had failures shows the failure
        // message.
        if (result.failedItems > 0) {
            DialogUtil.getDefaultAlertDialog(
                    activity as Context, null,
                    "${result.failedItems} items failed to upload. Please try uploading them again.",
                    R.string.general_close, null)
                .show()
        } else if (result.cancelled) {
            DialogUtil.getDefaultAlertDialog(
                    activity as Context, null,
                    "You have cancelled the uploading process. " +
                        "${viewModel.items.size.minus(viewModel.failedItems)} items are remaining to be uploaded.",
                    R.string.general_close, null)
                .show()
        } else {
            // Reached only with no failures and no cancel, so every item in the snapshot was
            // accepted.
            DialogUtil.getDefaultAlertDialog(
                    activity as Context, null,
                    "${viewModel.items.size} offline items are uploaded successfully.",
                    R.string.general_close, null)
                .show()
        }
        dismiss()
        (activity as StockTakeDetailActivity).loadItems()
    }
}
