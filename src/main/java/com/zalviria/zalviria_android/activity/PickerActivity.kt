/*
 * Lets the user choose one Pickable from a list passed in the intent and returns it to the caller
 * as an activity result. newIntent packs the items, and onCreate hands them to a picker fragment
 * whose selection handler sets RESULT_OK with the picked item and finishes. The toolbar's search
 * view forwards each text change to the fragment's filter. The fragment must be initialized before
 * the menu's search listener fires.
 */
package com.zalviria.zalviria_android.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.fragment.app.commit
import com.zalviria.networklib.models.Pickable
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.fragment.PickerFragment

class PickerActivity : BaseAppCompatActivity() {

    private lateinit var searchView: SearchView
    private lateinit var fragment: PickerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker)
        // Requests that the options menu be rebuilt, which runs onCreateOptionsMenu and so
        // installs the search view.
        invalidateOptionsMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val itemList = intent.getParcelableArrayListExtra<Pickable>(EXTRA_ITEMS)

        // Without the items extra no fragment is created or attached.
        itemList?.let {
            // After recreation the fragment manager has already restored the fragment, so it is
            // reused rather than recreated.
            val existing = supportFragmentManager.findFragmentByTag(PICKER_FRAGMENT) as? PickerFragment
            fragment = existing ?: PickerFragment.newInstance(itemList)
            // Reassigned on every creation, since a restored fragment comes back without this
            // handler.
            fragment.successSelectedHandler = {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_PICKED_ITEM, it))
                finish()
            }
            if (existing == null) {
                supportFragmentManager.commit(allowStateLoss = true) {
                    add(R.id.layout_directory_profile, fragment, PICKER_FRAGMENT)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_picker, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val menuItem: MenuItem = menu.findItem(R.id.action_search)
        searchView = menuItem.actionView as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // The hint text is fixed rather than taken from resources.
        searchView.queryHint = "Name"
        // Removes the default width cap so the search field can span the toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        // Shows the search field already expanded instead of as an icon.
        searchView.isIconified = false
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submission handling to the SearchView itself; filtering
                // happens on every change instead.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                fragment.filter(s)
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"
        /**
         * Callers read the picked item from the result intent under this key.
         */
        const val EXTRA_PICKED_ITEM = "EXTRA_PICKED_ITEM"

        private const val PICKER_FRAGMENT = "PICKER_FRAGMENT"

        /**
         * Request code for callers that start this activity for a result.
         */
        const val REQUEST_PICKED_ITEM = 1509

        fun newIntent(context: Context, items: List<Pickable>): Intent {
            // The items are copied into an ArrayList so that a list of any type can be stored as
            // an intent extra.
            val itemList: ArrayList<Pickable> = ArrayList()
            itemList.addAll(items)

            val intent = Intent(context, PickerActivity::class.java)
            intent.putExtra(EXTRA_ITEMS, itemList)
            return intent
        }
    }


}
