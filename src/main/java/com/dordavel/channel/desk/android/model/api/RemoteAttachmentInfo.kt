/*
 * A serializable clip entry that carries its creation time, message id, writer and attached file,
 * with private setters so values are filled in by deserialization.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.entity.ClipEntity
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

@Serializable
class RemoteAttachmentInfo : ClipEntity {
    override var createdAt: Long? = null
        private set

    override var messageId: String? = null
        private set

    override var writer: Writer? = null
        private set

    /**
     * Decoding of the attachment is delegated to RemoteAttachmentDeserializer rather than the
     * generated serializer.
     */
    @Serializable(with = RemoteAttachmentDeserializer::class)
    val file: RemoteAttachment? = null
}
