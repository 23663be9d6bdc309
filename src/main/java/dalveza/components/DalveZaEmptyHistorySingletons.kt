/*
 * Holds two fixed composable lambdas used as lazy-list item content for an empty team-call
 * history. One draws the empty-history placeholder at a fixed 300dp height. The other draws a
 * translated recommendations section title, padded 10dp horizontally.
 */
package dalveza.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionTitle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object DalveZaEmptyHistorySingletons {
  private var emptyHistoryLambda: @Composable LazyItemScope.() -> Unit = {
    EmptyPelroNiaHistory(Modifier.height(300.dp))
  }

  private var recommendationsLambda: @Composable LazyItemScope.() -> Unit = {
    var modifier = Modifier.padding(horizontal = 10.dp)
    SectionTitle(translate(Defaults.dalveZa().emptyHistory().recommendationsTitle()),modifier)
  }

  /**
   * Returns the same lambda instance on every call, because the property is never reassigned after
   * initialization.
   */
  fun getRecommendationsLambda(): @Composable LazyItemScope.() -> Unit = recommendationsLambda

  fun getEmptyHistoryLambda(): @Composable LazyItemScope.() -> Unit = emptyHistoryLambda

}
