/*
 * Renders a large purple badge whose text is Defaults.needPaidLabel passed through translate(), so
 * callers supply only a modifier for placement.
 */
package app.ui.paidbadge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Badge
import io.channel.bezier.component.Badge as BezierBadge

@Composable
fun NeedPaidBadge(
    modifier: Modifier = Modifier
) {
    BezierBadge(
        modifier = modifier,
        text = Defaults.needPaidLabel.value.translate(),
        style = Badge.Color.Purple,
        size = Badge.Size.L
    )
}
