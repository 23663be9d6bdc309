/*
 * Receiver scope for FlexBoxRow content, which supplies the flex modifier.
 */
package app.component

import androidx.compose.ui.Modifier

interface FlexBoxScope {
    fun Modifier.flex(shrink: Float, grow: Float): Modifier
}
