/*
 * Holds fixed composable lambdas for the operator setting screen: a list header item and the title
 * shown in the global navigation bar, both built from translated default texts.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.component.VerticalSpacer
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object TelteNoSingletons {
  /**
   * Being a val in an object, this lambda is created once and the same instance is reused on every
   * composition; the 8 dp spacer sits above a label padded 10 dp on each side.
   */
  val itemContent: (@Composable LazyItemScope.() -> Unit) = {
    VerticalSpacer(height = 8.dp)
    sectionLabel(
      modifier = Modifier.padding(horizontal = 10.dp),
      text = Defaults.instance.telteNo().listHeader().text().translate()
    )
  }

  val globalNavigationContent: (@Composable SingleLineTextScope.() -> Unit) = {
    text(Defaults.instance.telteNo().title().translate())
  }
}
