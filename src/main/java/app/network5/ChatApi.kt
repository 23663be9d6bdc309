/*
 * The Retrofit interface of the media host, which ApiServiceFactory.createRetrofitService builds:
 * file and avatar uploads, and the crawl of a web page a message links to. Like DeskApi, its paths
 * follow the /desk prefix of the other APIs and name the ids they carry.
 */
package app.network5

import com.dordavel.channel.desk.android.model.api.Avatar
import io.channel.desk.android.domain.model.RemoteAttachment
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * The page's preview as JSON text, or no body when the page gives none.
     */
    @GET("desk/channels/{channelId}/web-page")
    suspend fun fetchWebPage(
        @Path("channelId") channelId: String,
        @Query("url") url: String,
    ): ResponseBody?

    @Multipart
    @POST("desk/account/avatar")
    suspend fun uploadManagerAvatar(
        @Part file: MultipartBody.Part,
        @Part("channelId") channelId: RequestBody,
    ): Avatar

    @POST("desk/channels/{channelId}/avatar")
    suspend fun uploadAvatar(
        @Path("channelId") channelId: String,
        @Query("name") name: String,
        @Body body: RequestBody,
    ): Avatar

    @POST("desk/channels/{channelId}/managers/{managerId}/files")
    suspend fun uploadManagerFile(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Query("name") name: String,
        @Body body: RequestBody,
    ): RemoteAttachment

    @POST("desk/channels/{channelId}/{chatType}/{chatId}/files")
    suspend fun uploadAttachment(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Query("name") name: String?,
        @Body body: RequestBody,
    ): RemoteAttachment
}
