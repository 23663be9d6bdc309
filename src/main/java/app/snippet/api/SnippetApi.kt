/*
 * The snippet hook endpoints that SnippetManager calls: the channel's hook list, one hook's
 * snippet for a user, and a component submission.
 */
package app.snippet.api

import app.snippet2.SnippetHooksResponse
import kotlinx.serialization.json.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SnippetApi {
    @GET("desk/channels/{channelId}/snippet-hooks")
    suspend fun fetchSnippetHookInfos(@Path("channelId") channelId: String): SnippetHooksResponse

    @GET("desk/channels/{channelId}/users/{userId}/snippet-hooks/{snippetHookId}")
    suspend fun fetchSnippetHook(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Path("snippetHookId") snippetHookId: String,
    ): JsonObject

    @POST("desk/channels/{channelId}/users/{userId}/snippet-hooks/{snippetHookId}/submit")
    suspend fun submitSnippetHook(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Path("snippetHookId") snippetHookId: String,
        @Body body: RequestBody,
    ): JsonObject
}
