/*
 * Turns a snippet submission into a JSON request body. The body holds the hook and component ids,
 * the snippet as an object and the submitted key-value pairs.
 */
package app.snippet2

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

data class SubmitSnippetRequestBody internal constructor(
    val snippetHookId: String,
    val componentId: String,
    val rawSnippetJsonString: String,
    val submit: Map<String, String>,
) {
    fun toRequestBody(): RequestBody {
        val json = buildJsonObject {
            put("snippetHookId", snippetHookId)
            put("componentId", componentId)
            // The raw snippet is embedded as a parsed JSON object, not as a string
            put("snippet", Json.parseToJsonElement(rawSnippetJsonString).jsonObject)
            put(
                "submit",
                buildJsonObject {
                    submit.forEach { (key, value) -> put(key, value) }
                }
            )
        }
        // Passes the serialized JSON text, together with the value toMediaTypeOrNull gives for the JSON
        // UTF-8 content-type string, to toRequestBody.
        return json.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }
}
