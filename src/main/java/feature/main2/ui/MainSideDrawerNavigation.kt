/*
 * The side drawer's rows that open other screens: the current channel's settings and the account
 * settings (through the drawer's result launcher), the manager settings, the help center and the
 * manager invitation.
 * The channel rows read the current channel and its manager from the drawer's view model.
 */
package feature.main2.ui

import accountsettings.AccountSettingsNavigator
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.extensions.findActivity
import app.invite2.InviteManagerIntentFactory
import app.util2.FormatUtils2
import app.web.WebPageBuilder
import channelsettings.ChannelSettingsLauncher
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsLauncher
import java.util.Locale

/**
 * Nothing opens without a hosting activity.
 */
internal suspend fun MainSideDrawerViewModel.openChannelSetting(
   context: Context,
   launcher: ActivityResultLauncher<Intent>,
) {
   val activity = context.findActivity() ?: return
   val channelId = fetchCurrentChannelId()
   ChannelSettingsLauncher(activity)
      .setChannelId(channelId)
      .setManagerId(fetchManagerId(channelId))
      .launch(launcher)
}

/**
 * Opens the settings of the current channel's manager, as the menu's manager settings row does.
 */
internal suspend fun MainSideDrawerViewModel.openManagerSetting(context: Context) {
   val activity = context.findActivity() ?: return
   val channelId = fetchCurrentChannelId()
   ManagerSettingsLauncher(activity)
      .setChannelId(channelId)
      .setManagerId(fetchManagerId(channelId))
      .start()
}

/**
 * Opens the account settings through the drawer's result launcher, as the menu's account settings
 * row does, so a channel chosen there comes back as result code 97.
 */
internal fun MainSideDrawerViewModel.openSetting(context: Context, launcher: ActivityResultLauncher<Intent>) {
   AccountSettingsNavigator.create(context).launch(launcher)
}

/**
 * Opens the help center in the in-app web view, as the menu's help row does: the Korean or
 * Japanese page for those device languages, the English page for any other.
 */
internal fun MainSideDrawerViewModel.openHelp(context: Context) {
   val activity = context.findActivity() ?: return
   val url = when (FormatUtils2.getDeviceLanguage()) {
      Locale.KOREA.language -> "https://docs.deskapp.example/help/ko"
      Locale.JAPAN.language -> "https://docs.deskapp.example/help/ja"
      else -> "https://docs.deskapp.example/help/en"
   }
   WebPageBuilder(activity).setAnimation(Animation.Default).url(url).show()
}

/**
 * Nothing opens while the manager id of the current channel is unknown.
 */
internal suspend fun MainSideDrawerViewModel.openInvite(context: Context) {
   val channelId = fetchCurrentChannelId()
   val managerId = fetchManagerId(channelId) ?: return
   InviteManagerIntentFactory.createLauncher(context, channelId, managerId).launch()
}
