/*
 * Renders the translated inbox settings navigation string as single-line text, passing the
 * receiver itself as the scope argument; GaltaNexComposables.globalNavigation exposes it.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val GlobalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
    SingleLineTextScope.text(Defaults.galtaNex.navigation.translate(), scope = this)
}
