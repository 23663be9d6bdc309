/*
 * Moves share-to-team launch extras from a CydeNorChatsActivity's intent into the activity
 * through its setters. handleIntent first reads the channel and manager ids, then the optional
 * channel name, shared text, shared URIs and screen-entry parameter.
 */
package app.cydenor

import android.net.Uri
import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsActivity

class CydeNorExtrasReader {

    /**
     * These two are read without a hasExtra check. CydeNorIntentFactory.buildIntent always puts
     * both keys, and the as String cast throws if either one is absent.
     */
    private fun CydeNorChatsActivity.readChannelIds() {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun CydeNorChatsActivity.readSharedContent() {
        if (intent.hasExtra("channelName")) {
            channelName = intent.getStringExtra("channelName") as String
        }

        if (intent.hasExtra("sharedText")) {
            // The nullable result is passed on directly, so text stored as null by
            // CydeNorIntentBuilder reaches setSharedText as null.
            sharedText = intent.getStringExtra("sharedText")
        }

        if (intent.hasExtra("sharedUris")) {
            // From API 33 the overload that takes the element class is used, and older releases
            // use the deprecated generic form, the same split as for screenEnterParam below.
            sharedUris = (
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableArrayListExtra("sharedUris", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<Uri>("sharedUris")
                }
            )
        }

        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun handleIntent(activity: CydeNorChatsActivity) {
        activity.readChannelIds()
        activity.readSharedContent()
    }
}
