/*
 * Serializable clip entity that carries a web page along with the creation time, message id and
 * writer that ClipEntity requires.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.entity.ClipEntity
import io.channel.desk.android.domain.model.WebPage
import kotlinx.serialization.Serializable

@Serializable
class WebPageInfo : ClipEntity {
    /**
     * Private setters keep these fields read-only outside the class.
     */
    override var createdAt: Long? = null
        private set
    override var messageId: String? = null
        private set
    override var writer: Writer? = null
        private set
    var webPage: WebPage? = null
        private set
}
