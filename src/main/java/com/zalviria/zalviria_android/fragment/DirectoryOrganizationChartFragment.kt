/*
 * Shows one staff member's organisation chart in a three-column grid: supervisors first, then the
 * staff member, then team members. Loading is a chain of three calls to
 * getDirectoryOrganisationDetail with type strings "3", "0" and "1". They fetch the staff record,
 * then employees, then managers, and each call is started from the previous call's success
 * callback. Results collect in the managers and employees lists, which updateAdapterItems turns
 * into the adapter's items and the span lookup's list. The refresh spinner is switched on when
 * loading starts and switched off after each render or on any error.
 */
package com.zalviria.zalviria_android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zalviria.networklib.models.Staff
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.common.DirectoryOrganizationChartHeader
import com.zalviria.zalviria_android.common.DirectoryOrganizationChartItem
import com.zalviria.zalviria_android.common.OrganizationChartViewType
import com.zalviria.zalviria_android.databinding.FragmentDirectoryOrganizationChartBinding
import com.zalviria.zalviria_android.webservice.ZalviriaWebService
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DirectoryOrganizationChartFragment : Fragment() {

    private var _binding: FragmentDirectoryOrganizationChartBinding? = null
    /**
     * Throws if read after onDestroy clears _binding, so the network callbacks check _binding
     * before using it.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: FlexibleAdapter<DirectoryOrganizationChartItem>

    /**
     * Set only when the first request returns a non-empty list; updateAdapterItems reads it, so
     * every render happens after that assignment.
     */
    private lateinit var staff: Staff

    private val managers = mutableListOf<Staff>()
    private val employees = mutableListOf<Staff>()
    val adapterItems = mutableListOf<DirectoryOrganizationChartItem>()
    /**
     * Holds the headers as well as the items, so its indices match grid positions, while
     * adapterItems holds items only; with two managers the header is at 0, the managers at 1 and
     * 2, and the staff member at 3.
     */
    val spanSizableItems = mutableListOf<IFlexible<*>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDirectoryOrganizationChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = FlexibleAdapter(adapterItems)
        val layoutManager = SmoothScrollGridLayoutManager(activity, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the end of the list, such as before data arrives, take one of the
                // three spans.
                return if (spanSizableItems.size > position) {
                    spanSizableItems[position].getSpanSize(
                        3,
                        position
                    )
                } else 1
            }
        }
        binding.organizationRecyclerView.layoutManager = layoutManager
        binding.organizationRecyclerView.adapter = adapter

        // Loading starts only when the staff id that newInstance stores is present.
        arguments?.let { bundle ->
            bundle.getString(ARG_STAFF_ID)?.let { staffId ->
                getOrgainzationDetailForStaff(staffId)
            }
        }

    }

    private fun getOrgainzationDetailForStaff(staffId: String) {
        binding.swipeRefreshLayout.isRefreshing = true

        //staff
        getStaffDetail(staffId)
    }

    private fun getStaffDetail(staffId: String) {
        ZalviriaWebService.manager(activity)
            .getDirectoryOrganisationDetail(staffId,
                "3", "")
            .subscribe({ result: Any? ->
                result?.let {
                    val staffResult = result as ArrayList<Staff>
                    if (staffResult.size > 0 ) {
                        // The first element of the result is the person the chart centres on.
                        staff = staffResult[0]
                        // Both lists are emptied before the chained requests refill them, so a
                        // repeated load does not duplicate entries.
                        employees.clear()
                        managers.clear()

                        activity?.title = "${staff.displayname}'s Team"

                        //employees
                        getEmployeesFor(staffId)
                    }
                }

                // The view may be gone by the time the response arrives, and binding would then
                // throw.
                if (_binding == null) return@subscribe
                // Renders whatever has been collected so far; the managers callback renders again
                // once the chain completes.
                if (::staff.isInitialized) updateAdapterItems()
                binding.swipeRefreshLayout.isRefreshing = false

            }, { e -> showConnectionError() })
    }

    private fun getEmployeesFor(staffId: String) {
        ZalviriaWebService.manager(activity)
            .getDirectoryOrganisationDetail(staffId,
                "0", "")
            .subscribe({ result: Any? ->
                result?.let {
                    val employeesResult = result as ArrayList<Staff>
                    if (employeesResult.size > 0 ) {
                        // Employees are held here and are not shown until the managers response
                        // triggers a render.
                        employees.addAll(employeesResult)
                    }
                }

                //managers
                getManagersFor(staffId)

            }, { e -> showConnectionError() })
    }

    private fun getManagersFor(staffId: String) {
        ZalviriaWebService.manager(activity)
            .getDirectoryOrganisationDetail(staffId,
                "1", "")
            .subscribe({ result: Any? ->
                result?.let {
                    val managersResult = result as ArrayList<Staff>
                    if (managersResult.size > 0 ) {
                        managers.addAll(managersResult)
                    }
                }

                if (_binding == null) return@subscribe
                // Final render, with all three groups in place.
                updateAdapterItems()
                binding.swipeRefreshLayout.isRefreshing = false

            }, { e -> showConnectionError() })
    }

    /**
     * Rebuilds both lists in the order supervisor header, managers, staff member, team header,
     * employees, adding each header only when its group is non-empty. For example, one manager and
     * two employees give spanSizableItems [H, M, S, H, E, E] and adapterItems [M, S, E, E], with
     * each item linked to its header.
     */
    private fun updateAdapterItems() {
        adapterItems.clear()
        spanSizableItems.clear()

        //update supervisors
        if (managers.size > 0) {
            val header = DirectoryOrganizationChartHeader(getString(R.string.label_supervisor), OrganizationChartViewType.MANAGER)
            spanSizableItems.add(header)
            for (manager in managers) {
                val item = DirectoryOrganizationChartItem(manager, OrganizationChartViewType.MANAGER, header)
                adapterItems.add(item)
                spanSizableItems.add(item)
            }
        }

        //add perspective staff
        val staffItem = DirectoryOrganizationChartItem(staff, OrganizationChartViewType.STAFF, null)
        adapterItems.add(staffItem)
        spanSizableItems.add(staffItem)

        //add employees
        if (employees.size > 0) {
            val header = DirectoryOrganizationChartHeader(getString(R.string.label_team_members), OrganizationChartViewType.EMPLOYEE)
            spanSizableItems.add(header)
            for (employee in employees) {
                val item = DirectoryOrganizationChartItem(employee, OrganizationChartViewType.EMPLOYEE, header)
                adapterItems.add(item)
                spanSizableItems.add(item)
            }
        }

        //show headers once there are items, then reset sticky header state
        adapter.let { fadapter: FlexibleAdapter<DirectoryOrganizationChartItem> ->
            val isEmpty = adapterItems.size > 0
            val showHeaders = fadapter.areHeadersShown()

            // isEmpty is true when adapterItems has at least one entry, so headers are switched on
            // only when there is something to show and they are not already shown.
            if (!showHeaders && isEmpty) {
                fadapter.showAllHeaders()
            }

            // Sticky headers are turned off on every rebuild.
            fadapter.setStickyHeaders(false)
        }

        adapter.updateDataSet(adapterItems)

    }

    /**
     * Shared error handler for all three requests; the toast needs an attached context, and the
     * safe call skips the spinner if the view is gone.
     */
    private fun showConnectionError() {
        context?.let { context ->
            val error = getString(R.string.connection_error_message)
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }

        _binding?.swipeRefreshLayout?.isRefreshing = false
    }

    companion object {
        private const val ARG_STAFF_ID = "ARG_STAFF_ID"

        /**
         * The staff id travels in the fragment arguments so that onViewCreated can read it back.
         */
        fun newInstance(staffId: String) =
            DirectoryOrganizationChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STAFF_ID, staffId)
                }
            }
    }
}
