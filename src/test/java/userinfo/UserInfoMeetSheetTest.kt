package userinfo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalChannelDataSourceImpl
import app.meet.request.MeetRequest2
import app.meet.request.MeetRequestFailure
import app.user.launch.UserActivityLauncher
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.RepresentativeNumberConnectedState
import com.dordavel.channel.desk.android.model.response.BillSettingResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import io.channel.desk.android.domain.enumerate.ServicePlan
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserInfoMeetSheetTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    /** On a channel without a paid plan, the meet sheet's audio meet row requests the meet, which ends in asking for a plan. */
    @Test
    fun theNotPaidMeetSheetsAudioMeetRowRequestsTheMeet() {
        server.channel("c82", "mg1", "a1")
        DeskApp.signIn("a1")
        // The channel and its bill setting (no paid plan), as the main screen stores them.
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            LocalChannelDataSourceImpl(DatabaseProvider().provideChannelDao(app)).saveChannel(Channel("c82", defaultName = "Shop"))
            LocalBillSettingDataSourceImpl(DatabaseProvider().provideBillSettingDao(app)).saveBillSetting(BillSetting("b82", "c82"))
        }
        server.answer("desk-api/desk/channels/c82/users/u82", """{"user":{"id":"u82","channelId":"c82","name":"Ara"}}""")
        server.answer("desk-api/desk/channels/c82/users/u82/events", """{"events":[]}""")
        val screen = screens.open(screens.host(), "Ara") { UserActivityLauncher.launch(it, "c82", "mg1").start("u82") }
        val info = ViewModelProvider(screen as ComponentActivity)[UserInfoViewModel::class.java]

        // The header's icon buttons (chat, call, new chat, see more) share a row; the call button is second.
        val call = awaitMain {
            semanticsNodes(screen.window.decorView).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .groupBy { it.boundsInRoot.top }.values.firstOrNull { it.size >= 3 }?.sortedBy { it.boundsInRoot.left }?.get(1)
        }
        call.config[SemanticsActions.OnClick].action!!()
        act(screen, "audioMeet.selection.title", SemanticsActions.OnClick)
        awaitMain { info.requestMeetStateEvents.replayCache.lastOrNull()?.peekContent() as? MeetRequest2.MeetOutcome.FrontMeetNeedPaid }
    }

    /** On a paid channel with one call number, calling a user whose mobile number has no E.164 form shows the channel-off toast and clears the request. */
    @Test
    fun callingAUserWhoseNumberCantBeDialledShowsTheChannelOffToast() {
        server.channel("c83", "mg1", "a1")
        DeskApp.signIn("a1")
        // The channel and its bill setting (a paid plan), as the main screen stores them.
        val app = RuntimeEnvironment.getApplication()
        val billSetting = BillSetting("b83", "c83", servicePlan = ServicePlan.Growth)
        runBlocking {
            LocalChannelDataSourceImpl(DatabaseProvider().provideChannelDao(app))
                .saveChannel(Channel("c83", defaultName = "Shop", bizCertificatedCountries = listOf("KR")))
            LocalBillSettingDataSourceImpl(DatabaseProvider().provideBillSettingDao(app)).saveBillSetting(billSetting)
        }
        server.answer("desk-api/desk/channels/c83/bill-setting", BillSettingResponse(billSetting))
        server.answer("desk-api/desk/channels/c83/brile-mex",
            BrileMexResponse(listOf(CallNumber("cn1", RepresentativeNumberConnectedState.Available, 0, 0, true, "+8221234567"))))
        server.answer("desk-api/desk/channels/c83/users/u83",
            """{"user":{"id":"u83","channelId":"c83","name":"Ara","profile":{"mobileNumber":"1"}}}""")
        server.answer("desk-api/desk/channels/c83/users/u83/events", """{"events":[]}""")
        val screen = screens.open(screens.host(), "Ara") { UserActivityLauncher.launch(it, "c83", "mg1").start("u83") }
        val info = ViewModelProvider(screen as ComponentActivity)[UserInfoViewModel::class.java]

        // The header's icon buttons (chat, call, new chat, see more) share a row; the call button is second.
        val call = awaitMain {
            semanticsNodes(screen.window.decorView).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .groupBy { it.boundsInRoot.top }.values.firstOrNull { it.size >= 3 }?.sortedBy { it.boundsInRoot.left }?.get(1)
        }
        call.config[SemanticsActions.OnClick].action!!()
        act(screen, "obroDex.selectionTitle", SemanticsActions.OnClick)
        awaitMain { ShadowToast.getLatestToast()?.view?.let(::texts)?.takeIf { "meet.channelOff.message" in it } }
        awaitMain { info.requestMeetStateEvents.replayCache.lastOrNull()?.peekContent() as? MeetRequestFailure.NoFailure }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
