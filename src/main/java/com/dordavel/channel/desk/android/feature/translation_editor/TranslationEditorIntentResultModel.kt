/*
 * Carries the editor's result: the language code, its localized name and the edited sections, as a
 * Parcelable.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationEditorIntentResultModel(
    val languageCode: String?,
    val languageLocalizedName: String?,
    val sections: ImmutableList<TranslationEditorSectionModel>
): Parcelable
