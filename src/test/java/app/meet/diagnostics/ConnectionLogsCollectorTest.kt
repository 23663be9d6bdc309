/*
 * Checks that ConnectionLogsCollector, once invoked, reports the room's connection state to the
 * mediator's MeetLogger. A Room and a CyneTixMediator are allocated without running constructors.
 * They are then given only a state delegate, an event bus and a logger through reflection. The
 * collector runs in a child coroutine until something is logged, and is then cancelled.
 */
package app.meet.diagnostics

import io.livekit.android.events.BroadcastEventBus
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.util.MutableStateFlowDelegate
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionLogsCollectorTest {

    // A bare LiveKit Room holding only its state and event bus, and a mediator holding only its
    // logger: live ones can't run here.
    @Test
    fun aConnectedRoomHasItsConnectionStateLogged() {
        // allocateInstance creates an object without calling any constructor, so each field holds
        // its default until set by reflection below.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val room = allocate.invoke(unsafe, Room::class.java) as Room
        // state$delegate is the backing field Kotlin generates for a delegated property. The
        // delegate wraps a flow that already holds CONNECTED, with null for its second argument.
        Room::class.java.getDeclaredField("state\$delegate").apply { isAccessible = true }
            .set(room, MutableStateFlowDelegate::class.java.getConstructor(MutableStateFlow::class.java, Function2::class.java).newInstance(MutableStateFlow(Room.State.CONNECTED), null))
        // A plain BroadcastEventBus, so the room has an event stream that emits nothing.
        Room::class.java.getDeclaredField("events").apply { isAccessible = true }.set(room, BroadcastEventBus<RoomEvent>())
        val logged = mutableListOf<String?>()
        // The proxy records the argument of each logConnectionState call and returns Unit for
        // every method.
        val logger = Proxy.newProxyInstance(MeetLogger::class.java.classLoader, arrayOf(MeetLogger::class.java)) { _, method, args ->
            if (method.name == "logConnectionState") logged += args[0] as String?
            Unit
        } as MeetLogger
        val mediator = allocate.invoke(unsafe, CyneTixMediator::class.java) as CyneTixMediator
        CyneTixMediator::class.java.getDeclaredField("meetLogger").apply { isAccessible = true }.set(mediator, logger)

        runBlocking {
            val collecting = launch { ConnectionLogsCollector(room, mediator)() }
            // Polls every 10 ms. If nothing is logged within 5000 ms, withTimeout throws and the
            // test fails. runBlocking waits for its children, so the collector has to be cancelled
            // for runBlocking to return.
            withTimeout(5_000) { while (logged.isEmpty()) delay(10) }
            collecting.cancel()
        }

        // Exactly one entry, so CONNECTED was logged once, as the text connected.
        assertEquals(listOf("connected"), logged)
    }
}
