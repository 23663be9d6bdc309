/*
 * Shows a Text with the translated Defaults.mainTexts.title(). It sets no modifier or style, so
 * the defaults apply.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object MainActivityLambdaPrimary {
    @Composable
    fun renderLambda() {
        Text(
            text = translate(Defaults.mainTexts.title())
        )
    }
}
