/*
 * Forwards inbox messaging calls unchanged to InboxRemoteDataSource: fetching messaging info for a
 * user chat and requesting Wam actions. Each is a suspending remote call whose errors reach the
 * caller.
 */
package repository

import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import io.channel.desk.android.domain.model.Action
import kotlinx.serialization.json.JsonElement
import app.channel.remote.InboxRemoteDataSource

class InboxMessagingRepositoryImpl(
  private val remoteInboxMessagingDataSource: InboxRemoteDataSource,
) : ActionRepository {
  override suspend fun getInboxMessagingInfo(channelId: String, userChatId: String): InboxMessagingInfoResponse {
    return remoteInboxMessagingDataSource.getInboxMessagingInfo(channelId, userChatId)
  }

  override suspend fun sendWamAction(
    channelId: String,
    appId: String,
    userChatId: String,
    customPayload: JsonElement,
  ): Action.Wam {
    // The custom payload is passed through as raw JSON, and the remote source's custom-editor call
    // produces the Wam.
    return remoteInboxMessagingDataSource.getCustomEditorWam(channelId, appId, userChatId, customPayload)
  }

  /**
   * Unlike sendWamAction, this request takes a user id and no chat or payload.
   */
  override suspend fun sendUserWam(channelId: String, appId: String, userId: String): Action.Wam {
    return remoteInboxMessagingDataSource.getWam(channelId, appId, userId)
  }
}
