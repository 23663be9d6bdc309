/*
 * Shows a toast for the current ChipResult. LaunchedEffect is keyed on the state, so a toast
 * appears once per new state value, and recomposing with an equal state does not show it again.
 */
package app.mobius.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.chat.input.ChipResult
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast

@Composable
internal fun MobiusToast(state: ChipResult) {
    val context = LocalContext.current

    LaunchedEffect(state) {
        when (state) {
            is ChipResult.Dismissed -> {
                // Nothing to show
            }

            is ChipResult.Loading -> {
                // Loading and Error share the same icon; only their text differs.
                Toast.show(
                    context = context,
                    text = resolveString(
                        Defaults.instance.input().toast().loadingMessage(),
                        context
                    ),
                    icon = Toast.ResourceIcon(ResourceIdsB.idBlockLowerG1),
                )
            }

            is ChipResult.Error -> {
                // The error's own message wins; the common error text is used only when that
                // message is null.
                Toast.show(
                    context = context,
                    text = state.message ?: resolveString(
                        Defaults.instance.common().errorMessage(),
                        context
                    ),
                    icon = Toast.ResourceIcon(ResourceIdsB.idBlockLowerG1),
                )
            }

            is ChipResult.Idle -> {
                // Idle uses showMessage, which is called here without an icon.
                Toast.showMessage(
                    context = context,
                    message = resolveString(
                        Defaults.instance.input().toast().idle().message(),
                        context
                    ),
                )
            }
        }
    }
}
