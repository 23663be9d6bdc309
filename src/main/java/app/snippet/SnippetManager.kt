/*
 * Fronts SnippetApi for snippet hooks. Hook infos are fetched once and kept in memory. Single
 * hooks are fetched on demand. Submissions are wrapped in a SubmitSnippetRequestBody before being
 * sent. Only getSnippetHookInfos fills the cache, and only refreshSnippetHookInfos replaces it.
 */
package app.snippet

import app.snippet2.SubmitSnippetRequestBody
import app.snippet.api.SnippetApi
import app.snippet.model.SnippetHookInfo
import kotlinx.serialization.json.JsonObject

class SnippetManager(private val snippetApi: SnippetApi) {
    /**
     * Null until the first fetch; an empty list still counts as cached and skips later fetches.
     */
    private var cachedHookInfos: List<SnippetHookInfo>? = null
    private var cachedChannelId: String? = null

    suspend fun getSnippetHookInfos(channelId: String): List<SnippetHookInfo> {
        val hooks = cachedHookInfos
        if (hooks != null && cachedChannelId == channelId) {
            return hooks
        }

        val newHooks = snippetApi.fetchSnippetHookInfos(channelId).snippetHooks
        cachedHookInfos = newHooks
        cachedChannelId = channelId
        return newHooks
    }

    suspend fun fetchSnippetHook(
        channelId: String,
        userId: String,
        snippetHookId: String,
    ): JsonObject {
        return snippetApi.fetchSnippetHook(channelId, userId, snippetHookId)
    }

    /**
     * Replaces the cache unconditionally, so the next getSnippetHookInfos returns this result
     * without another call.
     */
    suspend fun refreshSnippetHookInfos(channelId: String) {
        cachedHookInfos = snippetApi.fetchSnippetHookInfos(channelId).snippetHooks
        cachedChannelId = channelId
    }

    suspend fun submitSnippetHook(
        channelId: String,
        userId: String,
        snippetHookId: String,
        componentId: String,
        rawSnippetJsonString: String,
        submit: Map<String, String>,
    ): JsonObject {
        val body = SubmitSnippetRequestBody(
            snippetHookId,
            componentId,
            rawSnippetJsonString,
            submit,
        )

        return snippetApi.submitSnippetHook(channelId, userId, snippetHookId, body.toRequestBody())
    }
}
