/*
 * Supplies the selector group's section heading as a stored composable lambda.
 */
package app.operatorstatus2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

// Section title shown above the operator status selectors.
object OperatorStatusSelectorGroupSingletons {
  /**
   * Adds 10dp of horizontal padding to inset the heading, and translates the string each time the
   * lambda composes.
   */
  val selectorGroupTitle: @Composable () -> Unit = {
    SectionLabel3(
      text = Defaults.strings.selectorGroup.section.title.translate(),
      modifier = Modifier.padding(horizontal = 10.dp),
    )
  }
}
