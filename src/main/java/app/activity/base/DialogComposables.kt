/*
 * Supplies composable lambdas that render dialog titles, messages and an image, each reading its
 * string from a Defaults.instance text group and passing it through translate when composed.
 * Private sample dialogs call the dialogs of BaseComposeActivityDialogs.kt with empty callbacks.
 */
package app.activity.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object DialogComposables {
    val titleText: @Composable () -> Unit = { Text(translate(Defaults.instance.alertTexts.dialog().title()))}
    val bodyText: @Composable () -> Unit = { Text(translate(Defaults.instance.alertTexts.dialog().message()))}
    /**
     * The image has a null content description, so screen readers skip it, and a fixed 160 dp
     * size.
     */
    val icon: @Composable () -> Unit = { Image(painterResource(Drawables.dialogImage), null, Modifier.size(160.dp))}
    /**
     * Subtitle and message come from the warningTexts content branch, not alertTexts.
     */
    val subtitleText: @Composable () -> Unit = { Text(translate(Defaults.instance.warningTexts.dialog().content().title()))}
    val messageText: @Composable () -> Unit = { Text(translate(Defaults.instance.warningTexts.dialog().content().message()))}
    /**
     * Label and caption read one level deeper, under content().text().
     */
    val labelText: @Composable () -> Unit = { Text(translate(Defaults.instance.noticeTexts.dialog().content().text().title()))}
    val captionText: @Composable () -> Unit = { Text(translate(Defaults.instance.noticeTexts.dialog().content().text().message()))}

    // Sample dialogs with no-op callbacks
    private val twoButtonDialog: @Composable () -> Unit = {
        showRoleChangedDialog({}, {})
    }

    /**
     * This message is a literal passed without translate, unlike the other texts.
     */
    private val loggedOutDialog: @Composable () -> Unit = {
        showUnauthorizedDialog("You have been logged out.", {})
    }

    private val singleButtonDialog: @Composable () -> Unit = {
        showFreePlanMeetTimeExceededDialog({})
    }
}
