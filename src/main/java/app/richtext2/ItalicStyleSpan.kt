/*
 * Italic style span whose cloneSpan returns a fresh, independent italic instance.
 */
package app.richtext2

import android.graphics.Typeface
import android.text.style.StyleSpan

class ItalicStyleSpan : StyleSpan(Typeface.ITALIC), ChatFilter {

    override fun cloneSpan(): ChatFilter = ItalicStyleSpan()
}
