/*
 * Renders the inbox settings title string, translated during composition, as a description inside
 * a Marker receiver; GaltaNexComposables.descriptionTitle exposes it.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import androidx.compose.runtime.Composable
import app.bezier.component.Marker
import app.bezier.component.description
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val DescriptionTitleLambda: @Composable Marker.() -> Unit = {
    description(Defaults.galtaNex.title.text.translate())
}
