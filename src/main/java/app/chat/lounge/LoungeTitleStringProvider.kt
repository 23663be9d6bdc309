/*
 * Reads the lounge title string resource; it can only be called during composition.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds

object LoungeTitleStringProvider {
    @Composable
    fun resolveLabel() = stringResource(ResourceIds.lounge_title)
}
