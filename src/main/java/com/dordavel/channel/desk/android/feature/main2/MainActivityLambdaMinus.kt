/*
 * Shows a Text with the translated description of Defaults.mainTexts.title(). It sets no modifier
 * or style.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object MainActivityLambdaMinus {
    @Composable
    fun renderLambda() {
        Text(
            text = translate(Defaults.mainTexts.title().description())
        )
    }
}
