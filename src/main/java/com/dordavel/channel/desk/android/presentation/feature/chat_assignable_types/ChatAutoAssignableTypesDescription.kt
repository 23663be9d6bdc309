/*
 * Composable block on a Marker receiver that adds a description showing the translated
 * auto-assignable types text from the defaults.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

import androidx.compose.runtime.Composable

import app.bezier.component.Marker
import app.bezier.component.description

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val ChatAutoAssignableTypesDescription: @Composable Marker.() -> Unit =
    {
        description(
            text = translate(res = Defaults.autoAssignableTypesDescription.res),
        )
    }
