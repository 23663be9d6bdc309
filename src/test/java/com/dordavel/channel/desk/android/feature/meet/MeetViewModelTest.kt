package com.dordavel.channel.desk.android.feature.meet

import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.testing.DeskApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetViewModelTest {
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
}
