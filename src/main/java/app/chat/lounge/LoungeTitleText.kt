/*
 * Returns the lounge title string as a callable composable; it must run during composition because
 * stringResource reads the current resources.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds

object LoungeTitleText {

    @Composable
    private fun resolveTitle(): String {
        return stringResource(ResourceIds.loungeTitle)
    }

    @Composable
    operator fun invoke(): String {
        return resolveTitle()
    }
}
