/*
 * Holds what the translation editor is opened with: the language being edited, the codes already
 * in use, an optional navigation title and the editable sections. Parcelize makes it writable to a
 * Parcel.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationEditorIntentModel(
    /**
     * Language code of the translate.
     */
    val languageCode: String?,
    /**
     * language's localized name.
     */
    val languageLocalizedName: String?,
    val usedLanguageCodes: ImmutableList<String>,
    val navigationTitle: String?,
    val sections: ImmutableList<TranslationEditorSectionModel>
): Parcelable
