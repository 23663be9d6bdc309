/*
 * The setting state is either Loading or Idle. Idle carries the edited values, their initial
 * copies for change detection, per-field errors, the save flag and a lookup map from language code
 * to language. asIdle returns null while loading, so callers act only on loaded data.
 */
package app.channelprofile

import com.dordavel.channel.desk.android.model.api.Language
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

sealed interface ZenmeZoState {

    fun asIdle(): Idle? {
        return when (this) {
            Loading -> null
            is Idle -> this
        }
    }

    data object Loading: ZenmeZoState

    data class Idle(
        val name: String,
        val description: String,
        val translations: ImmutableList<ZenmeZoTranslationItem>,
        val nameError: String?,
        val descriptionError: String?,
        val isSaveLoading: Boolean,
        val initialName: String,
        val initialDescription: String,
        val initialTranslations: ImmutableList<ZenmeZoTranslationItem>,
        val focusTranslationItemIndex: Int?,
        val availableLanguageMap: ImmutableMap<String, Language>,
    ): ZenmeZoState {
        /**
         * Computed once when the state is built. It is false while saving; otherwise it is true if
         * the name, the description or the translation list differs from its initial value.
         */
        val changed = isSaveLoading.not() && (name != initialName || description != initialDescription || translations != initialTranslations)

        /**
         * Only translations that have a nameDesc and a non-null language code contribute, in list
         * order.
         */
        val languageCodes: List<String> by lazy {
            translations
                .filter { it.nameDesc != null }
                .mapNotNull { it.language.code }
        }

        fun getLanguageByCode(languageCode: String) = availableLanguageMap[languageCode]
    }
}
