/*
 * Holds one shared composable lambda that passes its dismiss callback straight to
 * UserInfoDismissComposable.renderContent.
 */
package userinfo

import androidx.compose.runtime.Composable

/**
 * Stateless composable lambdas of the user info screen, kept as singletons.
 */
object UserInfoScreenSingletons {
    val dismissLambda: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        UserInfoDismissComposable.renderContent(dismiss)
    }
}
