/*
 * A placeholder row with a fixed layout and nothing to bind. Equality is by identity, so the
 * adapter treats each ProgressItem instance as distinct and two instances never match.
 */
package com.zalviria.zalviria_android.common

import android.view.View

import com.zalviria.zalviria_android.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/** The loading row that the adapter shows at the end of a list while the next page loads. */
class ProgressItem : AbstractFlexibleItem<ProgressItem.ProgressViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_progress
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ProgressViewHolder {
        return ProgressViewHolder(view, adapter)
    }

    /**
     * Nothing to bind; the layout's content is static.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ProgressViewHolder, position: Int, payloads: List<Any>) {
    }

    class ProgressViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter)
}
