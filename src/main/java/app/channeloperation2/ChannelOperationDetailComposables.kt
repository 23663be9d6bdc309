/*
 * Holds a composable that shows the localized channel operation title inside the global navigation
 * scope.
 */
package app.channeloperation2

import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as Texts
import app.ui.text.localizedString

object ChannelOperationDetailComposables {
    /**
     * Runs in the navigation bar's title slot, whose receiver draws the Title.
     */
    val lambda: @Composable GlobalNavigationScope.() -> Unit = {
        Title(
            localizedString(Texts.channelOperationTitle().key),
        )
    }
}
