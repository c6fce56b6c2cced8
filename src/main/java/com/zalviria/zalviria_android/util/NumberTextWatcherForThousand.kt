/*
 * Reformats the field after each edit. It strips the commas, groups the part before the dot by
 * thousands in US format and keeps the dot and everything after it as typed. The result is written
 * back only if it differs, with the watcher detached while it writes.
 */
package com.zalviria.zalviria_android.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Groups the whole part of the amount typed into the field by thousands ("1200.5" shows as
 * "1,200.5"); trimCommaOfString gives the plain number back.
 */
class NumberTextWatcherForThousand(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val plain = trimCommaOfString(text)
        // An empty field or a lone minus sign is left as is while a number is still being typed.
        if (plain.isEmpty() || plain == "-") return
        val dot = plain.indexOf('.')
        val whole = if (dot >= 0) plain.substring(0, dot) else plain
        // A whole part that doesn't parse leaves the text unchanged. For ".5" the whole part is
        // empty, so nothing is reformatted.
        val wholeNumber = whole.toBigDecimalOrNull() ?: return
        // Locale.US fixes the separator as a comma. For example, "12345.67" gives "12,345" plus
        // ".67", which is "12,345.67".
        val grouped = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(wholeNumber) +
                (if (dot >= 0) plain.substring(dot) else "")
        if (grouped != text) {
            // The watcher is removed while setText runs; otherwise the new text would call
            // afterTextChanged again.
            editText.removeTextChangedListener(this)
            editText.setText(grouped)
            // The caret moves to the end, since the grouped text can be longer than what was
            // typed.
            editText.setSelection(grouped.length)
            editText.addTextChangedListener(this)
        }
    }

    companion object {
        fun trimCommaOfString(string: String): String = string.replace(",", "")
    }
}
