/*
 * Opens the support messenger (the embedded plug-in's messenger) from an activity, as the menu's
 * contact row does.
 */
package support

import android.app.Activity
import com.dordavel.channel.plugin.android.ChannelIO

class SupportLauncher(private val activity: Activity) {

    fun launch() {
        ChannelIO.showMessenger(activity)
    }
}
