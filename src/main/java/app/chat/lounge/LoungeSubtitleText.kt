/*
 * Returns the lounge subtitle string as a callable composable, usable only during composition
 * since stringResource reads the current resources.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds

object LoungeSubtitleText {

    @Composable
    private fun resolveSubtitle(): String {
        return stringResource(ResourceIds.loungeSubtitle)
    }

    @Composable
    operator fun invoke(): String {
        return resolveSubtitle()
    }
}
