/*
 * Defines three user-call pages, each pairing a position with per-language images and translated
 * title and description text. Pages are looked up by position with wraparound, and images by
 * language code.
 */
package usercall.state

import androidx.compose.runtime.Composable
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import java.util.Locale

/**
 * The indexes must cover 0 until entries.size once each, because findByIndex matches them against
 * a remainder in that range.
 */
enum class UserCallPageState(
    val index: Int,
    private val koreanImageResId: Int,
    private val japaneseImageResId: Int,
    private val englishImageResId: Int,
) {
    First(
        index = 0,
        koreanImageResId = Drawables.user_call_first_korean,
        japaneseImageResId = Drawables.user_call_first_japanese,
        englishImageResId = Drawables.user_call_first_english
    ) {
        override val descriptionKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().firstPage().descriptionKey())
        override val titleKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().firstPage().titleKey())
    },
    Second(
        index = 1,
        koreanImageResId = Drawables.user_call_second_korean,
        japaneseImageResId = Drawables.user_call_second_japanese,
        englishImageResId = Drawables.user_call_second_english
    ) {
        override val descriptionKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().secondPage().descriptionKey())
        override val titleKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().secondPage().titleKey())
    },
    Third(
        index = 2,
        koreanImageResId = Drawables.user_call_third_korean,
        japaneseImageResId = Drawables.user_call_third_japanese,
        englishImageResId = Drawables.user_call_third_english
    ) {
        override val descriptionKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().thirdPage().descriptionKey())
        override val titleKey: String
            @Composable get() = translate(Defaults.getDefaultAr2().userCall().pages().thirdPage().titleKey())
    };

    /**
     * Both texts are composable getters that can be read only inside composition, and each entry
     * translates its own page's keys.
     */
    abstract val descriptionKey: String
        @Composable get
    abstract val titleKey: String
        @Composable get

    /**
     * Matching is exact on the language code: "ko" picks Korean, "ja" picks Japanese, and anything
     * else, such as "fr" or "ko-KR", gets English.
     */
    fun getImageResId(language: String): Int {
        return when (language) {
            Locale.KOREAN.language -> koreanImageResId
            Locale.JAPANESE.language -> japaneseImageResId
            else -> englishImageResId
        }
    }

    companion object {
        fun findByIndex(index: Int): UserCallPageState {
            // The index wraps modulo 3, so 4 gives 1 (Second) and 5 gives 2 (Third). A negative
            // index that is not divisible by 3 leaves a negative remainder such as -1, so no entry
            // matches and first throws NoSuchElementException.
            return entries.first { it.index == index % entries.size }
        }
    }
}
