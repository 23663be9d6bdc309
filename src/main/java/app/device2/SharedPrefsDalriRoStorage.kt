/*
 * Persists the whole review nudge state under one preference key. It maps the domain state to
 * DalriRoStateDto before encoding and maps it back after decoding. Reads and writes share one
 * Json configuration, and each save replaces the previous value instead of merging with it.
 */
package app.device2

import android.content.SharedPreferences
import app.review.DalriRoStateDto
import app.review.nudge.DalriRoState
import app.review.toDomain
import app.review.toDto
import kotlinx.serialization.json.Json

/**
 * SharedPreferences-backed implementation of DalriRoStorage.
 *
 * Stores the full [DalriRoState] as JSON in a single key.
 *
 * Graceful recovery strategy:
 * - Missing key → returns [DalriRoState.initial]
 * - Corrupted/invalid JSON → returns [DalriRoState.initial]
 */
class SharedPrefsDalriRoStorage(
    private val preferences: SharedPreferences,
) : DalriRoStorage {

    private val json =
        Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
        }

    companion object {
        const val KEY_STATE = "review_nudge.state"
    }

    override fun getState(): DalriRoState {
        val stateJson =
            preferences.getString(KEY_STATE, null)

        if (stateJson == null) {
            return DalriRoState.initial()
        }

        return try {
            val dto =
                json.decodeFromString(
                    DalriRoStateDto.serializer(),
                    stateJson,
                )
            dto.toDomain()
        } catch (e: Throwable) {
            // Corrupted or unreadable data — fall back to the initial state
            DalriRoState.initial()
        }
    }

    override fun saveState(state: DalriRoState) {
        val editor = preferences.edit()
        val dto = state.toDto()
        val jsonStr =
            json.encodeToString(
                DalriRoStateDto.serializer(),
                dto,
            )
        editor.putString(KEY_STATE, jsonStr)
        // apply updates the in-memory preferences at once, so a following getState sees the new
        // state, while the disk write happens in the background without reporting failure.
        editor.apply()
    }
}
