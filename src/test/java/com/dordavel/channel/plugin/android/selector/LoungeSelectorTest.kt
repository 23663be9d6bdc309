/*
 * Checks that LoungeSelector.bindFetchEvent calls its callback when the shared socket state turns
 * READY, does not call it at bind time, and stops calling it after unbind.
 */
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import io.channel.plugin.android.store.SocketStore
import org.junit.Assert.assertEquals
import org.junit.Test

class LoungeSelectorTest {

    @Test
    fun fetchEventFiresWhenTheSocketBecomesReadyAndStopsAfterUnbind() {
        val socket = SocketStore.get().socketState
        // Starting from a non-ready state makes the READY set below the only one the binder sees.
        socket.set(SocketStatus.DISCONNECTED)
        var fetches = 0

        val binder = LoungeSelector.bindFetchEvent { fetches++ }
        assertEquals(0, fetches)

        socket.set(SocketStatus.READY)
        assertEquals(1, fetches)

        binder.unbind()
        socket.set(SocketStatus.ERROR)
        socket.set(SocketStatus.READY)
        assertEquals(1, fetches)
        // Resets the shared SocketStore state so that later tests start disconnected.
        socket.set(SocketStatus.DISCONNECTED)
    }
}
