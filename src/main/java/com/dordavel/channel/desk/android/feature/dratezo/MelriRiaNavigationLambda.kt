/*
 * Fills the navigation bar with one title, the localized meet-invite text, and adds no actions.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as CommonString
import app.ui.text.localizedString as localizedStringResource

internal val MelriRiaNavigationLambda: @Composable GlobalNavigationScope.() -> Unit = {
    Title(localizedStringResource(CommonString.navigation.invite.meet.title))
}
