/*
 * Renders the accessory area of the command parameter editor: a horizontal row of parameter chips
 * above a single status line. gartaNixAccessories reads statusProvider, options and params
 * from ParamEditor and passes them to commandParamButtons. That function groups the chips into
 * required and optional sections, and parameterButton adds each chip as a row item coloured by
 * selection and status. The text below shows a description while the provider's status is Closed,
 * or a translated warning message while it is active.
 */
package gartanix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import app.chat.input.MobiusParamChip
import app.chat.input.ParamEditor
import app.chat.input.StatusProvider
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Emits nothing when options is empty. Otherwise it lays out required chips after the primary
 * label, a divider only when both groups exist, then optional chips after the secondary label. A
 * tapped chip reports its chipId through onSelect.
 */
@Composable
private fun commandParamButtons(
    statusProvider: StatusProvider,
    options: ImmutableList<String>,
    params: ImmutableMap<String, MobiusParamChip>,
    onSelect: (String) -> Unit,
) {
    if (options.isEmpty()) {
        return
    }

    // Split the offered params into required ones and the rest, keeping their order.
    val (primaryParams, secondaryParams) =
        remember(statusProvider, options, params) {
            // Each step builds new immutable lists, and names missing from params are dropped. For
            // options [a, b, c] with a required, b optional and c absent from params, the result
            // is ([a], [b]). The split is recomputed only when statusProvider, options or params
            // change.
            options.fold(listOf<MobiusParamChip>() to listOf<MobiusParamChip>()) { acc, paramName ->
                val param = params[paramName] ?: return@fold acc
                if (param.required) {
                    acc.first + param to acc.second
                } else {
                    acc.first to acc.second + param
                }
            }
        }

    // The row is sized by height(42.dp) and padded 16dp at both sides, 8dp on top and 4dp below, with
    // 6dp between items.
    LazyRow(
        modifier =
            Modifier
                .height(42.dp),
        contentPadding =
            PaddingValues(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 4.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (primaryParams.isNotEmpty()) {
            item(content = GartaNixAccessoriesSingletons.primaryLabel)
        }

        primaryParams.forEach { param ->
            parameterButton(chip = param, selected = statusProvider, onClick = { onSelect(param.chipId) })
        }

        // The divider only separates the two groups, so a single group never gets one.
        if (primaryParams.isNotEmpty() && secondaryParams.isNotEmpty()) {
            item(content = GartaNixAccessoriesSingletons.dividerItem)
        }

        if (secondaryParams.isNotEmpty()) {
            item(content = GartaNixAccessoriesSingletons.secondaryLabel)
        }

        secondaryParams.forEach { param ->
            parameterButton(chip = param, selected = statusProvider, onClick = { onSelect(param.chipId) })
        }
    }
}

/**
 * A plain LazyListScope extension, not a composable, that adds one row item per chip.
 */
private fun LazyListScope.parameterButton(
    chip: MobiusParamChip,
    selected: StatusProvider,
    onClick: () -> Unit,
) {
    item {
        Button(
            text = chip.chipName,
            size = ButtonSize.S,
            type = ButtonType.Secondary,
            color =
                when {
                    // The chip is compared with the current statusProvider by ==, so a selected
                    // chip shows blue even when its own status is active.
                    selected == chip -> ButtonColor.Blue
                    // An unselected chip whose status is any ActiveStatus shows orange, and every
                    // other chip stays monochrome.
                    chip.status is ParamEditor.Status.ActiveStatus -> ButtonColor.Orange
                    else -> ButtonColor.MonochromeLight
                },
            onClick = onClick,
        )
    }
}

/**
 * The public entry point: the caller supplies the ParamEditor state and is given the chipId of any
 * tapped chip.
 */
@Composable
fun gartaNixAccessories(
    state: ParamEditor,
    onParamButtonSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        commandParamButtons(
            statusProvider = state.statusProvider,
            options = state.options,
            params = state.params,
            onSelect = onParamButtonSelect,
        )

        // For a Closed status, the text is the editor's description when the provider is a
        // SpeechProvider, or the chip's chipDescription when it is a MobiusParamChip. An active
        // status maps to a translated status message shown in the warning colour.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            text =
                when (val status = state.statusProvider.status) {
                    is ParamEditor.Status.Closed ->
                        when (val provider = state.statusProvider) {
                            is StatusProvider.SpeechProvider -> state.description
                            is MobiusParamChip -> provider.chipDescription
                        }
                    is ParamEditor.Status.ActiveStatus ->
                        translate(
                            when (status) {
                                // The when has no else branch, so every ActiveStatus case needs
                                // its own line here mapping it to a translated string.
                                ParamEditor.Status.ActiveStatus.Ready -> Defaults.chat.commandControl.status.ready
                                ParamEditor.Status.ActiveStatus.Loading -> Defaults.chat.commandControl.status.loading
                                ParamEditor.Status.ActiveStatus.Failed -> Defaults.chat.commandControl.status.failed
                                ParamEditor.Status.ActiveStatus.Empty -> Defaults.chat.commandControl.status.empty
                                ParamEditor.Status.ActiveStatus.Disabled -> Defaults.chat.commandControl.status.disabled
                                ParamEditor.Status.ActiveStatus.Idle -> Defaults.chat.commandControl.status.idle
                            },
                        )
                },
            color =
                when (state.statusProvider.status) {
                    is ParamEditor.Status.Closed -> BezierTheme.colorsV3.textSecondary
                    is ParamEditor.Status.ActiveStatus -> BezierTheme.colorsV3.textWarning
                },
            fontSize = 14.sp,
        )
    }
}
