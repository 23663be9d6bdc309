/*
 * Checks that the descriptions of WatchType.Default and WatchType.All resolve through the expected
 * translation keys. Each key is resolved on the same context for comparison, so the actual wording
 * does not matter.
 */
package com.dordavel.channel.desk.android.enumerate

import android.content.Context
import app.ui.text.TextRes
import app.ui.text.resolveString
import io.channel.desk.android.domain.enumerate.WatchType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchTypeExtensionTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun descriptionsResolveThroughTheirTranslationKeys() {
        val default: TextRes = WatchType.Default.watchTypeDescriptionTranslationKey
        val all: TextRes = WatchType.All.watchTypeDescriptionTranslationKey

        assertEquals(resolveString("watchTypes.default.description.text", context), default.resolveString(context))
        // All's description uses watchTypes.all.text, without the description suffix that
        // Default's key has.
        assertEquals(resolveString("watchTypes.all.text", context), all.resolveString(context))
    }
}
