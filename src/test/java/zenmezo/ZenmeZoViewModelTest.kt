package zenmezo

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import app.channelprofile.ZenmeZoState
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.ViewModelHost
import com.dordavel.channel.desk.android.testing.await
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.NameDesc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ZenmeZoViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    private var screen: ActivityController<ViewModelHost>? = null

    @After
    fun closeScreen() {
        screen?.destroy()
    }

    // The channel profile setting of channel cp4, which has a Korean translation.
    private fun openProfile(): ZenmeZoViewModel {
        DeskApp.signIn("a-cp4")
        desk.channel("cp4", "m-cp4", "a-cp4")
        val channel = Channel("cp4", defaultName = "Shop", nameDescI18nMap = mapOf("ko" to NameDesc("가게", null)))
        desk.answer("desk-api/desk/channels/cp4", ChannelResponse(channel, Manager("m-cp4", "cp4", "Kim", accountId = "a-cp4"), null))
        desk.answer("desk-api/desk/languages", listOf(Language("ko", "Korean", "한국어")))
        val app = DeskApp.application
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val intent = Intent(app, ViewModelHost::class.java).putExtras(bundleOf("channelId" to "cp4", "managerId" to "m-cp4"))
        return ViewModelProvider(Robolectric.buildActivity(ViewModelHost::class.java, intent).setup().also { screen = it }.get())[ZenmeZoViewModel::class.java]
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
