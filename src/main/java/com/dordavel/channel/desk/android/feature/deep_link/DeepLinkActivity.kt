/*
 * Routes an incoming link URI to the matching screen. onCreate parses the intent data into several
 * candidate forms, then checks them in a fixed priority order and hands the first match to a
 * private handler. Each handler builds its launch intent with newTaskClearFlags so the target
 * opens in a fresh, cleared task, and most then call finish. The handlers read
 * ChannelDeskPreferences for the last channel and manager and the account token to choose between the main screen,
 * home, sign-in and splash. startActivity is overridden so every launch from here runs without a
 * transition.
 */
package com.dordavel.channel.desk.android.feature.deep_link

import app.launch.action.HomeAction
import app.launch.action.InvitationKeyAction
import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.LaunchThreadExtraAction as LaunchThreadAction
import app.launch.action.DalreLinLinkAction
import app.launch.action.TeamChatMeetLinkAction
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.model.bundle.GoogleOAuthDeepLinkParam
import com.dordavel.channel.desk.android.model.bundle.SamlDeepLinkParam
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.MeetLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import deeplink.DeepLinkAction
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.aldavia.launch.AldaViaLauncherFactory
import notice.NoticeLauncher as HomeLauncher
import app.main.MainLauncher
import saml.SamlAcceptLauncher
import signin.SignInLauncher
import app.splash.SplashIntentFactory
import app.util2.DeepLinkUtils
import app.util2.IntentBuilder

class DeepLinkActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reopened from recents: start over from the splash screen instead of handling the old link again
    if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
      withAnimation(
        withIntentFlags(
          SplashIntentFactory.create(this),
          IntentBuilder.newTaskClearFlags
        ),
        Animation.Default
      ).start()
      return
    }

    // Every parse runs before any branch is picked, so only the first matching branch's result is
    // used. If a URI fits more than one form, the order of the when below decides which handler
    // gets it.
    val chatDeepLink = DeepLinkUtils.parseChatDeepLink(intent.data?.toString())
    val meetDeepLink = MeetLink.parse(intent.data?.toString())
    val invitationKey = DeepLinkUtils.extractDeepLinkToken(intent?.data?.toString())
    val deepLinkParam = DeepLinkUtils.parseChatRedirect(intent.data?.toString())
    val samlDeepLinkParam = DeepLinkUtils.buildSamlParam(
      intent?.data?.toString(),
      intent?.data?.getQueryParameter("samlAccountToken"),
      intent?.data?.getQueryParameter("samlEmailVerifiedToken"),
      intent.data?.getQueryParameter("email")
    )
    val googleOAuthDeepLinkParam = DeepLinkUtils.buildGoogleOAuthParam(
      intent?.data?.toString(),
      intent?.data?.getQueryParameter("googleAccountToken"),
      intent?.data?.getQueryParameter("googleEmailVerifiedToken"),
      intent.data?.getQueryParameter("email")
    )
    val isAppLink = DeepLinkUtils.isAppLink(intent.data?.toString())

    // matchesDeepLinkPattern takes precedence over everything else, a chat link beats a meet link,
    // and Google OAuth is checked before SAML. A web app chat link is an app link too, so only an
    // app link without one opens the default route. Anything unmatched falls through to
    // openRedirectChat with deepLinkParam, which may be null.
    when {
      DeepLinkUtils.matchesDeepLinkPattern(intent?.data?.toString()) -> {
        openHome()
      }
      chatDeepLink != null -> {
        // The chat link is resolved through a callback whose second argument is ignored. If the
        // delivered bus is null, openRedirectChat clears preferences and sends the user to splash.
        DeepLinkAction.toRedirection(chatDeepLink) { bus, _ ->
          openRedirectChat(bus)
        }
      }
      meetDeepLink != null -> {
        // A meet link carries only a channel domain, so the channel id is looked up first. If the
        // lookup yields a null id, nothing is launched.
        DeepLinkAction.getChannelIdFromDomain(meetDeepLink.channelDomain) { id, _ ->
          id?.let { openMeetLink(it, meetDeepLink) }
        }
      }
      invitationKey != null -> {
        handleInvitation(invitationKey)
      }
      googleOAuthDeepLinkParam != null -> {
        handleGoogleOAuthLink(googleOAuthDeepLinkParam)
      }
      samlDeepLinkParam != null -> {
        handleSamlLink(samlDeepLinkParam)
      }
      isAppLink && deepLinkParam == null -> {
        openDefaultRoute()
      }
      else -> {
        openRedirectChat(deepLinkParam)
      }
    }
  }

  /**
   * The key is stored before branching, so it is in preferences whichever screen opens. With both
   * a stored channelId and host, the main screen opens for that channel carrying
   * InvitationKeyAction; if either is missing, splash opens instead.
   */
  private fun handleInvitation(invitationKey: String) {
    ChannelDeskPreferences.setRegion(invitationKey)
    val channelId = ChannelDeskPreferences.getDeviceId()
    val host = ChannelDeskPreferences.getHost()
    if (channelId != null && host != null) {
      withIntentFlags(
        MainLauncher.create(this),
        IntentBuilder.newTaskClearFlags,
      ).startWithOptional(channelId) { optionalExtra ->
        optionalExtra.setAction(InvitationKeyAction(invitationKey))
      }
    } else {
      withAnimation(
        withIntentFlags(
          SplashIntentFactory.create(this),
          IntentBuilder.newTaskClearFlags
        ),
        Animation.Default
      ).start()
    }
    finish()
  }

  private fun openMeetLink(channelId: String, meetLink: MeetLink) {
    // This when is used as an expression with no else branch, so it compiles only because
    // DalreLinLink and TeamChatMeetLink cover every MeetLink.
    val action: LaunchAction = when (meetLink) {
      is DalreLinLink -> DalreLinLinkAction(meetLink)
      is TeamChatMeetLink -> TeamChatMeetLinkAction(meetLink)
    }
    withIntentFlags(
      MainLauncher.create(this),
      IntentBuilder.newTaskClearFlags
    ).startWithOptional(channelId) { optionalExtra ->
      optionalExtra.setAction(action)
    }
  }

  /**
   * Used for an app link with no specific target. When a stored channel and host both exist, the
   * main screen opens with HomeAction; if either is null, splash opens.
   */
  private fun openDefaultRoute() {
    val channelId = ChannelDeskPreferences.getDeviceId()
    val host = ChannelDeskPreferences.getHost()
    if (channelId != null && host != null) {
      withIntentFlags(
        MainLauncher.create(this),
        IntentBuilder.newTaskClearFlags
      ).startWithOptional(channelId) { optionalExtra ->
        optionalExtra.setAction(HomeAction)
      }
    } else {
      withAnimation(
        withIntentFlags(
          SplashIntentFactory.create(this),
          IntentBuilder.newTaskClearFlags
        ),
        Animation.Default
      ).start()
    }
    finish()
  }

  /**
   * Opens home without checking the stored channel, host or session.
   */
  private fun openHome() {
    withIntentFlags(
      HomeLauncher.create(this),
      IntentBuilder.newTaskClearFlags
    ).start()
    finish()
  }

  /**
   * With neither token in the link, a user holding an authToken goes home and anyone else goes to
   * sign-in via startWithFlag(false). If either token is present, both tokens and the email go to
   * the Google accept screen, and any of them may be null.
   */
  private fun handleGoogleOAuthLink(deepLinkParam: GoogleOAuthDeepLinkParam) {
    if (deepLinkParam.googleAccountToken == null && deepLinkParam.googleEmailVerifiedToken == null) {
      if (ChannelDeskPreferences.getAccountId() != null) {
        withIntentFlags(
          HomeLauncher.create(this),
          IntentBuilder.newTaskClearFlags
        ).start()
      } else {
        withAnimation(
          withIntentFlags(
            SignInLauncher.buildLaunchRequest(this),
            IntentBuilder.newTaskClearFlags
          ),
          Animation.None
        ).launch(false)
      }
    } else {
      withIntentFlags(
        AldaViaLauncherFactory.createLauncher(this),
        IntentBuilder.newTaskClearFlags
      ).launch(
        deepLinkParam.googleAccountToken,
        deepLinkParam.googleEmailVerifiedToken,
        deepLinkParam.email
      )
    }
    finish()
  }

  private fun handleSamlLink(deepLinkParam: SamlDeepLinkParam) {
    // Follows the same branching as the Google path, but the sign-in launch passes true to
    // startWithFlag.
    if (deepLinkParam.samlAccountToken == null && deepLinkParam.samlEmailVerifiedToken == null) {
      if (ChannelDeskPreferences.getAccountId() != null) {
        withIntentFlags(
          HomeLauncher.create(this),
          IntentBuilder.newTaskClearFlags
        ).start()
      } else {
        withAnimation(
          withIntentFlags(
            SignInLauncher.buildLaunchRequest(this),
            IntentBuilder.newTaskClearFlags
          ),
          Animation.None
        ).launch(true)
      }
    } else {
      withIntentFlags(
        SamlAcceptLauncher.buildLaunchRequest(this),
        IntentBuilder.newTaskClearFlags
      ).launch(
        deepLinkParam.samlAccountToken,
        deepLinkParam.samlEmailVerifiedToken,
        deepLinkParam.email
      )
    }
    finish()
  }

  /**
   * Both channelId and chatId are required. If either is null, the method returns before launching
   * anything or calling finish.
   */
  private fun openRedirectChat(deepLinkParam: RedirectChatBus?) {
    if (deepLinkParam != null) {
      val lastChatId = deepLinkParam.channelId ?: return
      val lastChatTypeId = deepLinkParam.chatId ?: return
      // A root message id marks a thread. For example, with rootMessageId set this builds
      // LaunchThreadAction from chatType, chat id, root and pivot; without it, LaunchChatAction
      // still carries the pivot message.
      val action: LaunchAction = if (deepLinkParam.rootMessageId != null) {
        LaunchThreadAction(deepLinkParam.chatType, lastChatTypeId, deepLinkParam.rootMessageId, deepLinkParam.pivotMessageId)
      } else {
        LaunchChatAction(deepLinkParam.chatType, lastChatTypeId, deepLinkParam.pivotMessageId)
      }
      withIntentFlags(
        MainLauncher.create(this),
        IntentBuilder.newTaskClearFlags
      ).startWithOptional(lastChatId) { optionalExtra ->
        optionalExtra.setAction(action)
      }
    } else {
      // A null parameter wipes all stored preferences before splash opens, so the app starts from
      // an empty state.
      ChannelDeskPreferences.clearAll()
      withAnimation(
        withIntentFlags(
          SplashIntentFactory.create(this),
          IntentBuilder.newTaskClearFlags
        ),
        Animation.Default
      ).start()
    }
    finish()
  }

  override fun startActivity(intent: Intent?) {
    super.startActivity(intent)
    // Runs after every start from this activity, so the handoff has no transition animation
    // whatever the launchers request.
    overridePendingTransition(0, 0)
  }
}
