/*
 * Reads the lounge footer string resource; it can only be called during composition.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds

object LoungeFooterStringProvider {
    @Composable
    fun resolveLabel() = stringResource(ResourceIds.lounge_footer)
}
