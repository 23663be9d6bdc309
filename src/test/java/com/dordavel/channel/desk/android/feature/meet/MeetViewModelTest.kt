package com.dordavel.channel.desk.android.feature.meet

import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.domain.enumerate.ChatType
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

    /** The use case the meet screen's view model holds as [name]. */
    private inline fun <reified T> useCase(name: String): T =
        MeetViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(DeskApp.viewModel<MeetViewModel>()) as T
}
