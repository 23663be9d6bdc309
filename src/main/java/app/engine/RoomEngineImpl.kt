/*
 * Implements RoomEngine around an f_2 engine with a shared string-keyed cache.
 */
package app.engine

import io.livekit.android.room.f_2
import java.util.Collections
import java.util.LinkedHashMap

internal class RoomEngineImpl(private val engine: f_2) : RoomEngine {

    /**
     * Single calls lock the wrapper. Iterating needs manual synchronization. LinkedHashMap keeps
     * insertion order.
     */
    private val cache: MutableMap<String, Any> = Collections.synchronizedMap(
        LinkedHashMap<String, Any>(),
    )
}
