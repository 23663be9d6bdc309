/*
 * Renders an ActionDialog with a no-op action and the caller's dismiss callback.
 */
package userinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.dialog.ActionDialog

object UserInfoDismissComposable {

    private fun emptyAction() {}

    @Composable
    fun renderContent(dismiss: () -> Unit) {
        // The first action does nothing; only dismissing is handled here.
        val onAction = remember { { emptyAction() } }
        ActionDialog(onAction, dismiss)
    }
}
