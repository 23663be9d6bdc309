/*
 * Loads three languages into a LanguageAdapter and then loads one. This checks that each load
 * replaces the shown list instead of adding to it.
 */
package app.language2

import com.dordavel.channel.desk.android.model.api.Language
import languageselect.LanguageSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {

    @Test
    fun aSearchsLanguagesReplaceTheListShown() {
        // The listener does nothing, since the test only counts items.
        val adapter = LanguageAdapter(object : LanguageSelectListener {
            override fun onLanguageSelected(language: Language) = Unit
        })
        adapter.onLanguagesLoaded(listOf(Language("en", "English", "English"), Language("ko", "Korean", "한국어"), Language("ja", "Japanese", "日本語")))

        adapter.onLanguagesLoaded(listOf(Language("ko", "Korean", "한국어")))

        // If the loads appended, the count would be 4.
        assertEquals(1, adapter.itemCount)
    }
}
