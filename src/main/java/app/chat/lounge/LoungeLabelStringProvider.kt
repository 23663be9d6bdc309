/*
 * Reads the lounge label string resource; it can only be called during composition, because
 * stringResource is composable.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds

object LoungeLabelStringProvider {
    @Composable
    fun resolveLabel() = stringResource(ResourceIds.lounge_label)
}
