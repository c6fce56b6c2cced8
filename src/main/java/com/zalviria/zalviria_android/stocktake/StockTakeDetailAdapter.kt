package com.zalviria.zalviria_android.stocktake

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalviria.networklib.models.WWWStockTakeItem
import com.zalviria.zalviria_android.databinding.StockItemDetailCardBinding

/**
 * The counted items of a stock take, one card each: name, barcode, quantity and location; items
 * kept on the device (they have a local key) carry the offline mark.
 */
class StockTakeDetailAdapter(private val context: Context, private val items: ArrayList<WWWStockTakeItem>) :
    RecyclerView.Adapter<StockTakeDetailAdapter.ViewHolder>() {

    class ViewHolder(val binding: StockItemDetailCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Neither clear nor addAll notifies the adapter, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    fun clear() = items.clear()

    fun addAll(list: List<WWWStockTakeItem>) = items.addAll(list)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(StockItemDetailCardBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Null or empty fields are dropped, so a card has no blank lines. For example, an item
        // with no barcode shows three lines.
        holder.binding.mainText.text = listOf(item.itemName, item.barcode, item.quantity, item.storagePlace)
            .filter { !it.isNullOrEmpty() }.joinToString("\n")
        holder.binding.textViewBubbleOffline.visibility = if (item.localPrimaryKey != null) View.VISIBLE else View.GONE
    }
}
