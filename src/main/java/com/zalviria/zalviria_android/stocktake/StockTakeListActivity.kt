package com.zalviria.zalviria_android.stocktake

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalviria.networklib.models.WWWStockTake
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.BaseToolbarActivity
import com.zalviria.zalviria_android.databinding.ContentStockTakeListBinding
import com.zalviria.zalviria_android.databinding.StockItemCardBinding
import com.zalviria.zalviria_android.util.ItemClickSupport
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

/**
 * The stock takes, as the server lists them, filtered by the search text (number, location or
 * notes). A tap opens one in [StockTakeDetailActivity]; the add action starts a new one in
 * [NewStockTakingActivity]. The list is fetched again on every resume.
 */
class StockTakeListActivity : BaseToolbarActivity() {

    private lateinit var content: ContentStockTakeListBinding
    /**
     * The full list as the server sent it. The search filters from here.
     */
    private val stockTakes = ArrayList<WWWStockTake>()
    /**
     * The filtered list. The adapter and the click handler both index into this one.
     */
    private val shown = ArrayList<WWWStockTake>()
    private val adapter = StockTakeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_take_list)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ITEM_STOCK_TAKE)

        content = ContentStockTakeListBinding.bind(findViewById<View>(R.id.content)!!)
        content.stockTakeList.layoutManager = LinearLayoutManager(this)
        content.stockTakeList.adapter = adapter
        ItemClickSupport.addTo(content.stockTakeList).setOnItemClickListener { _, position, _ ->
            val intent = Intent(this, StockTakeDetailActivity::class.java)
            // The position is taken in shown, not stockTakes, because the adapter displays shown.
            intent.putExtra(StockTakeDetailActivity.CURRENT_STOCK_TAKE, shown[position])
            startActivity(intent)
        }
        content.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets the search view handle submit itself. Filtering already happens
            // on every change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText ?: "")
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        showLoadingDialogue()
        // A stock take just created appears on return from NewStockTakingActivity. On failure only
        // the dialog closes and the previous list stays.
        ZalviriaWebService.manager(this).getStockTakeList().subscribe({ list ->
            hideLoadingDialog()
            stockTakes.clear()
            stockTakes.addAll(list)
            // Reapplies the current query so the filter survives a refresh.
            filter(content.searchView.query.toString())
        }, { hideLoadingDialog() })
    }

    fun filter(text: String) {
        shown.clear()
        shown.addAll(stockTakes.filter { stockTake ->
            text.isEmpty() || listOf(stockTake.stockTakeSn, stockTake.rangeName, stockTake.notes).any { it?.contains(text, true) == true }
        })
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                startActivity(Intent(this, NewStockTakingActivity::class.java))
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** One card a stock take: its number and location, then its date and state. */
    private inner class StockTakeAdapter : RecyclerView.Adapter<StockTakeAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: StockItemCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(StockItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val stockTake = shown[position]
            holder.binding.mainText.text = "${stockTake.stockTakeSn} - ${stockTake.rangeName}"
            // Only state "1" adds the completed line. Any other state shows just the date.
            holder.binding.detailText.text = if (stockTake.checkStatus == "1")
                "${stockTake.checkDate}\n${getString(R.string.stocktake_status_complete)}" else stockTake.checkDate
        }
    }
}
