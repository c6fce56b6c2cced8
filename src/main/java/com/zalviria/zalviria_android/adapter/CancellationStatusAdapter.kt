/*
 * Renders a vertical timeline of audit-process steps, one row per ZalviriaGetAuditProcsResponse.
 * The adapter chooses which list element feeds each row: list order when isSortFromOld is true,
 * otherwise mirrored from the end. The holder fills the text fields, then toggles connector
 * layouts so the first row gets a top cap, the last row an end cap and rows in between a middle
 * segment. Each order has its own pair of caps. The holder needs the adapter to pass the row
 * position and the current item count on every bind.
 */
package com.zalviria.zalviria_android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.networklib.models.ZalviriaGetAuditProcsResponse
import com.zalviria.zalviria_android.R

/**
 * The direction is fixed at construction, so every holder of one adapter is drawn in the same
 * order.
 */
class CancellationStatusAdapter(val items: ArrayList<ZalviriaGetAuditProcsResponse>, val isSortFromOld: Boolean) : RecyclerView.Adapter<CancellationStatusAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * position is the screen row, not the list index, and it is passed on unchanged so the caps
     * follow what is on screen.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isSortFromOld)
            holder.bind(items.get(position), position, items.size, isSortFromOld)
        else
            holder.bind(items.get(items.size - 1 - position), position, items.size, isSortFromOld)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_cancellation_status, parent, false)
        return ViewHolder(inflatedView)
    }

    /**
     * The view fields are looked up again on each bind and are only valid after bind has run.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v){

        private lateinit var cancellation: ZalviriaGetAuditProcsResponse
        private var statusTopLayout: RelativeLayout? = null
        private var statusTopFromNewLayout: RelativeLayout? = null
        private var statusMiddleLayout: RelativeLayout? = null
        private var statusMiddleDotLayout: RelativeLayout? = null
        private var statusEndLayout: RelativeLayout? = null
        private var statusEndFromNewLayout: RelativeLayout? = null
        private var statusEndDotLayout: RelativeLayout? = null
        private var date: TextView? = null
        private var statusLabel: TextView? = null
        private var name: TextView? = null
        private var email: TextView? = null
        private var role: TextView? = null
        private var note: TextView? = null

        fun bind(cancellation: ZalviriaGetAuditProcsResponse, position: Int, itemCount: Int, isSortFromOld: Boolean){
            this.cancellation = cancellation
            // Draws this row's view in a software layer instead of a hardware one; this is set
            // again on every bind.
            itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // Each cast throws if an id is missing from item_cancellation_status or names a view
            // of another type.
            statusTopLayout = itemView.findViewById(R.id.status_bar_top) as RelativeLayout
            statusTopFromNewLayout  = itemView.findViewById(R.id.status_bar_top_from_new) as RelativeLayout
            statusMiddleLayout = itemView.findViewById(R.id.status_bar_middle) as RelativeLayout
            statusMiddleDotLayout = itemView.findViewById(R.id.status_bar_dotted_middle) as RelativeLayout
            statusEndLayout = itemView.findViewById(R.id.status_bar_bottom) as RelativeLayout
            statusEndFromNewLayout = itemView.findViewById(R.id.status_bar_bottom_from_new) as RelativeLayout
            statusEndDotLayout = itemView.findViewById(R.id.status_bar_dotted_bottom) as RelativeLayout
            date = itemView.findViewById(R.id.date) as TextView
            statusLabel = itemView.findViewById(R.id.status_label) as TextView
            name = itemView.findViewById(R.id.name) as TextView
            email = itemView.findViewById(R.id.email) as TextView
            role = itemView.findViewById(R.id.position) as TextView
            note = itemView.findViewById(R.id.note) as TextView
            date?.setText(cancellation.prc_proctime)
            name?.setText(cancellation.prc_dspname)
            email?.setText(cancellation.prc_procuser)
            statusLabel?.setText(cancellation.prc_actionname)
            // Both branches set visibility because holders are recycled, so a row without a note
            // would otherwise keep the previous row's VISIBLE state; GONE also removes the note's
            // space.
            if (cancellation.note != null && cancellation.note!!.length > 0) {
                note?.setText(cancellation.note)
                note?.visibility = View.VISIBLE
            } else {
                note?.visibility = View.GONE
            }
            // Applies the same non-null, non-empty rule to the job title shown in the position
            // view.
            if(cancellation.procuser_jobtitle != null && cancellation.procuser_jobtitle!!.length > 0) {
                role?.setText(cancellation.procuser_jobtitle)
                role?.visibility = View.VISIBLE
            } else {
                role?.visibility = View.GONE
            }

            // First hides the caps that belong to the newest-first order; the dotted middle and
            // dotted bottom layouts end up GONE in every case of both branches.
            if(isSortFromOld) {
                statusTopFromNewLayout?.visibility = View.GONE
                statusEndFromNewLayout?.visibility = View.GONE
                statusMiddleDotLayout?.visibility = View.GONE

                // A one-item list has position 0 equal to itemCount - 1, so this branch wins and
                // the row shows only the top cap.
                if (position == 0){
                    statusTopLayout?.visibility = View.VISIBLE
                    statusMiddleLayout?.visibility = View.GONE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndLayout?.visibility = View.GONE
                } else if (position == itemCount - 1) {
                    statusTopLayout?.visibility = View.GONE
                    statusMiddleLayout?.visibility = View.GONE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndLayout?.visibility = View.VISIBLE
                } else {
                    statusTopLayout?.visibility = View.GONE
                    statusMiddleLayout?.visibility = View.VISIBLE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndLayout?.visibility = View.GONE
                }
            } else {
                // Mirrors the branch above with the from_new top and bottom layouts, hiding the
                // oldest-first caps instead.
                statusTopLayout?.visibility = View.GONE
                statusEndLayout?.visibility = View.GONE
                statusMiddleDotLayout?.visibility = View.GONE

                // Uses the same position rule, but row 0 here holds the last list element because
                // onBindViewHolder mirrored the index.
                if (position == 0) {
                    statusTopFromNewLayout?.visibility = View.VISIBLE
                    statusMiddleLayout?.visibility = View.GONE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndFromNewLayout?.visibility = View.GONE
                } else if (position == itemCount - 1) {
                    statusTopFromNewLayout?.visibility = View.GONE
                    statusMiddleLayout?.visibility = View.GONE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndFromNewLayout?.visibility = View.VISIBLE
                } else {
                    statusTopFromNewLayout?.visibility = View.GONE
                    statusMiddleLayout?.visibility = View.VISIBLE
                    statusMiddleDotLayout?.visibility = View.GONE
                    statusEndDotLayout?.visibility = View.GONE
                    statusEndFromNewLayout?.visibility = View.GONE
                }
            }
        }

    }

}
