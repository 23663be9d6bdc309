/*
 * Describes one editor section: optional header, footer and error texts around its content model,
 * plus its index and a key string.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationEditorSectionModel(
    val header: String?,
    val contentModel: ContentModel,
    val footer: String?,
    val error: String?,
    val sectionIndex: Int,
    val sectionKey: String
): Parcelable
