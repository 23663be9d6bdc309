/*
 * Keeps two reusable composable lambdas. Each draws a section label with 10 dp horizontal padding:
 * one uses the translated seat group text and the other the translated operator group text.
 */
package assignstatus

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ChannelProfileSingletons {
    val seatLambda = @Composable {
        sectionLabel(
            text = translate(Defaults.defaultMu2.seatGroup().resource),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
    val operatorLambda = @Composable {
        sectionLabel(
            text = translate(Defaults.defaultMu2.operatorGroup().resource),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}
