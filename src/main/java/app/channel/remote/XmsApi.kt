/*
 * Declares two suspend calls: fetching a channel's XMS sender profile, and previewing an XMS
 * message for one user chat from a request body.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.XmsPreviewRequestBody
import com.dordavel.channel.desk.android.model.response.XmsPreviewResponse
import com.dordavel.channel.desk.android.model.response.XmsSenderProfileResponse

interface XmsApi {
  suspend fun fetchSenderProfile(channelId: String): XmsSenderProfileResponse
  suspend fun previewXms(channelId: String, userChatId: String, body: XmsPreviewRequestBody): XmsPreviewResponse
}
