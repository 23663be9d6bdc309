/*
 * Builds the test-notification row of the push diagnostics list. Each ResultState subtype picks a
 * fixed translated title, with no name formatting. A timeout or FCM server failure adds a hint
 * message, and other Error states add generic error text. The row gets no action label and no
 * click handler.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexTestNotificationItem(testNotification: EvraDexState.ResultState) {
    // The FCM server failure and the generic error share one title; only a timeout gets its own
    // wording.
    val title = when (testNotification) {
        is EvraDexState.ResultState.Loading ->
            translate(Defaults.instance.notificationSetting.evraDex.loading.testNotification)
        is EvraDexState.ResultState.Success ->
            translate(Defaults.instance.notificationSetting.evraDex.idle.testNotification)
        is EvraDexState.ResultState.FailedByTimeout ->
            translate(Defaults.instance.notificationSetting.evraDex.error.testNotification.timeout)
        is EvraDexState.ResultState.FailedByFcmServer ->
            translate(Defaults.instance.notificationSetting.evraDex.error.testNotification)
        is EvraDexState.ResultState.Error ->
            translate(Defaults.instance.notificationSetting.evraDex.error.testNotification)
    }

    val state = testNotification.state

    // Both delivery failures show the same failure hint. Every other subtype shows error text only
    // when its state is Error, and gets null otherwise.
    val message = when (testNotification) {
        is EvraDexState.ResultState.FailedByTimeout,
        is EvraDexState.ResultState.FailedByFcmServer ->
            translate(Defaults.instance.notificationSetting.evraDex.testNotification.failureHint.action)
        else ->
            if (testNotification.state == EvraDexState.ItemState.Error) {
                translate(Defaults.instance.notificationSetting.error)
            } else {
                null
            }
    }

    // Passing null for action and onClick gives the container no label and no handler, unlike the
    // other diagnostic rows.
    EvraDexListItemContainer(
        title = title,
        state = state,
        subtitle = message,
        linkText = null,
        onLinkClick = null
    )
}
