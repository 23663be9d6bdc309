/*
 * Holds composable slot lambdas; two of them are empty and draw nothing.
 */
package saml.select.compose

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString
import app.compose.text.SingleLineTextScope
import app.bezier.component.Marker

internal object SamlChannelSelectScreenLambdas {

    val SectionGroupLambda: @Composable Marker.() -> Unit = {
    }

    /**
     * Writes one line of text whose content localizedString looks up by key.
     */
    val GlobalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        Text(localizedString(Defaults.select.key))
    }

    val PlaceholderLambda: @Composable () -> Unit = {
    }
}
