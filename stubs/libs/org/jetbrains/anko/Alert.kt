// Stand-in for Anko's alert dialog helper (org.jetbrains.anko, not on Maven Central):
// Context.alert(message, title) { positiveButton(textRes) { } }.show(), built on
// android.app.AlertDialog.Builder.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertBuilder(ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    internal fun message(message: CharSequence, title: CharSequence?) {
        builder.setMessage(message)
        if (title != null) builder.setTitle(title)
    }

    fun positiveButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

/**
 * Title and init must always be passed here, unlike Anko's alert, where both default to null.
 */
fun Context.alert(message: CharSequence, title: CharSequence?, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this).apply {
        message(message, title)
        init()
    }
