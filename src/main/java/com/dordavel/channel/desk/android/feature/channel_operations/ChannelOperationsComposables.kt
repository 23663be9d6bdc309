/*
 * Holds one shared composable lambda for the navigation bar title, which renders the translated
 * channel operations title as single-line text.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ChannelOperationsComposables {
    val navigationContent: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.instance.channelOperationsTitle.translationKey))
    }
}
