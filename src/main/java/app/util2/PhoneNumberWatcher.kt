/*
 * Reformats edited phone-number text in place and then reports the resulting string to an optional
 * listener. Until setCountryCode creates a formatter, text is reported without formatting.
 */
package app.util2

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberWatcher(private val onTextChangedListener: ((String) -> Unit)? = null) : TextWatcher {
    private var formatter: PhoneNumberFormatter? = null
    private var isInternalChange = false


    fun dispatchTextChanged(editable: Editable?) {
        editable?.let {
            // The flag makes afterTextChanged ignore the edits the formatter makes to the same
            // Editable, which prevents recursive dispatch.
            isInternalChange = true
            formatter?.applyFormatting(it)
            isInternalChange = false

            // The listener receives the text after formatting.
            onTextChangedListener?.invoke(editable.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (isInternalChange) return
        dispatchTextChanged(s)
    }

    fun setCountryCode(countryCode: String) {
        formatter = PhoneNumberFormatter(countryCode)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
