/*
 * Checks that a new TranslationStrings holds its translate and translating texts as references
 * that resolve through a Context to R.string.translationTranslate and
 * R.string.translationTranslating.
 */
package app.ui.text

import android.content.Context
import com.dordavel.channel.desk.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslationStringsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun holderTextsResolveToTheirStringResources() {
        val strings = TranslationStrings()

        // Comparing with context.getString ties each check to the resource rather than to its
        // wording.
        assertEquals(context.getString(R.string.translationTranslate), strings.translate.resolveString(context))
        assertEquals(context.getString(R.string.translationTranslating), strings.translating.resolveString(context))
    }
}
