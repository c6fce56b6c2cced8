/*
 * Shows one directory staff member as a horizontal list made of a cover item followed by one item
 * per profile field. onViewCreated builds the adapter over the shared adapterItems list and reads
 * the arguments. getStaffProfile then fetches the staff record, fills the cover item and, only on
 * success, calls getStaffInfos, which merges paired fields and appends info items to the same
 * list. staff is lateinit and is assigned before getStaffInfos runs, so that order must hold. When
 * a lookup started from a scan returns nothing, a dialog is shown whose OK closes the activity.
 */
package com.zalviria.zalviria_android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zalviria.networklib.models.Staff
import com.zalviria.networklib.models.StaffInfo
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.common.DirectoryStaffProfileItem
import com.zalviria.zalviria_android.common.StaffProfileViewType
import com.zalviria.zalviria_android.databinding.FragmentDirectoryProfileBinding
import com.zalviria.zalviria_android.util.Util
import com.zalviria.zalviria_android.webservice.ZalviriaWebService
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

class DirectoryProfileFragment : Fragment() {
    private var _binding: FragmentDirectoryProfileBinding? = null
    /**
     * Throws while _binding is null, so it is valid only from onCreateView until onDestroy. The
     * network callbacks check _binding before they touch it.
     */
    private val binding get() = _binding!!

    private var isFromScan: Boolean = false
    private lateinit var staff: Staff
    private lateinit var adapter: FlexibleAdapter<DirectoryStaffProfileItem>
    private var qrScanResult: String = ""
    /**
     * Handed to the adapter once in onViewCreated. Both request callbacks change this same list
     * and then push it through updateDataSet.
     */
    private val adapterItems = ArrayList<DirectoryStaffProfileItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDirectoryProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = FlexibleAdapter(adapterItems)

        binding.staffRecyclerView.layoutManager = SmoothScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.staffRecyclerView.adapter = adapter
        binding.staffRecyclerView.addItemDecoration(
                DividerItemDecoration(
                        context, DividerItemDecoration.HORIZONTAL))

        // If ARG_FROM is missing, isFromScan stays false and the wrong-scan dialogs are never
        // shown.
        arguments?.let {
            isFromScan = it.getBoolean(ARG_FROM)
        }

        // Must run before the fetch on the next line, because both requests send qrScanResult.
        // Without the argument it stays an empty string.
        arguments?.getString(ARG_QR_SCAN_RESULT)?.let { qrScanResult = it}
        arguments?.getString(ARG_STAFF_ID)?.let { getStaffProfile(it) }
    }

    private fun getStaffProfile(staffId: String) {
        // Whichever callback runs last clears the spinner, and that includes the error handlers.
        binding.swipeRefreshLayout.isRefreshing = true

        val callback: (ArrayList<Staff>?) -> Unit = callback@{
            // Results that arrive after the view is gone are dropped, because binding would throw.
            if (_binding == null) return@callback
            it?.let {
                // Only the first record is used. The list is cleared first so that a repeated load
                // does not stack up cover items.
                if (it.isNotEmpty()) {
                    staff = it[0]

                    adapterItems.clear()
                    adapterItems.add(DirectoryStaffProfileItem(staff, null, StaffProfileViewType.COVER))

                    adapter.updateDataSet(adapterItems)
                    // Chained here so the info request starts only once staff is set, since
                    // getStaffInfos writes staff.infoList.
                    getStaffInfos(staffId)
                } else if (isFromScan) {
                        Util.showDialog(context, "", resources.getString(R.string.wrong_qr_scan),
                                resources.getString(R.string.ok),
                                null,
                                StaffProfileDialogListener(this@DirectoryProfileFragment), true)
                }
            }

            // Also runs when the result is null, so the spinner never stays on after a reply.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        ZalviriaWebService.manager(activity).getDirectoryOrganisationDetail(staffId, "3", qrScanResult)
                .subscribe(
                        callback,
                        {
                            context?.let {
                                Toast.makeText(it, getString(R.string.connection_error_message), Toast.LENGTH_LONG).show()
                            }
                            _binding?.swipeRefreshLayout?.isRefreshing = false
                        }
                )
    }

    private fun getStaffInfos(staffId: String?) {
        val callback: (ArrayList<StaffInfo>?) -> Unit = callback@{
            if (_binding == null) return@callback
            it?.let {
                // The dialog does not stop processing. An empty list simply adds no info items
                // after the cover.
                if (it.count() <= 0 && isFromScan) {
                    Util.showDialog(context, "", resources.getString(R.string.wrong_qr_scan),
                            resources.getString(R.string.ok),
                            null,
                            StaffInfosDialogListener(this@DirectoryProfileFragment), true)
                }
                // refineInfoList changes the received list in place and returns that same list.
                staff.infoList = refineInfoList(it)

                for (info in staff.infoList) {
                    adapterItems.add(DirectoryStaffProfileItem(staff, info, StaffProfileViewType.INFO))
                }
            }

            // Also runs for a null result, in which case only the cover item is shown.
            adapter.updateDataSet(adapterItems)
            binding.swipeRefreshLayout.isRefreshing = false
        }
        ZalviriaWebService.manager(activity).getDirectoryProfile(staffId, qrScanResult)
                .subscribe(
                        callback,
                        {
                            context?.let {
                                Toast.makeText(it, getString(R.string.connection_error_message), Toast.LENGTH_LONG).show()
                            }
                            _binding?.swipeRefreshLayout?.isRefreshing = false
                        }
                )
    }

    private fun refineInfoList(infoList: ArrayList<StaffInfo>): ArrayList<StaffInfo> {
        var refinedInfoList: ArrayList<StaffInfo> = combineDisplayFieldsAndDataFields(infoList)

        return refinedInfoList
    }

    // Moves the value of each data field onto its matching "<field>_name" display field and drops the data field.
    private fun combineDisplayFieldsAndDataFields(infoList: ArrayList<StaffInfo>): ArrayList<StaffInfo> {
        val removeFields = ArrayList<StaffInfo>()
        for (info1 in infoList) {
            // Example: with "phone_name" and a "phone" field holding "123", phone_name.dataValue
            // becomes "123" and "phone" is removed. A null or blank phone gives "". replace strips
            // every "_name", so "a_name_name" pairs with "a".
            if (info1.fieldname.endsWith("_name")) {
                for (info2 in infoList) {
                    // Keeps a field from pairing with itself.
                    if (info1.fieldname == info2.fieldname) continue
                    if (info2.fieldname == info1.fieldname.replace("_name", "")) {
                        info1.dataValue = if (info2.value.isNullOrBlank()) "" else info2.value
                        removeFields.add(info2)
                    }
                }
            }
        }

        // Removal waits until both loops finish, because removing from infoList while iterating
        // over it would throw ConcurrentModificationException.
        infoList.removeAll(removeFields)
        return infoList
    }


    companion object {
        private const val ARG_STAFF_ID = "ARG_STAFF_ID"
        private const val ARG_FROM = "ARG_FROM"
        private const val ARG_QR_SCAN_RESULT = "ARG_QR_SCAN_RESULT"

        /**
         * staffId drives the profile fetch, fromScan enables the wrong-scan dialogs, and
         * qrScanResult is sent with both requests.
         */
        fun newInstance(staffId: String, fromScan: Boolean, qrScanResult: String) =
                DirectoryProfileFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_STAFF_ID, staffId)
                        putBoolean(ARG_FROM, fromScan)
                        putString(ARG_QR_SCAN_RESULT, qrScanResult)
                    }
                }
    }
}
