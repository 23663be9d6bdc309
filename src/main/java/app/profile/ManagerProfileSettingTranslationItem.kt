/*
 * Holds one language's translation with its validation messages; hasError is true when either the
 * name or the description message is non-null.
 */
package app.profile

import com.dordavel.channel.desk.android.model.api.Language

import io.channel.desk.android.domain.model.NameDesc

data class ManagerProfileSettingTranslationItem(
    val language: Language,
    val nameErrorMessage: String?,
    val descriptionErrorMessage: String?,
    val nameDesc: NameDesc?
) {
    val hasError: Boolean get() = nameErrorMessage != null || descriptionErrorMessage != null
}
