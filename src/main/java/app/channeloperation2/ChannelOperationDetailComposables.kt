/*
 * Holds a composable that shows the localized channel operation title inside the global navigation
 * scope.
 */
package app.channeloperation2

import androidx.compose.runtime.Composable
import navigation.GlobalNavigationScope
import app.ui.text.TranslationKeys as Texts
import app.ui.text.localizedString

object ChannelOperationDetailComposables {
    /**
     * The receiver is passed on explicitly as the title's scope.
     */
    val lambda: @Composable GlobalNavigationScope.() -> Unit = {
        GlobalNavigationScope.Title(
            localizedString(Texts.channelOperationTitle().key),
            scope = this,
        )
    }
}
