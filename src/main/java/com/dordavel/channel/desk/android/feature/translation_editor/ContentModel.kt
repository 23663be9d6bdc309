/*
 * Describes a section's content. TextField is the only case of the sealed class, so a when over it
 * needs no else branch.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ContentModel: Parcelable {

    @Parcelize
    data class TextField(
        val value: String,
        val placeholder: String,
        val required: Boolean,
        val maxLines: Int,
        val isSingleLine: Boolean
    ): ContentModel()
}
