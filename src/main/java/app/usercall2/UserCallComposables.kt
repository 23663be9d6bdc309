/*
 * Holds two lazy-list item lambdas as shared values, so the same instances are reused on every
 * recomposition. One shows the empty user call history at a fixed 300 dp height, and the other
 * shows the translated recommendations label with 10 dp horizontal padding.
 */
package app.usercall2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object UserCallComposables {
  val emptyHistoryLambda: @Composable LazyItemScope.() -> Unit = {
    EmptyUserCallHistory(Modifier.height(300.dp))
  }

  val recommendationsLambda: @Composable LazyItemScope.() -> Unit = {
    sectionLabel(
      translate(Defaults.strings().userCall().recommendations()),
      Modifier.padding(horizontal = 10.dp)
    )
  }

}
