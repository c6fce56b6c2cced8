/*
 * Shows contacts where each contact is a list of strings and only its first element is displayed.
 * Tapping a row hands the whole list to clickListener, which the adapter passes into every holder
 * it creates.
 */
package com.zalviria.zalviria_android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.zalviria_android.R

class ContactListAdapter(val items: ArrayList<ArrayList<String>>, val clickListener: (ArrayList<String>) -> Unit) : RecyclerView.Adapter<ContactListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items.get(position))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.list_contact, parent, false)
        return ViewHolder(inflatedView, clickListener)
    }

    class ViewHolder(val v: View, val listener: (ArrayList<String>) -> Unit) : RecyclerView.ViewHolder(v){
        fun bind(contact: ArrayList<String>) {
            // The !! throws if list_contact has no contactName view.
            val contactName = itemView.findViewById<TextView>(R.id.contactName)!!

            // An empty contact sets neither the text nor the click listener for this row.
            if(contact.isNotEmpty()) {
                contactName.text = contact[0]
                itemView.setOnClickListener{ listener(contact) }
            }
        }
    }
}
