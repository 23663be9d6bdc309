/*
 * Turns a snippet submission into a JSON request body. The body holds the hook and component ids,
 * the snippet as an object and the submitted key-value pairs.
 */
package app.snippet2

import i11.c0_2
import i11.x_2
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
    fun toRequestBody(): c0_2 {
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
        // Passes the serialized JSON text, together with the value x_2.e.b gives for the JSON
        // UTF-8 content-type string, to c0_2.a.e.
        return c0_2.a.e(
            json.toString(),
            x_2.e.b("application/json; charset=utf-8")
        )
    }
}
