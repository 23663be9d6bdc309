/*
 * Keeps one shared composable lambda, created once, that writes the translated blocked-user list
 * title into a single-line text scope.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object BlockedUserListScreenSingletons {
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.blockedUserList.title))
    }
}
