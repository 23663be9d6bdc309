/*
 * Implements RoomEngine around LiveKit's RTCEngine with a shared string-keyed cache.
 */
package app.engine

import io.livekit.android.room.RTCEngine
import java.util.Collections
import java.util.LinkedHashMap

internal class RoomEngineImpl(private val engine: RTCEngine) : RoomEngine {

    /**
     * Single calls lock the wrapper. Iterating needs manual synchronization. LinkedHashMap keeps
     * insertion order.
     */
    private val cache: MutableMap<String, Any> = Collections.synchronizedMap(
        LinkedHashMap<String, Any>(),
    )
}
