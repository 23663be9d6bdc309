package zenmezo

import app.channelprofile.ZenmeZoState
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.NameDesc
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZenmeZoViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    // The channel profile setting of channel cp4, which has a Korean translation.
    private fun openProfile(): ZenmeZoViewModel {
        DeskApp.signIn("a-cp4")
        desk.channel("cp4", "m-cp4", "a-cp4")
        val channel = Channel("cp4", defaultName = "Shop", nameDescI18nMap = mapOf("ko" to NameDesc("가게", null)))
        desk.answer("desk-api/desk/channels/cp4", ChannelResponse(channel, Manager("m-cp4", "cp4", "Kim", accountId = "a-cp4"), null))
        desk.answer("desk-api/desk/languages", listOf(Language("ko", "Korean", "한국어")))
        return DeskApp.viewModel<ZenmeZoViewModel>("channelId" to "cp4", "managerId" to "m-cp4")
    }

    @Test
    fun aRefusedTranslationNameMarksTheTranslationAndNotTheChannelName() {
        val profile = openProfile()
        profile.stateFlow.await { it is ZenmeZoState.Idle }
        desk.answer(
            "PATCH desk-api/desk/channels/cp4/resource",
            """{"type":"illegalArgumentError","errors":[{"field":"name","path":"nameDescI18nMap[ko].name","message":"Too long"}]}""",
            code = 422,
        )

        profile.setResultAndSave()

        val shown = profile.stateFlow.await { it is ZenmeZoState.Idle && it.translations.any { item -> item.hasError } } as ZenmeZoState.Idle
        assertEquals(null to "Too long", shown.nameError to shown.translations.single().nameErrorMessage)
    }
}
