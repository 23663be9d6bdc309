/*
 * Pairs a remote attachment with its width, height and duration, and hands every Attachment member
 * to file.
 */
package app.chat.messages

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment

data class VideoFile(
    override val file: RemoteAttachment,
    override val width: Int,
    override val height: Int,
    val duration: Double,
) : Dimensions, Attachment by file
