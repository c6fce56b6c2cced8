/*
 * When a scan-launched staff lookup returns no record, OK sends a local "qrscanevent" broadcast
 * and finishes the host activity. Cancel does nothing.
 */
package com.zalviria.zalviria_android.fragment

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalviria.zalviria_android.util.DialogNotificationListener

class StaffProfileDialogListener(val fragment: DirectoryProfileFragment) : DialogNotificationListener {
    override fun onCancel() {

    }

    override fun onOk() {
        LocalBroadcastManager.getInstance(fragment.context!!).sendBroadcast(Intent("qrscanevent"))
        fragment.activity?.finish()
    }
}
