/*
 * JSONObject helper that returns null for absent keys instead of throwing.
 */
package app.socket.event

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.getStringOrNull(key: String): String? {
    return if (has(key)) getString(key) else null
}
