/*
 * Models the profile editor as either Loading or Idle; Idle carries the edited values beside their
 * initial copies, so change detection is a plain comparison, and asIdle lets callers act only once
 * data exists.
 */
package app.profile

import com.dordavel.channel.desk.android.model.api.Language

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

internal sealed interface EditorState {
    data object Loading : EditorState

    data class Idle(
        val name: String,
        val description: String,
        val translations: ImmutableList<ManagerProfileSettingTranslationItem>,
        val nameError: String?,
        val descriptionError: String?,
        val isSaveLoading: Boolean,
        val initialName: String,
        val initialDescription: String,
        val initialTranslations: ImmutableList<ManagerProfileSettingTranslationItem>,
        val focusTranslationItemIndex: Int?,
        val availableLanguageMap: ImmutableMap<String, Language>
    ) : EditorState {
        /**
         * Computed once at construction; it stays false while a save runs even if fields differ,
         * and the translation lists compare element by element.
         */
        val isChanged: Boolean = !isSaveLoading &&
                (name != initialName || description != initialDescription || translations != initialTranslations)

        // Codes of languages whose translation already has a name/description.
        val usedLanguageCodes: List<String> by lazy {
            // Evaluated once on first read, which is valid because Idle is immutable; entries with
            // a null nameDesc or a null language code are dropped.
            translations
                .filter { it.nameDesc != null }
                .mapNotNull { it.language.code }
        }

        /**
         * Returns null for any code absent from availableLanguageMap.
         */
        fun findLanguage(languageCode: String): Language? = availableLanguageMap[languageCode]
    }

    fun asIdle(): Idle? = when (this) {
        Loading -> null
        is Idle -> this
    }
}
