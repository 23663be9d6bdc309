/*
 * Holds fixed composable lambdas that render the translated cancel and stop button labels of the
 * stop auto-push dialog as plain text.
 */
package app.teamchat.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.Translations
import app.ui.text.translate

internal object StopRecommendDialogLambdas {
    val first: @Composable () -> Unit = {
        Text(translate(Translations.desk.main.zalsaNia.dialogs.stopAutoPushDialog.cancelButton))
    }

    val second: @Composable () -> Unit = {
        Text(translate(Translations.desk.main.zalsaNia.dialogs.stopAutoPushDialog.stopButton))
    }
}
