/*
 * Keeps single shared instances of the composable lambdas for the block-reply-time settings
 * screen. One renders the translated section description inside a Marker. The other renders the
 * translated navigation title as single-line text in the caller's scope.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.bezier.component.Marker
import app.bezier.component.description
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object DormeLorTimeSettingsComposableSingletons {

    val sectionGroupContent: @Composable Marker.() -> Unit = {
        description(translate(Defaults.instance.dormeLorTimeSettings().sectionDescription()))
    }

    val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.text(
            translate(Defaults.instance.dormeLorTimeSettings().navigationTitle()),
            scope = this,
        )
    }
}
