/*
 * Types Hi @Le into a group chat's composer and checks the mention flow. The composer sends the
 * text after @ to the group's mention-suggestions endpoint and shows the single suggested manager.
 * Applying that suggestion replaces @Le with @Lee plus a space, after which the suggestion state
 * clears. Setup signs in, registers channel c1 with my manager m1, opens the socket on the group
 * path, and answers every group request before the view model gets its ChatKey.
 */
package mobius.input

import android.text.SpannableStringBuilder
import app.chat.input.SuggestionState
import app.group.ChatKey
import app.presentation.group.GroupViewModel
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.composer
import com.dordavel.channel.desk.android.testing.storeMyManager
import com.dordavel.channel.desk.android.testing.ChannelSocket
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerSuggestion
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobiusMentionTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()

        /**
         * Base path of group g1 in channel c1; the messages and suggestions paths are built from
         * it.
         */
        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
    }

    @get:Rule val socket = ChannelSocket(desk)

    @Test
    fun anAtTypedInTheComposerOffersTheManagersTheServerSuggestsAndAPickTakesItsPlace() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/groups/g1")
        // Stores Lee as m2, the manager the server will suggest.
        storeMyManager(Manager(id = "m2", channelId = "c1", defaultName = "Lee", removed = false))
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        // My role grants no permissions and lists m1 as its member.
        desk.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"Agent","permissions":[]},"managerIds":["m1"]}""")
        desk.answer("$GROUP/messages", """{"messages":[]}""")
        // Group g1, titled Design, has m1 and m2 as members.
        desk.answer(GROUP, GroupResponse(null, null, Group("g1", "c1", managerIds = listOf("m1", "m2"), title = "Design")))
        // The suggestion endpoint answers with m2 only, marked as joined.
        desk.answer("$GROUP/mention-suggestions", SuggestionsResponse(listOf(ManagerSuggestion("m2", joined = true))))
        val screen = DeskApp.screen("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.Group, "chatId" to "g1")
        val group = screen.viewModel<GroupViewModel>().apply { updateMetadata(ChatKey("c1", "m1", ChatType.Group, "g1", null)) }
        val (config, param) = group.composerState.await { it != null }!!
        val composer = screen.composer(config, param)

        // The selection 6..6 puts the cursor at the end of Hi @Le, so the mention query is the two
        // letters Le.
        composer.onTextChange(SpannableStringBuilder("Hi @Le"), 6, 6)

        val shown = composer.suggestionState.await { it != null } as SuggestionState.MentionSuggestion
        // The text query parameter is exactly what follows the @.
        assertEquals("Le", desk.takeRequest("$GROUP/mention-suggestions").requestUrl!!.queryParameter("text"))
        val lee = shown.mentions.single()
        assertEquals("m2", lee.getKey())
        // replaceTargetRange covers the typed @Le that the chosen mention replaces.
        composer.applyMention(lee.toSpanned(DeskApp.application), shown.replaceTargetRange)
        // @Le becomes @Lee, and a trailing space follows the mention.
        assertEquals("Hi @Lee ", composer.textState.value.text.toString())
        // Once the pick is applied, the suggestion state returns to null.
        composer.suggestionState.await { it == null }
    }
}
