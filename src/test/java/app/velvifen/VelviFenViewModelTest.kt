/*
 * Checks that the SearchOptions action makes VelviFenViewModel emit the effect that shows the
 * search setting sheet.
 */
package app.velvifen

import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VelviFenViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun searchOptionsWithoutAttachmentsOpenTheSearchSettingSheet() {
        DeskApp.signIn("a-vf1")
        desk.channel("vf1", "m-vf1", "a-vf1")
        // Created only after the account is signed in and the channel is set up on DeskServer.
        val assistant = DeskApp.viewModel<VelviFenViewModel>()

        assistant.handleAction(VelviFenAction.SearchOptions)

        // Reads the newest entry kept in the events flow's replay cache and compares its content
        // with the expected effect.
        assertEquals(VelviFenEffect.ShowSearchSettingSheetEffect, assistant.events.replayCache.last().peekContent())
    }
}
