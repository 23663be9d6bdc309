/*
 * Turns each emission of a macro-suggestion flow into composer UI updates. A Triple carries three
 * macro load states: current, local and SMS, in that order. Every emission shows a fresh macro
 * suggestion for the given replace range, marks the Macro toolbar item Active and enables Mention.
 */
package mobius.input

import app.chat.input.ComposerToolbar.ToolbarAction
import app.chat.input.ComposerToolbar.ToolbarItemState
import app.chat.input.SuggestionState
import app.composer.MacroItem
import app.extensions.idleValueOrNull
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector

class OverlayStateCollector(
    private val viewModel: MobiusInputContainerViewModel,
    private val replaceTargetRange: IntRange
) : FlowCollector<Triple<LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?>> {
    override suspend fun emit(value: Triple<LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?>) {
        val (currentMacro, localMacro, smsMacro) = value
        // Ids are taken only from the current list, and only when idleValueOrNull gives a value.
        // Local and SMS macros never contribute ids.
        val macroIds = currentMacro?.let { idleValueOrNull(it) }?.map { it.id } ?: emptyList()
        // An empty result leaves the previously set ids untouched rather than clearing them.
        if (macroIds.isNotEmpty()) viewModel.textInputPresenter.setMacroIds(macroIds)
        // All three states are passed on even when null, so the suggestion view receives the
        // loading state of each source.
        viewModel.suppliesPresenter.showSuggestion(
            SuggestionState.MacroSuggestion(
                currentMacro = currentMacro,
                localMacro = localMacro,
                smsMacro = smsMacro,
                replaceTargetRange = replaceTargetRange
            )
        )
        viewModel.toolbarPresenter.updateToolbarItem(
            type = ToolbarAction.ToolbarActionType.Macro,
            state = ToolbarItemState.Active
        )
        viewModel.setToolbarButtonStatus(
            type = ToolbarAction.ToolbarActionType.Mention,
            state = ToolbarItemState.Enable
        )
    }
}
