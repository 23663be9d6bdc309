/*
 * Robolectric tests of the main screen's shared loading after a failure. One checks that the
 * sharing policy for a failed load sends START again when a second subscriber arrives. The other
 * checks that waiting for a channel's manager ends with null once the channel load fails. Both use
 * one fake server for the whole class.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainViewModelDelegateTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun aNewSubscriberAfterAFailedLoadStartsTheLoadAgain() = runBlocking {
        // The count starts at 1, so setting it to 2 below is a new subscriber arriving while the
        // load state is Failed.
        val subscribers = MutableStateFlow(1)
        val policy = AutoRefreshingSharingStarted(MutableStateFlow(LoadState2.Failed))
        // UNDISPATCHED on Unconfined starts collecting right away, so the policy sees a count of 1
        // before the change; first() ends at the first command it emits.
        val command = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { policy.command(subscribers).first() }

        subscribers.value = 2

        // A policy that never emits makes this null after 5 s, so the test fails on the assertion
        // instead of hanging.
        assertEquals(SharingCommand.START, withTimeoutOrNull(5_000) { command.await() })
        command.cancel()
    }

    @Test
    fun waitingForTheManagerOfAChannelWhoseLoadFailsEndsWithNone() {
        DeskApp.signIn("a-mvd1")
        // A 500 with an empty object makes the channel load fail.
        server.answer("desk-api/desk/channels/c-mvd1", "{}", 500)
        // A delegate of this test's own, made as the app's component makes its shared one.
        val delegate = ReflectionHelpers.callInstanceMethod<MainViewModelDelegateImpl>(DeskApp.component, "mainViewModelDelegate")
        delegate.openChannel("c-mvd1")

        // withTimeout throws if the wait is still open after 20 s, so only an ended wait with no
        // id passes.
        assertNull(runBlocking { withTimeout(20_000) { delegate.fetchManagerId("c-mvd1") } })
        delegate.release()
    }
}
