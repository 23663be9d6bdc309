package userinfo

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalChannelDataSourceImpl
import app.meet.request.MeetRequest2
import app.user.launch.UserActivityLauncher
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
