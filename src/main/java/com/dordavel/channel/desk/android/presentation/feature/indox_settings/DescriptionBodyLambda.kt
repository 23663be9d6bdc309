/*
 * Renders the inbox settings body string, translated during composition, as a description inside a
 * Marker receiver; GaltaNexComposables.descriptionBody exposes it.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import androidx.compose.runtime.Composable
import app.bezier.component.Marker
import app.bezier.component.description
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val DescriptionBodyLambda: @Composable Marker.() -> Unit = {
    description(Defaults.galtaNex.body.text.translate())
}
