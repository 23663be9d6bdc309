/*
 * Renders the night-sound account setting as a list item whose title, description and example all
 * follow the loading, idle or error state it is given. Loading shows only a loading title, idle
 * adds text only when night push sound is disallowed, and error shows the shared error
 * description. The item's state comes straight from the input, and tapping always calls the
 * navigation callback.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.NightSoundState

@Composable
fun EvraDexAccountSetting(
    accountSetting: NightSoundState,
    onNavigateToAccountSetting: () -> Unit,
) {
    EvraDexListItemContainer(
        title = translate(
            key = when (accountSetting) {
                is NightSoundState.Loading ->
                    Defaults.default.evraDex.accountSetting.loadingTitle
                is NightSoundState.Idle,
                NightSoundState.Error ->
                    Defaults.default.evraDex.accountSetting.title
            }
        ),
        state = accountSetting.state,
        subtitle = when (accountSetting) {
            is NightSoundState.Loading -> null
            is NightSoundState.Idle -> when (accountSetting.nightPushSoundAllowed) {
                true -> null
                // Only a disallowed night sound gets an explanation, and it is paired with the
                // example set below.
                false -> translate(Defaults.default.evraDex.descriptions.accountSetting.nightSoundDisabled)
            }
            is NightSoundState.Error ->
                translate(Defaults.default.errorDescription)
        },
        linkText = when (accountSetting) {
            is NightSoundState.Idle -> when (accountSetting.nightPushSoundAllowed) {
                true -> null
                false -> translate(Defaults.default.evraDex.accountSetting.example)
            }
            else -> null
        },
        onLinkClick = onNavigateToAccountSetting,
    )
}
