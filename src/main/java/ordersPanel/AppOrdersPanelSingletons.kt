/*
 * Keeps the orders panel header as one stored composable lambda that shows a translated title next
 * to a cart icon.
 */
package ordersPanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.SectionLabel as SectionLabel3
import app.icons.Cart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

object AppOrdersPanelSingletons {
    val appOrdersPanelLambda: @Composable () -> Unit = PanelLambda.content

    object PanelLambda {
        /**
         * Built once, when PanelLambda is first initialized. rememberVectorPainter runs inside it,
         * so the icon painter is remembered wherever the lambda is composed.
         */
        val content: @Composable () -> Unit = @Composable {
            SectionLabel3(
                translate(
                    Defaults.instance.userChat.orders.app.title.text
                ),
                icon = rememberVectorPainter(BezierIcons.Cart.imageVector)
            )
        }
    }
}
