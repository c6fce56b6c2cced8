/*
 * Hosts a DirectoryOrganizationChartFragment for one staff member. newIntent stores the staff id
 * as an extra, and onCreate passes it to the fragment, which is added under a fixed tag into the
 * layout container. The up arrow in the action bar acts as back.
 */
package com.zalviria.zalviria_android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.fragment.DirectoryOrganizationChartFragment

class DirectoryOrganizationChartActivity : BaseAppCompatActivity() {

    private lateinit var fragment: DirectoryOrganizationChartFragment

    companion object {
        private const val ORGANIZATION_CHART_FRAGMENT = "organizationChartFragment"
        private const val EXTRA_STAFF_ID = "EXTRA_STAFF_ID"

        fun newIntent(context: Context, staffId: String) : Intent {
            return Intent(context, DirectoryOrganizationChartActivity::class.java).apply {
                putExtra(EXTRA_STAFF_ID,staffId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_directory_organization_chart)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        val staffId = intent.getStringExtra(EXTRA_STAFF_ID)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier one, and adding it again would stack a second copy. Without a staff
        // id nothing is added.
        if (staffId != null && savedInstanceState == null) {
            fragment = DirectoryOrganizationChartFragment.newInstance(staffId)
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_directory_organization_chart,fragment,ORGANIZATION_CHART_FRAGMENT)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
