/*
 * Shows a paged, searchable staff directory in a RecyclerView with sticky section headers,
 * fetching 40 rows per request from the web service. onViewCreated builds the adapter and loads
 * page 0. Reaching the end of the list makes onLoadMore advance pageNumber and fetch again, until
 * a response's next flag is false or a request fails. Each row is attached to a shared header
 * object, looked up or created in headers. searchString is read each time a request is built.
 */
package com.zalviria.zalviria_android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.zalviria.networklib.models.ZalviriaStaffItemResponse
import com.zalviria.networklib.models.ZalviriaStaffListResponse
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.common.DirectoryStaffListHeader
import com.zalviria.zalviria_android.common.DirectoryStaffListItem
import com.zalviria.zalviria_android.common.ProgressItem
import com.zalviria.zalviria_android.databinding.FragmentDirectoryListBinding
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.items.IFlexible

import org.jetbrains.anko.alert

typealias DirectoryCallback = (ZalviriaStaffListResponse) -> Unit
class DirectoryListFragment : Fragment(), FlexibleAdapter.EndlessScrollListener {
	private var _binding: FragmentDirectoryListBinding? = null
	/**
	 * Throws once onDestroy has cleared _binding, so the async callbacks check _binding before
	 * they use this.
	 */
	private val binding get() = _binding!!

	/**
	 * Zero-based page index. On page 0 the refresh spinner is shown and the rows in staffs are
	 * replaced rather than extended.
	 */
	private var pageNumber = 0
	private lateinit var staffs: MutableList<ZalviriaStaffItemResponse>
	private lateinit var headers: MutableList<DirectoryStaffListHeader>
	private val progressItem = ProgressItem()
	private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
	/**
	 * Copied from each response's next flag and forced false on failure. While it is false,
	 * onLoadMore ends paging without making a request.
	 */
	private var shouldLoadMore = true
	@JvmField
	var searchString = ""

	companion object {
		private const val pageSize = 40
		fun newInstance() = DirectoryListFragment()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentDirectoryListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		staffs = arrayListOf()
		headers = arrayListOf()
		adapter = FlexibleAdapter(arrayListOf())
		adapter.apply {
			setDisplayHeadersAtStartUp(true)
			setStickyHeaders(true)
			// progressItem sits at the end of the list, and scrolling to it triggers onLoadMore.
			setEndlessScrollListener(this@DirectoryListFragment, this@DirectoryListFragment.progressItem)
		}
		binding.staffRecyclerView.layoutManager = SmoothScrollLinearLayoutManager(activity)
		binding.staffRecyclerView.adapter = adapter
		binding.staffRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
		getStaffList()
	}

	override fun noMoreLoad(newItemsSize: Int) {
		// Removing the progress item means no further load-more triggers appear.
		adapter.setEndlessProgressItem(null)
	}

	override fun onLoadMore(lastPosition: Int, currentPage: Int) {
		if (!shouldLoadMore) {
			adapter.onLoadMoreComplete(null)
			return
		}

		pageNumber++
		getStaffList()
	}

	private fun getStaffList() {
		if (activity == null) {
			return
		}

		// Only the first page uses the swipe spinner; later pages show progressItem at the list
		// end instead.
		binding.swipeRefreshLayout?.isRefreshing = pageNumber == 0
		// The row range is inclusive: page 0 asks for 0..39, and page 2 asks for 80..119.
		val observable = ZalviriaWebService.manager(activity).downloadDirectoryData(pageNumber * pageSize, (pageNumber + 1) * pageSize - 1, searchString)

		val callback: DirectoryCallback = cb@{ directoryListResponse: ZalviriaStaffListResponse ->
			if (_binding == null || activity == null) {
				return@cb
			}
			if (pageNumber == 0) {
				staffs.clear()
			}

			this.shouldLoadMore = directoryListResponse.next
			val currentStaffs = directoryListResponse.rows as List<ZalviriaStaffItemResponse>
			val currentItems = if (searchString != "") {
				staffs.addAll(currentStaffs)
				currentStaffs.map {
					// With a search active and sort 1, rows are grouped by division; otherwise
					// they are grouped by the initial of displayname.
					val header = if (directoryListResponse.sort == 1) {
						// For example, isexcom "1" gives no header, while "" or "0" falls back to
						// a header for the division.
						if ((it.isexcom.isNotEmpty()) && (it.isexcom != "0")) {
							getHeaderWith(null, false)
						} else {
							getHeaderWith(it.division, false)
						}
					} else {
						getHeaderWith(it.displayname)
					}
					DirectoryStaffListItem(it, header, requireActivity())
				}
			} else {
				staffs.addAll(currentStaffs)
				currentStaffs.map { DirectoryStaffListItem(it, getHeaderWith(it.displayname), requireActivity()) }
			}

			// Hands this page's items to the adapter, which ends the load-more state.
			adapter.onLoadMoreComplete(currentItems)
			binding.swipeRefreshLayout?.isRefreshing = false
		}
		observable.subscribe(callback) {
			if (_binding == null || activity == null) {
				return@subscribe
			}
			// After a failure, paging stops until shouldLoadMore is set again by a successful
			// response.
			shouldLoadMore = false
			adapter.onLoadMoreComplete(null)
			binding.swipeRefreshLayout?.isRefreshing = false
			context?.alert(getString(R.string.general_api_failure_message_content), getString(R.string.general_api_failure_message_title)) {
				positiveButton(android.R.string.ok) {}
			}?.show()
		}
	}

	// Used for A~Z
	private fun getHeaderWith(name: String?, useSurname: Boolean = true) : DirectoryStaffListHeader? {
		// A null or empty name gives "#" in initial mode and no header otherwise. In initial mode
		// "smith" becomes "S"; in whole mode "Finance" becomes "FINANCE".
		if (name.isNullOrEmpty()) {
			return if (useSurname) {
				createHeaderIfNeeded("#")
			} else {
				null
			}
		}

		val title = if (useSurname) {
			name[0].toString().uppercase()
		} else {
			name.uppercase()
		}

		return createHeaderIfNeeded(title)
	}

	/**
	 * A linear search by title keeps one header object per title, so rows with equal titles group
	 * under the same sticky header.
	 */
	private fun createHeaderIfNeeded(title: String) : DirectoryStaffListHeader {
		headers.forEach {
			if (it.title == title) {
				return it
			}
		}

		val directoryStaffListHeader = DirectoryStaffListHeader(title)
		headers.add(directoryStaffListHeader)

		return directoryStaffListHeader
	}
}
