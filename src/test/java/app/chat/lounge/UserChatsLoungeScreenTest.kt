/*
 * Opens the main screen and checks that tapping a chat tag's row opens the chat list for that
 * tag's key. The fake server is first given an answer for each channel call listed below.
 * MainLauncher then starts the screen from a host activity, and the intent it records is used to
 * build MainActivity. The test finds the chat list view model in the navigation's view model
 * stores and reads its private chatListId field by reflection. The Config line gives the test a
 * 360 by 2400 dp screen.
 */
package app.chat.lounge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.startup.InitializationProvider
import androidx.lifecycle.ViewModelStore
import app.main.MainLauncher
import app.userchat.list.UserChatListViewModel
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.response.BadgesResponse
import com.dordavel.channel.desk.android.model.response.BillSettingResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ServicePlan
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class UserChatsLoungeScreenTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun aTappedTagOpensTheChatsOfItsKey() {
        animationsOff()
        // Every answer below is registered under a path inside this channel.
        val base = "desk-api/desk/channels/cTag"
        server.channel("cTag", "mg1", "a1")
        DeskApp.signIn("a1")
        val me = Manager("mg1", "cTag", "Kim", accountId = "a1", removed = false)
        server.answer(base, ChannelResponse(Channel("cTag", defaultName = "Shop"), me, null))
        server.answer("$base/managers/mg1", ManagerResponse(me))
        server.answer("$base/managers", ManagersResponse(listOf(me)))
        server.answer("$base/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        server.answer("$base/scheduled-message-count", """{"count":0}""")
        // A paid channel, whose tag "vip" (named Gold) has two open chats.
        server.answer("$base/bill-setting", BillSettingResponse(BillSetting("b1", "cTag", servicePlan = ServicePlan.Growth)))
        server.answer("$base/chat-tags", """{"chatTags":[{"id":"t1","channelId":"cTag","key":"vip","name":"Gold"}]}""")
        // A badge of count 2 for key vip, together with the tag named Gold, makes the row read
        // "Gold 2", the text the tap below looks for.
        server.answer("$base/user-chat-badges", BadgesResponse(listOf(OpenedBadge(key = "vip", count = 2, type = OpenedBadge.Type.ChatTag, updatedAt = 1))))
        DeskApp.component.getPreferenceStore().setDeviceToken("user")
        // Runs the androidx startup initializers, as the app's provider would do when the app
        // starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("cTag")
        // Robolectric records the activity MainLauncher started instead of launching it, so the
        // recorded intent is used to build MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The tag's row opens the list of the chats that carry its key.
        act(main, "Gold 2", SemanticsActions.OnClick)
        // Idles the looper on every try, so navigation can create the list screen; awaitMain is
        // given 30 as its limit here.
        val list = awaitMain(30) { shadowOf(Looper.getMainLooper()).idle(); listViewModel(main) }
        // The field must equal the tag's key, vip, rather than its id t1 or its name Gold.
        assertEquals("vip", UserChatListViewModel::class.java.getDeclaredField("chatListId").apply { isAccessible = true }.get(list))
        // Clearing the store releases the screen's view models, so none stays alive after the
        // test.
        main.viewModelStore.clear()
    }

    /** The chat list view model of the screen the main screen's navigation shows (kept in its back stack entry's store). */
    private fun listViewModel(main: ComponentActivity): UserChatListViewModel? {
        val store = main.viewModelStore
        // The navigation's view model is found by its class name. Returning null while it is
        // missing lets awaitMain try again.
        val nav = store.keys().map { store.get(it) }.firstOrNull { it?.javaClass?.name == "androidx.navigation.NavControllerViewModel" } ?: return null
        val entries = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>
        // Searches the store of every back stack entry and returns the first UserChatListViewModel
        // it finds, or null if there is none yet.
        return entries.values.map { it as ViewModelStore }.flatMap { s -> s.keys().map { s.get(it) } }.filterIsInstance<UserChatListViewModel>().firstOrNull()
    }
}
