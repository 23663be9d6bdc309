/*
 * Renders the do-not-disturb check as a list item, putting one translated label into a loading,
 * idle or error title format. The item's state comes straight from the input, the same example
 * text is shown in every state, and tapping always calls the navigation callback.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.DoNotDisturbState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.DoNotDisturbState.Error as DoNotDisturbErrorState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.DoNotDisturbState.Idle as DoNotDisturbIdleState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.DoNotDisturbState.Loading as DoNotDisturbLoadingState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.ItemState

@Composable
fun EvraDexDoNotDisturb(
    doNotDisturb: DoNotDisturbState,
    onNavigateToDoNotDisturbSetting: () -> Unit,
) {
    // Translated once and passed as the format argument to all three title variants.
    val doNotDisturbTitle = translate(Defaults.default.evraDex.doNotDisturb.label)

    EvraDexListItemContainer(
        title = when (doNotDisturb) {
            is DoNotDisturbLoadingState ->
                translateFormatted(Defaults.default.evraDex.loadingTitleFormat, doNotDisturbTitle)
            is DoNotDisturbIdleState ->
                translateFormatted(Defaults.default.evraDex.idleTitleFormat, doNotDisturbTitle)
            DoNotDisturbErrorState ->
                translateFormatted(Defaults.default.evraDex.errorTitleFormat, doNotDisturbTitle)
        },
        state = doNotDisturb.state,
        subtitle = when {
            // A description is built only for an idle state at Info level; idle at any other
            // level, and loading, fall to the null branch.
            doNotDisturb is DoNotDisturbIdleState &&
                    doNotDisturb.state == ItemState.Info -> buildString {
                // When the operator status is inactive nothing is appended, so the description
                // becomes an empty string rather than null; otherwise any trailing newlines of the
                // translated text are stripped.
                if (doNotDisturb.isOperatorStatusActive) {
                    append(translate(Defaults.default.evraDex.descriptions.doNotDisturb.operatorStatusActive))
                }
            }.trimEnd('\n')
            doNotDisturb is DoNotDisturbErrorState -> translate(Defaults.default.errorDescription)
            else -> null
        },
        linkText = translate(Defaults.default.evraDex.doNotDisturb.label.example),
        onLinkClick = onNavigateToDoNotDisturbSetting,
    )
}
