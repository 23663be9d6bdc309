/*
 * Tests saving a group's settings from the group setting screen against a stubbed server. Each
 * test stubs the GET and PATCH answers for group g1 in channel c1 and builds the screen from an
 * explicit intent carrying channel, manager, chat type and chat id. It then waits until the loaded
 * title shows in the second text field. One test renames the group and checks the PATCH body, that
 * the screen finishes, and its RESULT_OK. The other picks the second scope row and checks that the
 * body carries private.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupSettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()

        /**
         * Path shared by the GET that loads the group and the PATCH that saves it; the answers
         * prefix it with the method.
         */
        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
    }

    @Test
    fun aRenamedGroupIsSavedAndTheScreenClosesWithTheNewName() {
        DeskApp.signIn("acc-1")
        // The GET answer supplies the title and scope that the screen starts from.
        desk.answer("GET $GROUP", GroupResponse(null, null, Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Public)))
        // The PATCH answer is what the server returns for the save.
        desk.answer("PATCH $GROUP", GroupResponse(null, null, Group(id = "g1", channelId = "c1", title = "design team", scope = Group.Scope.Public)))
        val intent = Intent(DeskApp.application, GroupSettingActivity::class.java)
            .putExtra("channelId", "c1").putExtra("managerId", "m1")
            .putExtra("chatType", ChatType.Group).putExtra("chatId", "g1")
        // The extras are put by hand; the keys channelId, managerId, chatType and chatId are the
        // ones the screen is given.
        val screen = Robolectric.buildActivity(GroupSettingActivity::class.java, intent).setup().get()

        // takeIf gives null until the field holds the GET's title, so awaitMain polls until the
        // group has loaded before it is edited.
        awaitMain { screen.binding.secondTextField.text.takeIf { it == "design" } }
        screen.binding.secondTextField.text = "design team"
        // Triggers the save by calling the screen's Done handler directly.
        screen.onAction(ActionType.Done)

        val body = desk.takeRequest("PATCH $GROUP").body.readUtf8().filterNot { it.isWhitespace() }
        // With whitespace stripped, "design team" is matched as designteam; the scope is still
        // sent as public although only the title changed.
        assertTrue(body, body.contains("\"title\":\"designteam\"") && body.contains("\"scope\":\"public\""))
        // isFinishing.takeIf { it } is null while the value is false, so this waits until the
        // screen finishes.
        awaitMain { screen.isFinishing.takeIf { it } }
        // The shadow records the code the screen passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aGroupMadePrivateIsSavedWithThePrivateScope() {
        DeskApp.signIn("acc-1")
        desk.answer("GET $GROUP", GroupResponse(null, null, Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Public)))
        desk.answer("PATCH $GROUP", GroupResponse(null, null, Group(id = "g1", channelId = "c1", title = "design", scope = Group.Scope.Private)))
        val intent = Intent(DeskApp.application, GroupSettingActivity::class.java)
            .putExtra("channelId", "c1").putExtra("managerId", "m1")
            .putExtra("chatType", ChatType.Group).putExtra("chatId", "g1")
        val screen = Robolectric.buildActivity(GroupSettingActivity::class.java, intent).setup().get()

        // The rows stand in the order public, private.
        awaitMain { screen.binding.secondTextField.text.takeIf { it == "design" } }
        // Index 1 picks private; the title is left as loaded.
        screen.binding.optionItemController.binding.controller.getChildAt(1).performClick()
        screen.onAction(ActionType.Done)

        val body = desk.takeRequest("PATCH $GROUP").body.readUtf8().filterNot { it.isWhitespace() }
        // Only the scope is checked here, since the title is unchanged.
        assertTrue(body, body.contains("\"scope\":\"private\""))
    }
}
