/*
 * Opens a channel page on the desk web, where the channel's plan is managed, in the browser;
 * prepare binds the context and the page, launch opens it. Without a browser nothing opens.
 */
package plan

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PlanSettingsLauncher {
    private const val DESK_WEB_URL = "https://desk.channel.io/"

    fun prepare(context: Context, pageType: ChannelPageType): Launcher = Launcher(context, pageType)

    class Launcher(private val context: Context, private val pageType: ChannelPageType) {
        fun launch() {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DESK_WEB_URL + pageType.path)))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
