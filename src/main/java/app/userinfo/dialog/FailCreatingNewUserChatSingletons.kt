/*
 * Holds one shared composable lambda that renders the failure message body.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable

internal object FailCreatingNewUserChatSingletons {
    val content: @Composable () -> Unit = {
        FailCreatingNewUserChatContentLambda.render()
    }
}
