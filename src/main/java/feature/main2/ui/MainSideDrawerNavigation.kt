/*
 * The side drawer's rows that open other screens: the current channel's settings (through the
 * drawer's result launcher), the account settings and the manager invitation. Each reads the
 * current channel and its manager from the drawer's view model.
 */
package feature.main2.ui

import accountsettings.AccountSettingsNavigator
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.extensions.findActivity
import app.invite2.InviteManagerIntentFactory
import channelsettings.ChannelSettingsLauncher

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

internal fun MainSideDrawerViewModel.openSetting(context: Context) {
   AccountSettingsNavigator.create(context).start()
}

/**
 * Nothing opens while the manager id of the current channel is unknown.
 */
internal suspend fun MainSideDrawerViewModel.openInvite(context: Context) {
   val channelId = fetchCurrentChannelId()
   val managerId = fetchManagerId(channelId) ?: return
   InviteManagerIntentFactory.createLauncher(context, channelId, managerId).launch()
}
