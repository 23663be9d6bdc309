/*
 * Returns a copy of the held config with its input type set to the given state, paired with the
 * effects unchanged; the held config itself is not modified.
 */
package app.presentation.group

import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.composer.MessageOrigin

// MobiusConfigReducer class to handle the state reduction.
private class MobiusConfigReducer(private val config: MobiusConfig) {
    suspend operator fun invoke(
        effects: MobiusDynamicParam,
        state: MessageOrigin,
        editMode: GroupViewModel.EditModeData
    ): Pair<MobiusConfig, MobiusDynamicParam> {
        return (config.copy(
            inputType = state,
        )) to (effects)
    }
}
