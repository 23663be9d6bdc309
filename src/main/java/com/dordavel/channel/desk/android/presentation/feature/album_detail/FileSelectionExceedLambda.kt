/*
 * Draws a single Text holding the translated fileSelectionExceed message from Defaults, with
 * default styling and no modifier or layout of its own.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object FileSelectionExceedLambda {

    @Composable
    fun render() {
        Text(
            text =translate(Defaults.fileSelectionExceed.message)
        )
    }
}
