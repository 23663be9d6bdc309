package com.dordavel.channel.desk.android.feature.meet

import app.meet.model.ChannelMeet
import app.meet.model.LiveMeetBundle
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetPresenter
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import io.livekit.android.events.BroadcastEventBus
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.runBlocking
import meet.usecase.MeetEndUseCase
import meet.usecase.MeetStartUseCase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MeetViewModelTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private val service = Robolectric.buildService(DeskMeetService::class.java).get()

    @After
    fun cameraOff() = service.setSpeakerEnabled(false)

    @Test
    fun aCameraTurnedOnShowsAsOnAndNotAsAScreenShare() {
        val meet = DeskApp.viewModel<MeetViewModel>()

        // What the meet's presenter tells the service once the camera is on.
        service.setSpeakerEnabled(true)

        assertTrue(meet.cameraEnabled.value)
        assertFalse(meet.screenSharing.value)
    }

    // The hold button's and the held banner's requests, made with the use cases the view model
    // calls (its room metadata comes from a live LiveKit room, which can't run here).
    @Test
    fun holdingAMeetPutsItsHold() {
        runBlocking { useCase<MeetStartUseCase>("holdObroDexUseCase").startMeet("c1", ChatType.UserChat, "uc1", "mt1") }

        server.takeRequest("PUT desk-api/desk/channels/c1/user-chats/uc1/meets/mt1/hold")
    }

    @Test
    fun unholdingAMeetDeletesItsHold() {
        runBlocking { useCase<MeetEndUseCase>("unholdObroDexUseCase").endMeet("c1", ChatType.UserChat, "uc1", "mt1") }

        server.takeRequest("DELETE desk-api/desk/channels/c1/user-chats/uc1/meets/mt1/hold")
    }

    // A free-plan alert sent over the call's data channel reaches the service. The room is a bare
    // LiveKit Room holding only its event bus: a live one can't run here.
    @Test
    fun aFreePlanTimeExceededAlertOnTheDataChannelShowsItsNotice() {
        ReflectionHelpers.callInstanceMethod<Unit>(service, "inject")
        val presenter = service.presenter as DeskMeetPresenter
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val room = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Room::class.java) as Room
        val events = BroadcastEventBus<RoomEvent>()
        Room::class.java.getDeclaredField("events").apply { isAccessible = true }.set(room, events)
        val before = DeskMeetService.screenShareStopEventsFlow.replayCache.singleOrNull()

        presenter.sessionState.value = ChannelMeet(room, LiveMeetBundle("mt1", "c1", "m1", ChatType.UserChat, "uc1", MeetType.Front))
        events.tryPostEvent(RoomEvent.DataReceived(room, "{\"event\":\"freePlanPelroNiaTimeExceeded\"}".toByteArray(), null, null))

        awaitMain { DeskMeetService.screenShareStopEventsFlow.replayCache.singleOrNull()?.takeIf { it !== before } }
        presenter.release()
    }

    /** The use case the meet screen's view model holds as [name]. */
    private inline fun <reified T> useCase(name: String): T =
        MeetViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(DeskApp.viewModel<MeetViewModel>()) as T
}
