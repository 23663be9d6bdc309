/*
 * How images are re-encoded before they are sent: Low and Normal compress JPEG output at their
 * quality factor, Origin sends the file as it is. The setting is stored under its name, and
 * fromString reads it back, taking Normal when nothing or an unknown name is stored.
 */
package com.dordavel.channel.desk.android.model.etc

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes

enum class ImageQuality(private val qualityFactor: Int) {
    Low(50),
    Normal(80),
    Origin(100);

    val translationKey: TextRes
        get() = when (this) {
            Low -> Defaults.imageQualityText.quality.low
            Normal -> Defaults.imageQualityText.quality.normal
            Origin -> Defaults.imageQualityText.quality.original
        }

    fun getQualityFactor(): Int = qualityFactor

    companion object {
        fun fromString(value: String?): ImageQuality = entries.firstOrNull { it.name == value } ?: Normal
    }
}
