package com.zalviria.zalviria_android.stocktake

import android.widget.TextView

/**
 * Sets the text only if the view currently shows no text
 */
fun TextView.setTextIfNotEmpty(newTxt: String?) {
    // A null newTxt leaves the view untouched.
    newTxt?.let {
        if (this.text.isEmpty()) this.text = newTxt
    }
}
