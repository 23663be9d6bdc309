/*
 * Finds the top-level route for a navigation destination and defines two error dialogs built on
 * ChannelDialog with translated labels. In both, the accept button opens the authentication screen
 * with requireMfa set to false before calling back, and the cancel button runs both callbacks.
 * Tapping outside the HTTP dialog calls onConfirm, while tapping outside the server dialog calls
 * onDismiss.
 */
package com.dordavel.channel.desk.android.feature.main2

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import authentication.AuthenticationLauncher
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.error.HttpError
import app.bezier.component.ChannelDialog
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.IntentBuilder

// Route of the outermost parent whose id is not 0.
internal fun currentRoute(currentDestination: NavDestination): String? {
    // Walks up parent links, stopping before any parent whose id is 0, and takes the last step;
    // with no such parent the destination's own route is returned.
    return generateSequence<NavDestination>(currentDestination) { backStack ->
        backStack.parent?.takeIf { it.id != 0 }
    }
        .lastOrNull()
        ?.route
}

private fun launchMfaVerification(context: Context, requireMfa: Boolean) {
    // Clears the activities above the authentication screen and opens it without a transition
    // animation.
    AuthenticationLauncher.from(context)
        .withIntentFlags(IntentBuilder.singleTopFlags)
        .withAnimation(Animation.None)
        .launch { optionalExtra ->
            optionalExtra.requireMfa(requireMfa)
        }
}

@Composable
fun HttpErrorDialog(
    error: HttpError,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    ChannelDialog(
        onDismissRequest = { onConfirm() },
        message = { Text(error.message) }
    ) {
        // Accept calls only onConfirm after launching; cancel calls onDismiss, then onConfirm.
        addButton({ translate(Defaults.common.errorAccept) }) {
            launchMfaVerification(context, false)
            onConfirm()
        }
        addButton({ translate(Defaults.common.errorCancel) }) {
            onDismiss()
            onConfirm()
        }
    }
}

@Composable
fun ServerErrorDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    ChannelDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(translate(Defaults.common.serverErrorTitle)) },
        message = { Text(translate(Defaults.common.serverErrorMessage)) }
    ) {
        // The roles are swapped here: accept ends with onDismiss, and cancel calls onConfirm
        // before onDismiss.
        addButton({ translate(Defaults.common.accept) }) {
            launchMfaVerification(context, false)
            onDismiss()
        }
        addButton({ translate(Defaults.common.errorCancel) }) {
            onConfirm()
            onDismiss()
        }
    }
}
