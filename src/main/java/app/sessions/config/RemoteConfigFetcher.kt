/*
 * Declares a suspending session-config fetch that reports either a JSON object or an error string
 * through callbacks.
 */
package app.sessions.config

import org.json.JSONObject

/**
 * Interface for fetching remote config.
 */
interface RemoteConfigFetcher {
    suspend fun fetchSessionConfig(
        headerOptions: Map<String, String>,
        onSuccess: suspend (config: JSONObject) -> Unit,
        onFailure: suspend (error: String) -> Unit,
    )
}
