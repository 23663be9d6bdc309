/*
 * Holds a shared composable lambda that writes the translated global navigation title as
 * single-line text.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ComposableSingletons {

	val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = { text(Defaults.globalNavigationTitle().key().translate()) }
}
