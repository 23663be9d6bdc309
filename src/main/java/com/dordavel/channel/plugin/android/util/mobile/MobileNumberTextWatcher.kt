/*
 * Keeps an edit field formatted as a phone number: after each change it runs the current country's
 * MobileNumberFormatter and then passes the new text to the optional listener. Before setCountry
 * is called, format leaves the text alone but still notifies.
 */
package com.dordavel.channel.plugin.android.util.mobile

import android.text.Editable
import android.text.TextWatcher

internal class MobileNumberTextWatcher(
    private val onTextChangedListener: ((String) -> Unit)? = null
) : TextWatcher {

    private var mobileNumberFormatter: MobileNumberFormatter? = null
    private var isSelfChanging: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (isSelfChanging)
            return

        format(s)
    }

    fun setCountry(countryCode: String) {
        mobileNumberFormatter = MobileNumberFormatter(countryCode)
    }

    fun format(editable: Editable?) {
        if (editable == null)
            return
        // format replaces the Editable's text, which fires afterTextChanged again, and this flag
        // makes that nested call return at once.
        isSelfChanging = true
        mobileNumberFormatter?.format(editable)
        isSelfChanging = false
        onTextChangedListener?.invoke(editable.toString())
    }
}
