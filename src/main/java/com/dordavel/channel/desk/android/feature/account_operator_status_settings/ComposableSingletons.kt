/*
 * Holds one shared composable lambda that shows the translated navigation title as single-line
 * text within SingleLineTextScope.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

internal object ComposableSingletons {
  val lambda: @Composable SingleLineTextScope.() -> Unit = {
    text(text = Defaults.instance.navigationTexts.title().translate())
  }
}
