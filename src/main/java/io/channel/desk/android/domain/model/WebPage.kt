/*
 * Mutable serializable web page record implementing Entity; every property except id is nullable
 * and starts null, so decoding tolerates missing keys.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

@Serializable
class WebPage : Entity {
    /**
     * Starts empty until assigned or decoded.
     */
    override var id: String = ""
    var url: String? = null
    var title: String? = null
    var description: String? = null
    var videoUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var bucket: String? = null
    var previewKey: String? = null
    var logo: String? = null
    var name: String? = null
    var publisher: String? = null
}
