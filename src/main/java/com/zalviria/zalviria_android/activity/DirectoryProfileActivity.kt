/*
 * Shows one staff member's directory profile by hosting a profile fragment inside an activity that
 * is started through newIntent. newIntent packs the staff id, a dashboard flag and a QR scan
 * result into the intent, and onCreate reads them back to build the fragment. The toolbar's up
 * arrow acts as back navigation.
 */
package com.zalviria.zalviria_android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.fragment.DirectoryProfileFragment

class DirectoryProfileActivity : BaseAppCompatActivity() {

    /**
     * Assigned only on first creation; after recreation it stays uninitialized because the
     * fragment manager restores the existing fragment instead.
     */
    private lateinit var fragment: DirectoryProfileFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_directory_profile)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Defaults to false when the extra is absent.
        val fromDashboard = intent.getBooleanExtra(EXTRA_FROM, false)
        val staffId = intent.getStringExtra(EXTRA_STAFF_ID)

        // Skipping this on recreation avoids adding a second profile fragment on top of the one
        // the fragment manager restores from saved state.
        if(staffId != null && savedInstanceState == null) {

            // newIntent always puts this extra, so the activity must be started through it.
            val qrScanResult = intent.getStringExtra(EXTRA_QR_SCAN_RESULT)!!

            fragment = DirectoryProfileFragment.newInstance(staffId, fromDashboard,qrScanResult)

            // allowStateLoss lets the commit go ahead even if state has already been saved.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.layout_directory_profile, fragment, PROFILE_FRAGMENT)
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Makes the up arrow behave exactly like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_STAFF_ID = "EXTRA_STAFF_ID"
        private const val EXTRA_FROM = "EXTRA_FROM"
        private const val EXTRA_QR_SCAN_RESULT = "EXTRA_QR_SCAN_RESULT"

        private const val PROFILE_FRAGMENT = "profileFragment"

        fun newIntent(context: Context, staffId: String, fromDashboard: Boolean, qrScanResult: String): Intent {
            val intent = Intent(context, DirectoryProfileActivity::class.java)
            intent.putExtra(EXTRA_STAFF_ID, staffId)
            intent.putExtra(EXTRA_FROM, fromDashboard)
            intent.putExtra(EXTRA_QR_SCAN_RESULT, qrScanResult)
            return intent
        }
    }
}
