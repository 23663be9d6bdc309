/*
 * Collects error actions from the view model and sends each unhandled one to a handler chosen by
 * the type of its error.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.error.PririRixError
import com.dordavel.channel.desk.android.model.error.RequireMfaError
import com.dordavel.channel.desk.android.model.error.RequireSamlError
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectErrorActions(activity: MainActivity, dialog: DialogController) {
    activity.mainViewModel.getErrorEvents()
        .collect { event ->
            event.getIfNotHandled()?.let { action ->
                with(activity.mainViewModel) {
                    // MFA, SAML, IP-restriction and expired-session errors go to view-model
                    // handlers, and the SAML case passes the error's channel id. Every other error
                    // opens the default dialog with the action's priority and retry, closing the
                    // screen when the action says so.
                    when (val error = action.error) {
                        is RequireMfaError -> onMfaRequired()
                        is RequireSamlError -> onSamlRequired(error.channelId)
                        is PririRixError -> onIpNotAllowed()
                        is SessionJwtExpiredError -> onSessionTimeout()
                        else -> dialog.showError(action.error, action.dialogPriority, action.onRetry, { if (action.shouldFinishScreen) activity.finish() })
                    }
                }
            }
        }
}
