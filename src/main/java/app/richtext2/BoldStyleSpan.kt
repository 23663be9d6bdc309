/*
 * Bold style span whose cloneSpan returns a fresh, independent bold instance.
 */
package app.richtext2

import android.graphics.Typeface
import android.text.style.StyleSpan

class BoldStyleSpan : StyleSpan(Typeface.BOLD), ChatFilter {

    override fun cloneSpan(): ChatFilter = BoldStyleSpan()
}
