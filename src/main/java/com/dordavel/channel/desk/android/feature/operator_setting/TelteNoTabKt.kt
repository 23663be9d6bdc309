/*
 * Maps each operator setting tab to its translated label from the default texts; it is composable,
 * so it is called only during composition.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun TelteNoTab.getTranslatedName(): String {
  // The when is exhaustive over the enum, so a new tab without a label fails to compile.
  return when (this) {
    TelteNoTab.Current -> Defaults.instance.telteNoTabs().current().text().translate()
    TelteNoTab.ManagersInSettlement -> Defaults.instance.telteNoTabs().managersInSettlement().text().translate()
  }
}
