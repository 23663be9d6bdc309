/*
 * Draws a full-width box, 10dp below what comes before, that holds one large secondary cobalt
 * button labelled "Button" whose click does nothing.
 */
package chat.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2

internal val ChatWelcomeButtonContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
        Button2(ButtonSize.L, ButtonType2.Secondary, ButtonColor.Cobalt, onClick = {}, text = "Button")
    }
}
