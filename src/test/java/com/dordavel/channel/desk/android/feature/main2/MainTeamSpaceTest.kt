package com.dordavel.channel.desk.android.feature.main2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.main.MainLauncher
import app.ui.dialog.MondrianDialog
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.SectionizedZalsaNiaResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionsResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivity
import com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.ManagerBadge
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velvifen.dialog.VelviFenWrapperDialog
import kotlin.math.abs
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MainTeamSpaceTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun theMainScreenOpensInTheTeamSpaceLastChosen() {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // The team space's count of scheduled team chat messages.
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // The space the top control last switched to, as the main view model stores it.
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The team space's bottom tabs.
        runCatching { awaitMain { shownTexts(main.window.decorView).takeIf { "Chat" in it && "Contact" in it } } }
            .getOrElse { throw AssertionError("no team tabs in ${shownTexts(main.window.decorView)}") }
        // The main screen's view models stop, so they don't go on loading into the next tests.
        main.viewModelStore.clear()
    }

    @Test
    fun theTeamChatTabShowsTheAlertsOfTheManagersBadge() {
        // The channel with the manager's badge: three team chat messages call for the manager, five are unread.
        val main = openTeamChats {
            val me = Manager("mg1", "c1", "Kim", accountId = "a1", removed = false)
            server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, ManagerBadge("mg1", teamChatAlert = 3, teamChatUnread = 5, managerId = "mg1")))
        }

        // The badge's count, in the chat tab.
        val badge = awaitMain(30) { semanticsNodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "3" } } }
        val tab = generateSequence(badge) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        assertTrue(tab.children.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Chat" } })
        main.viewModelStore.clear()
    }

    @Test
    fun theScheduledMessagesRowCountsTheTeamChatsScheduledMessages() {
        val main = openTeamChats {
            server.answer("desk-api/desk/channels/c1/scheduled-message-count?section=team-chat", """{"count":4}""")
            server.answer("desk-api/desk/channels/c1/scheduled-message-count?section=user-chat", """{"count":7}""")
        }

        // The count beside the scheduled messages row's label.
        val texts = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        awaitMain(30) {
            semanticsNodes(main.window.decorView).firstOrNull { n ->
                "4" in texts(n) && generateSequence(n) { it.parent }.any { p -> p.children.any { "zalsaNiaMenu.snoozeItem" in texts(it) } }
            }
        }
        main.viewModelStore.clear()
    }

    @Test
    fun theTeamChatListShowsTheServersTeamChatAndTappingItOpensIt() {
        val main = openTeamChats()

        val row = awaitMain(30) { semanticsNodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Kim" } } }
        generateSequence(row) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        val started = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertEquals("d1", started.getStringExtra("chatId"))
        main.viewModelStore.clear()
    }

    // A screen tall enough that the list lays out the section below the menu rows and the banner.
    @Test @Config(qualifiers = "h1200dp")
    fun theTeamChatListShowsTheServersSectionWithTheReadGroupFiledInIt() {
        val main = openTeamChats {
            // The manager's section "Projects", and the chats filed in it: the group "Launch", read (no unread, no alert).
            val section = TeamChatSection("s1", "c1", "mg1", "Projects", "", 1, TeamChatSectionType.Custom)
            val session = ChatSession("cs1", "group-g1", "c1", ChatType.Group, "g1", "manager", "mg1", alert = 0, unread = 0, teamChatSectionId = "s1")
            server.answer("desk-api/desk/channels/c1/team-chat-sections", TeamChatSectionsResponse(listOf(section)))
            server.answer("desk-api/desk/channels/c1/sectionized-zalsa-nia", SectionizedZalsaNiaResponse(listOf(
                SectionizedTeamChat(section, listOf(Group("g1", "c1", managerIds = listOf("mg1"), title = "Launch")), emptyList(), listOf(session)))))
        }

        runCatching { awaitMain(30) { shownTexts(main.window.decorView).takeIf { "Projects" in it && "Launch" in it } } }
            .getOrElse { throw AssertionError("no section with its group in ${shownTexts(main.window.decorView)}") }
        main.viewModelStore.clear()
    }

    // A screen tall enough that the list lays out the section below the menu rows and the banner.
    @Test @Config(qualifiers = "h1200dp")
    fun aLongPressedGroupOffersLeavingItWhichTakesMeOutOfIt() {
        val main = openTeamChats {
            // The private group "Plans", filed in the manager's section "Projects".
            val section = TeamChatSection("s1", "c1", "mg1", "Projects", "", 1, TeamChatSectionType.Custom)
            val session = ChatSession("cs2", "group-g2", "c1", ChatType.Group, "g2", "manager", "mg1", alert = 0, unread = 0, teamChatSectionId = "s1")
            server.answer("desk-api/desk/channels/c1/team-chat-sections", TeamChatSectionsResponse(listOf(section)))
            server.answer("desk-api/desk/channels/c1/sectionized-zalsa-nia", SectionizedZalsaNiaResponse(listOf(
                SectionizedTeamChat(section, listOf(Group("g2", "c1", managerIds = listOf("mg1"), title = "Plans", scope = Group.Scope.Private)), emptyList(), listOf(session)))))
        }

        val row = awaitMain(30) { semanticsNodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Plans" } } }
        generateSequence(row) { it.parent }.first { it.config.contains(SemanticsActions.OnLongClick) }.config[SemanticsActions.OnLongClick].action!!()
        act(main, "chatLongPress.actions.leaveChat", SemanticsActions.OnClick)

        assertEquals("DELETE", server.takeRequest("desk-api/desk/channels/c1/groups/g2/chat").method)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.viewModelStore.clear()
    }

    @Test
    fun aLoadThatFailsShowsTheErrorDialogWhoseRetryLoadsItAgain() {
        // The channel's tutorial, which the main screen loads for its progress banner, fails.
        val main = openTeamChats { server.answer("desk-api/desk/channels/c1/tutorial", "{}", 500) }

        awaitErrorDialog()
        // The retry loads the tutorial again: one of its two steps done is half the progress.
        server.answer("desk-api/desk/channels/c1/tutorial", """{"tutorial":{"completed":false,"completedSteps":[{"order":1}]},"uncompletedSteps":[{"order":2}]}""")
        act(main, "errorDialog.retry", SemanticsActions.OnClick)
        awaitMain(30) { main.mainViewModel.baseTutorialProgress.value.takeIf { it == 0.5f } }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.viewModelStore.clear()
    }

    @Test
    fun aLoadRefusedForTheDevicesIpOpensTheIpRestrictionScreen() {
        // The channel's tutorial, which the main screen loads for its progress banner, is refused: the channel allows other IPs.
        val main = openTeamChats {
            server.answer("desk-api/desk/channels/c1/tutorial", """{"type":"pririRixError","errors":[{"message":"Not an allowed IP"}]}""", 403)
        }

        // The IP restriction screen opens (awaitMain fails the test if it doesn't).
        awaitMain(30) { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == PririRixActivity::class.java.name } }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.viewModelStore.clear()
    }

    @Test
    fun aLoadRefusedForAnExpiredSessionOpensTheSessionTimeoutScreenWithNoErrorDialog() {
        // The channel's tutorial, which the main screen loads for its progress banner, is refused: the session has expired.
        val main = openTeamChats {
            server.answer("desk-api/desk/channels/c1/tutorial", """{"type":"sessionJWTExpiredError","errors":[{"message":"Session expired"}]}""", 403)
        }

        // The session-timeout screen opens, and no error dialog comes over the main screen.
        awaitMain(30) { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == SessionTimeoutActivity::class.java.name } }
        assertTrue(runCatching { awaitMain(3) { dialogs().takeIf { "Session expired" in it } } }.isFailure)
        main.viewModelStore.clear()
    }

    @Test
    fun aFailedLoadOfTheChannelsMainDataShowsTheErrorDialogWithItsRetry() {
        // The channel's usage limits, which the main screen loads with the channel's main data, fail.
        val main = openTeamChats { server.answer("desk-api/desk/channels/c1/zalvi-lix-limits", "{}", 500) }

        awaitErrorDialog()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.viewModelStore.clear()
    }

    @Test
    fun aPackageCheckThatFindsTheAppChangedShowsItsMessageUntilOkClosesTheScreen() {
        // The package check finds this app changed.
        val main = openTeamChats {
            server.answer("desk-api/desk/packages/com.dordavel.channel.desk.android/versions/10.22.2/package",
                """{"type":"invalidApplicationError","errors":[{"message":"This app was changed"}]}""", 403)
        }

        val dialog = awaitMain(30) {
            ShadowDialog.getShownDialogs().filterIsInstance<MondrianDialog>().firstOrNull { it.isShowing && it.binding.title.text.toString() == "This app was changed" }
        }
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.binding.firstSection.getChildAt(0).performClick()
        assertTrue(main.isFinishing)
        main.viewModelStore.clear()
    }

    @Test
    fun theAssistantsButtonOpensItsSheetWhereAQuestionShowsItsStreamedAnswer() {
        // The new chat's answer, streamed: the chat and the message are created, the text comes in two deltas, then both end.
        val events = listOf(
            """{"event":"create","type":"chat","entity":{"id":"alf9"}}""",
            """{"event":"create","type":"message","entity":{"id":"am9","chatId":"alf9","createdAt":1,"updatedAt":1}}""",
            """{"event":"delta","type":"message","entity":{"id":"am9","textDelta":"Refunds take "}}""",
            """{"event":"delta","type":"message","entity":{"id":"am9","textDelta":"three days"}}""",
            """{"event":"finish","type":"message"}""",
            """{"event":"finish","type":"connection"}""",
        )
        val main = openTeamChats {
            server.answer("POST alf-desk-api/public/desk-alf/v2/channels/c1/messages", MockResponse()
                .setHeader("Content-Type", "text/event-stream").setBody(events.joinToString("") { "data: $it\n\n" }))
        }
        // The assistant's floating button: the clickable node 16dp from the end and 72dp from the bottom.
        val root = main.window.decorView
        val dp = main.resources.displayMetrics.density
        awaitMain(30) {
            val nodes = semanticsNodes(root)
            val size = nodes.firstOrNull()?.size ?: return@awaitMain null
            nodes.firstOrNull {
                it.config.contains(SemanticsActions.OnClick) &&
                    abs(it.boundsInRoot.right - (size.width - 16 * dp)) < 1 && abs(it.boundsInRoot.bottom - (size.height - 72 * dp)) < 1
            }
        }.config[SemanticsActions.OnClick].action!!()
        // The sheet (an earlier test's failing load may show its error dialog over it).
        val sheet = awaitMain { ShadowDialog.getShownDialogs().filterIsInstance<VelviFenWrapperDialog>().firstOrNull { it.isShowing } }

        // The question, typed into the sheet's field; then the send button, the enabled one at the row's end.
        val field = awaitMain(30) { semanticsNodes(sheet.window!!.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("How long do refunds take?"))
        awaitMain {
            semanticsNodes(sheet.window!!.decorView).filter {
                it.config.contains(SemanticsActions.OnClick) && abs(it.boundsInRoot.center.y - field.boundsInRoot.center.y) < 2 * dp
            }.maxByOrNull { it.boundsInRoot.right }?.takeUnless { it.config.contains(SemanticsProperties.Disabled) }
        }.config[SemanticsActions.OnClick].action!!()

        runCatching { awaitMain(30) { shownTexts(sheet.window!!.decorView).takeIf { "Refunds take three days" in it } } }
            .getOrElse { throw AssertionError("no answer in ${shownTexts(sheet.window!!.decorView)}") }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.viewModelStore.clear()
    }

    @Test
    fun aChannelWhoseFeaturesDisableTheAssistantShowsNoAssistantsButton() {
        // The channel's features disable the assistant; the manager's badge shows once the main screen has loaded them.
        val main = openTeamChats {
            server.answer("api/v0/features", listOf("disableVelviFen"))
            val me = Manager("mg1", "c1", "Kim", accountId = "a1", removed = false)
            server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, ManagerBadge("mg1", teamChatAlert = 3, teamChatUnread = 5, managerId = "mg1")))
        }
        awaitMain(30) { semanticsNodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "3" } } }
        shadowOf(Looper.getMainLooper()).idle()

        // No clickable node where the assistant's floating button sits, 16dp from the end and 72dp from the bottom.
        val nodes = semanticsNodes(main.window.decorView)
        val dp = main.resources.displayMetrics.density
        val size = nodes.first().size
        assertNull(nodes.firstOrNull {
            it.config.contains(SemanticsActions.OnClick) &&
                abs(it.boundsInRoot.right - (size.width - 16 * dp)) < 1 && abs(it.boundsInRoot.bottom - (size.height - 72 * dp)) < 1
        })
        main.viewModelStore.clear()
    }

    private val screens = mutableListOf<ActivityController<MainActivity>>()

    // The main screens the tests opened close.
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    // The main screen in the team space of channel c1, after [answers]: the manager, active, as the channel's
    // managers list it; and the team chats the server watches: the manager's own chat.
    // The texts of the dialogs shown over the screen.
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }

    private fun awaitErrorDialog() {
        runCatching { awaitMain(30) { dialogs().takeIf { "errorDialog.retry" in it } } }
            .getOrElse { throw AssertionError("no error dialog in ${dialogs()}") }
    }

    private fun openTeamChats(answers: () -> Unit = {}): MainActivity {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        val me = Manager("mg1", "c1", "Kim", accountId = "a1", removed = false)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        server.answer("desk-api/desk/channels/c1/managers/mg1", ManagerResponse(me))
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(me)))
        server.answer("desk-api/desk/channels/c1/watched-zalsa-nia", ZalsaNiaResponse(emptyList(), listOf(DirectChat("d1", "c1", managerIds = listOf("mg1"))), emptyList()))
        answers()
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        // A screen made after the manifest's startup provider, which a device runs before the first screen.
        val host = DeskApp.screen()
        MainLauncher.create(host).start("c1")
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { screens += it }.get()
    }
}
