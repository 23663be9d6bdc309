/*
 * Declares suspend calls for message threads in a chat. They cover listing thread bundles by
 * namespace, following, unfollowing and hiding a thread by its root message, and loading a thread,
 * its status or its messages.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.ThreadBundlesResponse
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface ThreadApi {

  suspend fun getThreadBundles(channelId: String, namespace: String, sortOrder: String, since: String?): ThreadBundlesResponse

  suspend fun followThread(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String)

  suspend fun unfollowThread(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String)

  suspend fun hideThread(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String)

  suspend fun getThread(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
  ): ThreadResponse

  /**
   * Returns the same ThreadResponse type as getThread and is keyed by the same chat and root
   * message.
   */
  suspend fun getThreadStatus(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
  ): ThreadResponse

  /**
   * Takes since, limit and sortOrder to select messages under one root message.
   */
  suspend fun getThreadMessages(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
    since: String?,
    limit: Int,
    sortOrder: String,
  ): MessageListResponse
}
