/*
 * Lists cancellation requests, each row showing type, number, submitted date and a status badge.
 * Tapping a row opens CancellationDetailsLeaveActivity for that entry's task. Items are bound in
 * list order. The holder keeps the bound item so that its click handler, registered once when the
 * holder is created, always reads the row it currently shows.
 */
package com.zalviria.zalviria_android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.networklib.models.ZalviriaGetCancellationsResponse
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.CancellationDetailsLeaveActivity

class CancellationsAdapter(val items: ArrayList<ZalviriaGetCancellationsResponse>) : RecyclerView.Adapter<CancellationsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_cancellations, parent, false)
        return ViewHolder(inflatedView)
    }

    /**
     * The click listener is set once in init. onClick reads the lateinit cancellation, so it
     * depends on bind having run first.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private lateinit var cancellation: ZalviriaGetCancellationsResponse
        init {
            v.setOnClickListener(this)
        }
        fun bind(cancellation: ZalviriaGetCancellationsResponse){
            this.cancellation = cancellation
            val context = itemView.context
            val title = itemView.findViewById(R.id.title) as TextView
            val code = itemView.findViewById(R.id.code) as TextView
            val date = itemView.findViewById(R.id.date) as TextView
            val statusLabel = itemView.findViewById(R.id.status_label) as RelativeLayout
            val statusTitle = itemView.findViewById(R.id.status_title) as TextView
            val statusIcon = itemView.findViewById(R.id.status_icon) as ImageView

            title.text = cancellation.type
            code.text = cancellation.no
            date.text = cancellation.submitted
            // Only the exact string "0" gets the pending style, and any other status value gets
            // the approved style. Each branch sets background, text, icon and text colour, so a
            // recycled row keeps none of its previous styling.
            if (cancellation.status == "0") {
                statusLabel.setBackgroundResource(R.drawable.bg_round_stroke_grey)
                statusTitle.text = context.getText(R.string.cancellation_leave_pending)
                statusIcon.setImageDrawable(context.resources.getDrawable(R.drawable.cancellation_pending))
                statusTitle.setTextColor(context.resources.getColor(R.color.grey))
            } else {
                statusLabel.setBackgroundResource(R.drawable.bg_round_green)
                statusTitle.text = context.getText(R.string.cancellation_leave_approved)
                statusIcon.setImageDrawable(context.resources.getDrawable(R.drawable.cancellation_approved))
                statusTitle.setTextColor(context.resources.getColor(R.color.white))
            }

        }
        /**
         * The task passed on is the one from the item most recently bound to this holder.
         */
        override fun onClick(view: View){
            val context = view.context
            val task = cancellation.task
            context.startActivity(CancellationDetailsLeaveActivity.newIntent(context, task))

        }
    }
}
