/*
 * Shows one row per leave entry in a RecyclerView: onCreateViewHolder inflates item_leave_list,
 * onBindViewHolder takes the entry at the position, and the holder's bind fills a title with the
 * leave type and a description built from the days left. The row count is read straight from the
 * items list that was passed in.
 */
package com.zalviria.zalviria_android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.networklib.models.ZalviriaGetLeftDaysResponse
import com.zalviria.zalviria_android.R

class LeaveListAdapter(val items: ArrayList<ZalviriaGetLeftDaysResponse>) :
    RecyclerView.Adapter<LeaveListAdapter.ViewHolder>(){
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(leave: ZalviriaGetLeftDaysResponse) = with(itemView) {

            val context = itemView.context

            val title = itemView.findViewById<TextView>(R.id.title)
            val description = itemView.findViewById<TextView>(R.id.description)
            title.text = leave.leavetype
            // When islimit is the string "0", the count is formatted into the dayOff string
            // resource; any other value puts the number first and then the days_left text, so 5
            // becomes "5 " followed by that text.
            if (leave.islimit.equals("0")) {
                description.text = String.format(context.resources.getString(R.string.dayOff),
                    leave.leavedaysleft)
            } else {
                description.text = "${leave.leavedaysleft} ${context.resources.getString(R.string.days_left)}"
            }
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_leave_list,
                parent,
                false))
    }

}
