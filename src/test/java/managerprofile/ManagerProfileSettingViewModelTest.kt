/*
 * Opens ManagerProfileSettingViewModel for manager m1 of channel c1 against a fake desk server and
 * checks that its idle state shows the served name and description. It then renames the manager,
 * saves, and reads both fields back from the request body.
 */
package managerprofile

import app.profile.EditorState
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManagerProfileSettingViewModelTest {
    companion object {
        /**
         * One DeskServer, started by the class rule, serves every test in the class.
         */
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    // The manager settings screen opens the profile of my manager m1 in channel c1.
    private fun openProfile(): ManagerProfileSettingViewModel {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        // The served manager is Kim, described as Support lead, with account a1 matching the
        // signed-in account.
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim", "Support lead", accountId = "a1")))
        // The languages request is answered with an empty list.
        desk.answer("desk-api/desk/languages", "[]")
        return DeskApp.viewModel<ManagerProfileSettingViewModel>("channelId" to "c1", "managerId" to "m1")
    }

    @Test
    fun theProfileShowsTheManagerAndSavesTheNewName() {
        val profile = openProfile()
        // The flow is awaited until Idle, the state that carries the editable name and
        // description.
        val shown = profile.stateFlow.await { it is EditorState.Idle } as EditorState.Idle
        assertEquals("Kim" to "Support lead", shown.name to shown.description)

        profile.updateName("Kim Lee")
        // Only the name was changed, yet the check below expects the description in the body as
        // well, unchanged.
        profile.setResultAndSave()

        // The body is parsed as JSON so each field is compared on its own rather than as raw text.
        val body = Json.parseToJsonElement(desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8()).jsonObject
        assertEquals("Kim Lee" to "Support lead", body["name"]!!.jsonPrimitive.content to body["description"]!!.jsonPrimitive.content)
    }
}
