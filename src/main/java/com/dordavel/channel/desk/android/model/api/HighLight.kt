/*
 * Holds highlight fields decoded from JSON and exposes one combined highlighted text.
 */
package com.dordavel.channel.desk.android.model.api

import app.extensions.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HighLight {

    private var plainText: HighlightField? = null

    /**
     * The JSON key contains a dot, so it is mapped explicitly to this property.
     */
    @SerialName("files.name")
    private var filesName: HighlightField? = null

    /**
     * Uses the plain-text highlight, and passes the file-name highlight as the fallback when that
     * is null.
     */
    val highlightedText: CharSequence?
        get() = plainText?.highlightedText.orDefault(filesName?.highlightedText)

}
