/*
 * Shows a list of Pickable items in a RecyclerView through a FlexibleAdapter, and lets the list be
 * narrowed by a name prefix. newInstance puts the items into the arguments bundle. onViewCreated
 * reads them back into items and wraps each one as a PickerListItem in adapterItems, which is the
 * list on screen. filter rebuilds adapterItems from items, so it can only run after onViewCreated
 * has created the adapter. successSelectedHandler is lateinit and must be assigned by the caller
 * before it is read.
 */
package com.zalviria.zalviria_android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.zalviria.networklib.models.Pickable
import com.zalviria.zalviria_android.common.PickerListItem
import com.zalviria.zalviria_android.databinding.FragmentPickerBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

class PickerFragment : Fragment() {

    private var _binding: FragmentPickerBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroy, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: FlexibleAdapter<PickerListItem>
    /**
     * Holds the full, unfiltered list, so filtering always starts again from every item and a
     * shorter keyword can widen the result.
     */
    private val items = mutableListOf<Pickable>()

    private val adapterItems = mutableListOf<PickerListItem>()

    lateinit var successSelectedHandler : (Pickable) -> Unit

    companion object {
        private const val ARG_ITEMS = "ARG_ITEMS"

        fun newInstance(items: List<Pickable>): PickerFragment {
            val fragment = PickerFragment()
            val args = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only ArrayList.
            val safeItems = arrayListOf<Pickable>()
            safeItems.addAll(items)
            args.putParcelableArrayList(ARG_ITEMS, safeItems)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Matches a name prefix without regard to case. For example, "ca" keeps "Canada" but drops
     * "Africa", and an empty keyword keeps all items. This throws if called before onViewCreated,
     * because adapter is lateinit.
     */
    fun filter(keyword: String) {
        val filteredItems = items.filter {
            it.pickableName.lowercase().startsWith(keyword.lowercase())
        }
        adapterItems.clear()

        for (item in filteredItems) {
            adapterItems.add(PickerListItem(item, this))
        }
        adapter.updateDataSet(adapterItems)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPickerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        adapter = FlexibleAdapter(adapterItems)
        binding.itemsRecycleView.layoutManager = SmoothScrollLinearLayoutManager(activity)
        binding.itemsRecycleView.adapter = adapter

        binding.itemsRecycleView.addItemDecoration(
                DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                )
        )

        // If there are no arguments or the key is missing, the list stays empty.
        arguments?.let {
            val safeItems = it.getParcelableArrayList<Pickable>(ARG_ITEMS)
            safeItems?.let { safeItems ->
                items.clear()
                items.addAll(safeItems)
                adapterItems.clear()
                for (item in items) {
                    adapterItems.add(PickerListItem(item, this))
                }
                adapter.updateDataSet(adapterItems)
            }
        }
    }
}
