/*
 * The plug-in's settings from the boot configuration and the public calls: its language, whether
 * the launcher shows and where, whether popups are hidden and where the bubble popup goes, whether
 * default events are tracked and whether translations show.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.store.state.BaseState
import java.util.Locale

class SettingsStore private constructor() {
    val language = BaseState(Language.fromString(Locale.getDefault().language))
    val showLauncher = BaseState(false)
    val channelButtonOptionState = BaseState(ChannelButtonOption.DEFAULT_OPTION)
    val hidePopup = BaseState(false)
    val bubbleOptionState = BaseState<BubbleOption?>(null)
    val trackDefaultEvent = BaseState(true)
    val showTranslation = BaseState(true)

    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun get(): SettingsStore = instance
    }
}
