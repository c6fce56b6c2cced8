/*
 * A FlexibleAdapter row for one Pickable that shows its name and, on tap, passes it to the
 * fragment's successSelectedHandler. Rows are equal by pickableID, so two pickables with the same
 * id count as one row to the adapter.
 */
package com.zalviria.zalviria_android.common

import android.view.View
import android.widget.TextView

import com.zalviria.networklib.models.Pickable
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.fragment.PickerFragment

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/** One row of the picker: the item's name; a tap hands the item to the fragment's handler. */
class PickerListItem(private val item: Pickable, private val fragment: PickerFragment) :
    AbstractFlexibleItem<PickerListItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is PickerListItem && item.pickableID == other.item.pickableID
    }

    override fun hashCode(): Int {
        return item.pickableID.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_picker_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.itemName.text = item.pickableName
        // Replaced on each bind, so a recycled holder hands over the current item.
        holder.itemView.setOnClickListener { fragment.successSelectedHandler(item) }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * The !! throws when the holder is created if the layout lacks R.id.itemName.
         */
        val itemName: TextView = view.findViewById<TextView>(R.id.itemName)!!
    }
}
