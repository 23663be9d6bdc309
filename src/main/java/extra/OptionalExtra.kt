/*
 * The channel list's optional launch extra: whether it opens the channel settings at once
 * (shouldOpenSetting, read by ChannelsInjector).
 */
package extra

import android.content.Intent

class OptionalExtra(private val intent: Intent) {
    fun put(shouldOpenSetting: Boolean) {
        intent.putExtra("shouldOpenSetting", shouldOpenSetting)
    }
}
