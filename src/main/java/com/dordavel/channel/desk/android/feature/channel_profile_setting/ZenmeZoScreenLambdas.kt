/*
 * Supplies the translated screen title as a lambda with a SingleLineTextScope receiver, and
 * forwards the caller's scope to Text as this.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

@Suppress("ktlint:standard:function-naming")
internal object ZenmeZoScreenLambdas {
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.Text(
            text = Defaults.zenmeZo.title.translate(),
            scope = this
        )
    }
}
