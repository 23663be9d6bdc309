/*
 * Checks that toIrNode turns a SpannableString with bold spans into an IR tree whose plain text
 * keeps every character and line break in place.
 */
package app.spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import io.channel.desk.android.domain.model.ir.visitor.plainText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannedIrConverterTest {

    @Test
    fun movesLineBreaksOutOfBoldTextThatHoldsOnlyBreaks() {
        val text = SpannableString("x\nhi\n\ny\n\nz")
        // The first span covers "\nhi\n\n", from 1 to 6. This second span covers "\n\n" alone,
        // from 7 to 9, which is the bold that holds only breaks.
        text.setSpan(StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Losing or doubling any break would change this string.
        assertEquals("x\nhi\n\ny\n\nz", text.toIrNode().plainText('-'))
    }
}
