/*
 * Checks that MessageParserUtils.parseText turns a link tag into a LinkSpan over its inner text,
 * and that it unescapes &dollar; in the link's value attribute.
 */
package com.dordavel.channel.plugin.android.util.message

import android.text.Spanned
import io.channel.plugin.android.util.MessageParserUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MessageParserTest {

    /** An escaped dollar sign in a link's value becomes a plain "$" in the link's target. */
    @Test
    fun dollarEscapeInLinkValueBecomesDollarSign() {
        val text = MessageParserUtils.parseText("""<link type="url" value="https://a.io/?p=&dollar;5">pay</link>""") as Spanned

        assertEquals("pay", text.toString())
        // single() fails unless exactly one LinkSpan covers the parsed text.
        val span = text.getSpans(0, text.length, LinkSpan::class.java).single()
        // The escaped \$ is a literal dollar sign, so the expected target ends in ?p=$5.
        assertEquals("https://a.io/?p=\$5", ReflectionHelpers.getField<String>(span, "linkText"))
    }
}
