/*
 * Implements XmsApi by forwarding each call unchanged to the desk API. Sender profiles are fetched
 * per channel, and previews go to the user-chat preview call along with the given body.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.request_body.XmsPreviewRequestBody
import com.dordavel.channel.desk.android.model.response.XmsPreviewResponse
import com.dordavel.channel.desk.android.model.response.XmsSenderProfileResponse

class XmsRemoteDataSourceImpl(
  private val channelApi: DeskApi,
) : XmsApi {

  override suspend fun fetchSenderProfile(channelId: String): XmsSenderProfileResponse {
    return this.channelApi.getXmsSenderProfile(channelId)
  }

  override suspend fun previewXms(
    channelId: String, userChatId: String, body: XmsPreviewRequestBody
  ): XmsPreviewResponse {
    return this.channelApi.previewXmsUserChat(channelId, userChatId, body)
  }
}
