/*
 * Colours text with the paint's link colour and keeps the target url so that cloneSpan copies
 * carry it.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.CharacterStyle

class LinkSpan(val url: String) : CharacterStyle(), ChatFilter {

    override fun cloneSpan(): ChatFilter = LinkSpan(url)

    override fun updateDrawState(tp: TextPaint) {
        tp.color = tp.linkColor
    }
}
