/*
 * Tests how incoming links and a plain start are routed to screens. opened() builds a browsable
 * ACTION_VIEW intent, asks the package manager for the one activity that takes it, runs that
 * activity and returns the intent it starts next; next() does the same for an explicit intent.
 * Tests check the target class, the channelId extra and the launch action stored under
 * mainExtraAction. Some go one hop further through screenTheMainScreenOpens to the chat, voice
 * mail or invitation screen. Channels come from the stubbed channel-by-domain lookup, from a
 * web-app path, or from the values lastChannel() stores.
 */
package com.dordavel.channel.desk.android.feature.deep_link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.ComponentActivity
import app.chat.action.ChatAction2
import app.launch.action.HomeAction
import app.launch.action.InvitationKeyAction
import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction
import app.launch.action.TeamChatMeetLinkAction
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey
import com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelActivity
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptActivity
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivity
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import com.dordavel.channel.desk.android.feature.splash.SplashActivity
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity
import com.dordavel.channel.desk.android.model.response.ChannelDomainResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.screenTheMainScreenOpens
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /** The screen that [url] opens, delivered as the device delivers a link from a browser to the app's screen that takes it. */
    private fun opened(url: String): Intent {
        // Only filters that declare CATEGORY_BROWSABLE match this intent, as when a browser hands
        // a link to an app.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // single() throws when no activity or more than one activity takes the link, so each test
        // also proves the link has exactly one handler.
        val target = DeskApp.application.packageManager.queryIntentActivities(view, 0).single().activityInfo
        // Setting the class makes the intent explicit, which next() needs because it reads
        // component!!.
        return next(view.setClassName(target.packageName, target.name))
    }

    private fun next(intent: Intent): Intent {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        // The wait matters because a handler may start its next screen only after a server answer,
        // such as the domain lookup.
        return awaitMain { shadowOf(screen).nextStartedActivity }
    }

    /**
     * This returns null when the started intent has no mainExtraAction extra, so assertions on it
     * fail instead of throwing.
     */
    private fun Intent.action(): Parcelable? = getParcelableExtra("mainExtraAction")

    /**
     * Stores c1 and m1 through setDeviceId and setHost; the invitation, home and plain-start tests
     * read c1 back as the last channel.
     */
    private fun lastChannel() {
        ChannelDeskPreferences.setDeviceId("c1")
        ChannelDeskPreferences.setHost("m1")
    }

    @Test
    fun `a chat link opens the main screen at that chat of the channel its domain names`() {
        // The domain acme resolves to channel c7, which the next screen must carry as channelId.
        desk.answer("desk-api/desk/domains/acme/channel-by-domain", ChannelDomainResponse(Channel("c7", defaultName = "Acme")))

        // In the segment general-42 the part after the hyphen, 42, becomes the group chat id.
        val next = opened("https://desk.vendor.example/acme/groups/general-42")

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("c7", next.getStringExtra("channelId"))
        assertEquals(LaunchChatExtraAction(ChatType.Group, "42", null), next.action())
    }

    @Test
    fun `a web app chat link opens the main screen at that chat`() {
        // No domain stub is needed because the channel id 12 and the user chat id abc come from
        // the path after the #.
        val next = opened("https://desk.vendor.example/#/channels/12/user_chats/abc")

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("12", next.getStringExtra("channelId"))
        assertEquals(LaunchChatExtraAction(ChatType.UserChat, "abc", null), next.action())
    }

    @Test
    fun `a meet link the plug-in opens reaches the main screen of the link's channel with the meet`() {
        desk.answer("desk-api/desk/domains/acme/channel-by-domain", ChannelDomainResponse(Channel("c7", defaultName = "Acme")))
        // The plug-in path enters through the application's onUrlClicked, so the started intent is
        // read from the application's shadow.
        DeskApp.application.onUrlClicked("https://meet.vendor.example/desk/acme/groups/general-42")

        val next = next(shadowOf(DeskApp.application).nextStartedActivity)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("c7", next.getStringExtra("channelId"))
        // Unlike the chat link, the meet action keeps the domain, the chat name general and the id
        // 42 as separate fields.
        assertEquals(TeamChatMeetLinkAction(TeamChatMeetLink("acme", ChatType.Group, "general", "42")), next.action())
        // The main screen opens the chat, which joins its live meet or offers to start one.
        val chat = desk.screenTheMainScreenOpens("c7", next)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("42", chat.getStringExtra("chatId"))
        // Empty means the link itself adds no chat action; the chat screen then handles the meet.
        assertEquals(ChatAction2.Empty, chat.getParcelableExtra("chatAction", ChatAction2::class.java))
    }

    @Test
    fun `a meet link to a chat whose name has a hyphen keeps the whole name and takes the id after the last hyphen`() {
        desk.answer("desk-api/desk/domains/acme/channel-by-domain", ChannelDomainResponse(Channel("c7", defaultName = "Acme")))

        // my-team-42 splits at the last hyphen only, giving the name my-team and the id 42.
        val next = opened("https://meet.vendor.example/desk/acme/groups/my-team-42")

        assertEquals(TeamChatMeetLinkAction(TeamChatMeetLink("acme", ChatType.Group, "my-team", "42")), next.action())
    }

    @Test
    fun `a meet message link opens its chat from the main screen at the message to join the meet`() {
        desk.answer("desk-api/desk/domains/acme/channel-by-domain", ChannelDomainResponse(Channel("c8", defaultName = "Acme")))

        // The two segments after the chat are the message id m9 and the meet id meet5, which
        // become the messageId extra and JoinMeetIfExist.
        val chat = desk.screenTheMainScreenOpens("c8", opened("https://meet.vendor.example/desk/acme/groups/general-42/m9/meet5"))

        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("42", chat.getStringExtra("chatId"))
        assertEquals("m9", chat.getStringExtra("messageId"))
        assertEquals(ChatAction2.JoinMeetIfExist("meet5"), chat.getParcelableExtra("chatAction", ChatAction2::class.java))
    }

    @Test
    fun `a voice mail message's link, as a chat clip opens it, reaches the voice mail at its message`() {
        // A bare ComponentActivity stands in as the screen that launches the link, so the started
        // intent can be read from its shadow.
        val clip = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val link = VoiceMailMessageLink("c9", ChatType.UserChat, "uc9", "r9", "m9")
        // fromChatLink returns a nullable action; the !! asserts that this voice mail link
        // converts.
        MainLauncher.create(clip).startWithOptional("c9") { it.setAction(LaunchAction.fromChatLink(link)!!) }

        // Channel c9, user chat uc9, root message r9 and message m9 from the link must all reach
        // the voice mail screen.
        val voiceMail = desk.screenTheMainScreenOpens("c9", shadowOf(clip).nextStartedActivity)

        assertEquals(ObroDexVoiceMailActivity::class.java.name, voiceMail.component!!.className)
        assertEquals("uc9", voiceMail.getStringExtra("chatId"))
        assertEquals("r9", voiceMail.getStringExtra("rootMessageId"))
        assertEquals("m9", voiceMail.getStringExtra("messageId"))
    }

    @Test
    fun `an invitation link opens the last channel with the invitation and keeps its key`() {
        lastChannel()

        // The join path takes the last channel c1 rather than looking up the acme domain.
        val next = opened("https://desk.vendor.example/acme/join/k1")

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("c1", next.getStringExtra("channelId"))
        assertEquals("k1", (next.action() as InvitationKeyAction).invitationKey)
        // The key is also written to preferences and read back through getRegion, so it outlives
        // the intent.
        assertEquals("k1", ChannelDeskPreferences.getRegion())
    }

    @Test
    fun `an invitation link opens the invitation from the last channel's main screen`() {
        lastChannel()

        val join = desk.screenTheMainScreenOpens("c1", opened("https://desk.vendor.example/acme/join/k1"))

        assertEquals(JoinInvitedChannelActivity::class.java.name, join.component!!.className)
        // The invitation screen receives the key as the LocalInvitationKey variant.
        assertEquals(InvitationKey.LocalInvitationKey("k1"), join.getParcelableExtra("EXTRA_INVITATION_KEY", InvitationKey::class.java))
    }

    @Test
    fun `a Google sign-in return opens the Google accept screen with its tokens`() {
        val next = opened("https://desk.vendor.example/sso/oauth/google?googleAccountToken=t1&email=a%40b.example")

        assertEquals(GoogleOAuthAcceptActivity::class.java.name, next.component!!.className)
        assertEquals("t1", next.getStringExtra("googleAccountToken"))
        // A token missing from the query must yield a missing extra, not an empty string.
        assertNull(next.getStringExtra("googleEmailVerifiedToken"))
        assertEquals("a@b.example", next.getStringExtra("email"))
    }

    @Test
    fun `a SAML sign-in return opens the SAML accept screen with its tokens`() {
        // Here only the email-verified token is present, so samlAccountToken must be absent.
        val next = opened("https://desk.vendor.example/sso/saml?samlEmailVerifiedToken=v1&email=a%40b.example")

        assertEquals(SamlAcceptActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("samlAccountToken"))
        assertEquals("v1", next.getStringExtra("samlEmailVerifiedToken"))
        assertEquals("a@b.example", next.getStringExtra("email"))
    }

    @Test
    fun `a SAML return without tokens opens SAML sign-in for a signed-out user`() {
        ChannelDeskPreferences.setAppLocale(null)

        val next = opened("https://desk.vendor.example/sso/saml")

        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // The default is false, so true proves the extra was set.
        assertEquals(true, next.getBooleanExtra("isSamlLogin", false))
    }

    @Test
    fun `an email verified link opens the channel list`() {
        assertEquals(ChannelsActivity::class.java.name, opened("https://desk.vendor.example/email-verified").component!!.className)
    }

    @Test
    fun `another link on the desk host opens the last channel's main screen at home`() {
        lastChannel()

        // A desk path with no specific route falls back to HomeAction on the last channel.
        val next = opened("https://desk.vendor.example/acme/inbox")

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("c1", next.getStringExtra("channelId"))
        assertEquals(HomeAction, next.action())
    }

    @Test
    fun `a plain start opens the splash from a cleared state`() {
        lastChannel()

        // An explicit intent with no data stands for a plain app start.
        val next = next(Intent(DeskApp.application, DeepLinkActivity::class.java))

        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The stored channel is cleared on a plain start, so the splash starts with no channelId.
        assertNull(ChannelDeskPreferences.getDeviceId())
        assertFalse(next.hasExtra("channelId"))
    }
}
