/*
 * Builds the OS do-not-disturb row from an ActiveState. It shows a loading title while checking
 * and a fixed title afterwards. A hint appears only when do-not-disturb is active, and a generic
 * error text appears for any other variant.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexOsDoNotDisturbItem(
    osDoNotDisturb: EvraDexState.ActiveState,
    onNavigateToOsDoNotDisturbSetting: () -> Unit,
) {
    val title = when (osDoNotDisturb) {
        is EvraDexState.ActiveState.Loading -> {
            translate(
                Defaults.defaultV2.items.doNotDisturb.loadingTitle
            )
        }

        else -> {
            translate(
                Defaults.defaultV2.items.doNotDisturb.title
            )
        }
    }

    val state = osDoNotDisturb.state

    // Loading has no description, and idle has one only when active. The else branch covers every
    // other variant with the error text.
    val description = when (osDoNotDisturb) {
        is EvraDexState.ActiveState.Loading -> null
        is EvraDexState.ActiveState.Idle -> {
            if (osDoNotDisturb.isActive) translate(
                Defaults.defaultV2.items.descriptions.doNotDisturbHints.enabled
            ) else null
        }

        else -> {
            translate(
                Defaults.defaultV2.errorDescription
            )
        }
    }

    // Only the idle variant offers the settings link. The container still hides it unless the
    // state is Info or Failed, so an idle Success row shows no link.
    val linkText = if (osDoNotDisturb is EvraDexState.ActiveState.Idle)
        translate(
            Defaults.defaultV2.items.doNotDisturb.settingsLink
        ) else null

    EvraDexListItemContainer(
        title = title,
        state = state,
        subtitle = description,
        linkText = linkText,
        onLinkClick = onNavigateToOsDoNotDisturbSetting
    )
}
