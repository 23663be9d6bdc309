/*
 * Exposes two composable lambdas that each show one translated label, primary or secondary, taken
 * from the defaultLv2 labels.
 */
package app.devicecontact

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object DeviceContactComposables {

    /**
     * Each lambda only delegates, so the label is read and translated on every composition rather
     * than once when the object initializes.
     */
    val primaryLambda: @Composable () -> Unit = { PrimaryTextLambda.Content() }
    val secondaryLambda: @Composable () -> Unit = { SecondaryTextLambda.Content() }

    object PrimaryTextLambda {

        @Composable
        fun Content() {
            Text(text = Defaults.instance.defaultLv2.labels().primary().translate())
        }
    }

    object SecondaryTextLambda {

        @Composable
        fun Content() {
            Text(text = Defaults.instance.defaultLv2.labels().secondary().translate())
        }
    }
}
