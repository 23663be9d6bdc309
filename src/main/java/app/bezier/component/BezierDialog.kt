/*
 * Shows a modal dialog whose title, message, custom content and action buttons are each optional.
 * The public composable only derives DialogProperties from the dismissible flag and passes
 * everything else to the private layout. The layout draws a rounded surface with a capped width
 * and stacks the sections that are present. The caller declares buttons in a builder lambda. The
 * layout runs that lambda against a fresh ButtonCollector, caches the resulting list, and places
 * the buttons in a row or a column depending on their count and the requested orientation.
 */
package app.bezier.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.ui.theme.BezierTheme

/**
 * onDismissRequest fires on a back press or an outside tap only when dismissible is true. When it
 * is false, the dialog closes only when the caller stops composing it.
 */
@Composable
fun ChannelDialog(onDismissRequest: () -> Unit,
                 modifier: Modifier = Modifier,
                 orientation: Orientation = Orientation.Auto,
                 dismissible: Boolean = true,
                 title: (@Composable () -> Unit)? = null,
                 message: (@Composable () -> Unit)? = null,
                 content: (@Composable () -> Unit)? = null,
                 buttons: ButtonScope.() -> Unit,
) {
    // Keyed on dismissible, so the properties object is rebuilt only when that flag changes.
    // Turning off the platform default width lets the layout's own width modifiers decide the
    // dialog's size.
    val properties = remember(dismissible) {
                DialogProperties(
                    dismissOnBackPress = dismissible,
                    dismissOnClickOutside = dismissible,
                    usePlatformDefaultWidth = false,
                )
            }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        bezierDialogLayout(
            modifier = modifier,
            orientation = orientation,
            title = title,
            message = message,
            content = content,
            buttonBuilder = buttons
        )
    }
}

@Composable
private fun bezierDialogLayout(modifier: Modifier = Modifier,
                               orientation: Orientation = Orientation.Auto,
                               title: (@Composable () -> Unit)? = null,
                               message: (@Composable () -> Unit)? = null,
                               content: (@Composable () -> Unit)? = null,
                               buttonBuilder: ButtonScope.() -> Unit,
) {

    // Padding is applied before widthIn, so the 480dp cap applies inside the 40dp side margins. A
    // 400dp window gives a 320dp surface, while a 1000dp window is capped at 480dp.
    Surface(
        modifier = modifier
            .padding(horizontal = 40.dp)
            .widthIn(max = 480.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = BezierTheme.colors.dialogBackground,
    ) {
        Column(modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,) {

            title?.let {
                Spacer(modifier = Modifier.height(4.dp))

                // Providing LocalTextStyle, rather than styling the text directly, lets any text
                // composable the caller passes in inherit this color and 16sp size.
                CompositionLocalProvider(
                    LocalTextStyle provides TextStyle(
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                ) {
                    it()
                }
            }

            message?.let {
                Spacer(modifier = Modifier.height(8.dp))

                CompositionLocalProvider(
                    LocalTextStyle provides TextStyle(
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                ) {
                    it()
                }
            }

            content?.let {
                Spacer(modifier = Modifier.height(16.dp))
                content()
            }

            // This 20dp gap is always added, so a dialog with no title, message or content still
            // has space above its buttons.
            Spacer(modifier = Modifier.height(20.dp))
            // Collect the buttons once per builder instance
            val buttons = remember(buttonBuilder) {
                ButtonCollector().let {
                    buttonBuilder.invoke(it)
                    it.items
                }
            }
            // A row is used only for zero to two buttons with any orientation except Vertical. For
            // example, two buttons with Auto share a row, while three buttons always stack in a
            // column.
            if (buttons.size<=2 && orientation != Orientation.Vertical){
                //水平布局
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each button gets weight 1, so the buttons split the row evenly. In a 320dp
                    // surface the 16dp column padding leaves 288dp, and after the 8dp gap two
                    // buttons get 140dp each.
                    buttons.forEach {
                        Button2(
                            size = it.size,
                            type = it.type,
                            color = it.color,
                            onClick = it.onClick,
                            modifier = Modifier.weight(1f),
                            text = it.text()
                        )
                    }
                }
            }else{
                //垂直布局
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,) {
                    // Stacked buttons each take the full width and are spaced 8dp apart.
                    buttons.forEach {
                        Button2(
                            size = it.size,
                            type = it.type,
                            color = it.color,
                            onClick = it.onClick,
                            modifier = Modifier.fillMaxWidth(),
                            text = it.text()
                        )
                    }
                }
            }
        }
    }
}
