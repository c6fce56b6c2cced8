/*
 * Section header for the staff list in a FlexibleAdapter: it inflates list_header_staff and writes
 * its title into the holder's title view. Equality and hash both rest on the title alone, so two
 * headers with the same text count as the same section.
 */
package com.zalviria.zalviria_android.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.zalviria_android.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DirectoryStaffListHeader(val title: String) : AbstractHeaderItem<DirectoryStaffListHeader.HeaderViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is DirectoryStaffListHeader) {
            return title == other.title
        }
        return false
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_header_staff
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
                                holder: HeaderViewHolder?,
                                position: Int,
                                payloads: List<Any>?
    ) {
        // The ?. chain skips binding when the holder is null.
        holder?.title?.text = title
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    /**
     * The true flag is FlexibleViewHolder's sticky-header option; the title lookup uses !!, so
     * creating the holder throws if the layout has no R.id.title.
     */
    inner class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter, true) {
        var title: TextView = view.findViewById<TextView>(R.id.title)!!
    }
}
