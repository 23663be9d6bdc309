/*
 * Holds the email screen's title slot as a reusable composable that writes the translated email
 * title as single-line text.
 */
package com.dordavel.channel.desk.android.feature.email

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

object EmailComposables {

    val screenContent: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.email().title()))
    }
}
