/*
 * Header row for an organization chart list built with FlexibleAdapter: it inflates
 * list_header_organization_chart, writes its title into the holder's title view and spans the full
 * grid width. Two headers are equal only when both title and view type match, while the hash uses
 * the title alone, which still gives equal headers equal hashes.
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

class DirectoryOrganizationChartHeader(private val title: String, private val viewType: OrganizationChartViewType) :
    AbstractHeaderItem<DirectoryOrganizationChartHeader.HeaderViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is DirectoryOrganizationChartHeader) {
            return viewType == other.viewType && title == other.title
        }
        return false
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_header_organization_chart
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
                                holder: HeaderViewHolder?,
                                position: Int,
                                payloads: List<Any>?
    ) {
        holder?.let { holder ->
            holder.title.text = title
        }
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    /**
     * Returning spanCount makes the header take a whole row in a grid, e.g. all 3 columns when
     * spanCount is 3.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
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
