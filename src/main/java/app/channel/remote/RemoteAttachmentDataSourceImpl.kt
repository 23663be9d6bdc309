/*
 * Uploads local attachments for a manager or for a chat. Each upload first compresses the
 * attachment at the requested image quality, wraps the compressed copy in a request body and posts
 * it through the chat API, which returns the remote attachment. The two variants that report
 * progress run inside coroutineScope and pass each progress value to reportProgress, which
 * launches the callback as a child of that scope. The variant without progress skips both of these
 * steps.
 */
package app.channel.remote

import android.content.Context
import app.network5.ChatApi
import app.util2.ImageAttachments
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import playback.tracker.AttachmentRequestBody

class RemoteAttachmentDataSourceImpl(
  private val context: Context,
  private val mediaApi: ChatApi,
) : AttachmentDataSource {

  override suspend fun uploadManagerAttachment(
    channelId: String,
    managerId: String,
    localAttachment: LocalAttachment,
    imageQuality: ImageQuality,
    onProgress: suspend (percent: Int) -> Unit,
  ): RemoteAttachment {
    // coroutineScope returns only after every progress callback launched inside it has finished,
    // and a callback that throws cancels the upload and rethrows.
    return coroutineScope {
      val compressedAttachment = ImageAttachments.compressImageAttachment(localAttachment, imageQuality)

      val attachmentReqBody = AttachmentRequestBody(
        context,
        compressedAttachment,
        null,
      ) {
        reportProgress(
          scope = this,
          onProgress = onProgress,
          progress = it.toInt(),
        )
      }
      // A null attachment name is sent as an empty string here, while the chat upload passes the
      // name unchanged.
      mediaApi.uploadManagerFile(channelId, managerId, compressedAttachment.name.orEmpty(), attachmentReqBody)
    }
  }

  override suspend fun uploadChatAttachment(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    localAttachment: LocalAttachment,
    imageQuality: ImageQuality,
    onProgress: suspend (percent: Int) -> Unit,
  ): RemoteAttachment {
    return coroutineScope {
      val compressedAttachment = ImageAttachments.compressImageAttachment(localAttachment, imageQuality)

      val attachmentReqBody = AttachmentRequestBody(
        context,
        compressedAttachment,
        null,
      ) {
        reportProgress(
          scope = this,
          onProgress = onProgress,
          progress = it.toInt(),
        )
      }

      mediaApi.uploadAttachment(
        channelId,
        chatType.toUrl(),
        chatId,
        compressedAttachment.name,
        attachmentReqBody,
      )
    }
  }

  /**
   * Builds the request body without a progress callback and awaits the upload in the caller's
   * coroutine, so no child coroutines are started.
   */
  override suspend fun uploadChatAttachmentWithoutProgress(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    localAttachment: LocalAttachment,
    imageQuality: ImageQuality,
  ): RemoteAttachment {
    val compressedAttachment = ImageAttachments.compressImageAttachment(localAttachment, imageQuality)

    val attachmentReqBody = AttachmentRequestBody(
      context,
      compressedAttachment,
      null
    )

    return mediaApi.uploadAttachment(channelId, chatType.toUrl(), chatId, compressedAttachment.name, attachmentReqBody)
  }

  // Progress is reported in a separate coroutine so the upload is not blocked by the callback
  private fun reportProgress(scope: CoroutineScope, onProgress: suspend (percent: Int) -> Unit, progress: Int) {
    // Each call starts a new child of the given scope, so one upload can queue many callbacks, and
    // the enclosing coroutineScope still waits for all of them.
    scope.launch {
      onProgress(progress)
    }
  }
}
