/*
 * Builds the operator-status row by turning an OperatorState variant into a title, an optional
 * description and a state, then passing them to EvraDexListItemContainer. Each title
 * formats the translated operator-status label into a template for the loading, idle or error
 * variant. A description appears only for an idle Info state, where it explains why, or for the
 * error variant. The settings link is always supplied, and the container decides whether it shows.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

@Composable
fun EvraDexOperatorStatusItem(
    operatorStatus: EvraDexState.OperatorState,
    onNavigateToOperatorStatusSettings: () -> Unit,
) {
    val title = when (operatorStatus) {
        is EvraDexState.OperatorState.Loading -> {
            translateFormatted(
                Defaults.defaultV2.items.operatorLoadingTitle,
                arrayOf(
                    translate(Defaults.defaultV2.items.operatorStatus.label)
                )
            )
        }

        is EvraDexState.OperatorState.Idle -> {
            translateFormatted(
                Defaults.defaultV2.items.operatorIdleTitle,
                arrayOf(
                    translate(Defaults.defaultV2.items.operatorStatus.label)
                )
            )
        }

        EvraDexState.OperatorState.Error -> {
            translateFormatted(
                Defaults.defaultV2.items.operatorErrorTitle,
                arrayOf(
                    translate(Defaults.defaultV2.items.operatorStatus.label)
                )
            )
        }
    }

    // The icon and link visibility follow the state carried by the variant, not the variant type,
    // so an idle operator can be Success or Info.
    val state = operatorStatus.state


    val description =
        if (operatorStatus is EvraDexState.OperatorState.Idle
            && operatorStatus.state == EvraDexState.ItemState.Info
        ) {
            buildString {
                // Being a non-operator takes precedence over an inactive status type. If neither
                // applies, the builder stays empty and the description becomes an empty string
                // rather than null, so the caption slot is still created.
                if (!operatorStatus.operator) {
                    append(
                        translate(
                            Defaults.defaultV2.items.descriptions.operatorHints.notOperator
                        )
                    )
                } else if (!operatorStatus.operatorStatusType.isActiveState) {
                    append(
                        translateFormatted(
                            Defaults.defaultV2.items.descriptions.operatorHints.inactive,
                            arrayOf(operatorStatus.operatorStatusType.state.getName())
                        )
                    )
                }
            }.trimEnd('\n')
        } else if (operatorStatus is EvraDexState.OperatorState.Error) {
            // The error variant shows a generic error description. Its link appears only if its
            // state is Info or Failed.
            translate(
                Defaults.defaultV2.errorDescription
            )
        } else {
            null
        }

    // Link text is always non-null here, so whether the link is visible depends only on the
    // container's state check.
    EvraDexListItemContainer(
        title = title,
        state = state,
        subtitle = description,
        linkText = translate(Defaults.defaultV2.items.operatorStatus.label.linkText),
        onLinkClick = onNavigateToOperatorStatusSettings
    )
}
