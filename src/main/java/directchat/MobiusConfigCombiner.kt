/*
 * Pairs a copy of the configuration, with its input type replaced by the given origin, with the
 * dynamic parameter left unchanged.
 */
package directchat

import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam

class MobiusConfigCombiner(private val config: MobiusConfig) {
    suspend operator fun invoke(
        dynamicParam: MobiusDynamicParam,
        origin: MessageOrigin,
        editModeOrNull: DirectChatViewModel.EditModeData?
    ): Pair<MobiusConfig, MobiusDynamicParam> {
        // copy leaves the stored config as it is, so every call starts from the same base.
        val inputAndEdit = config.copy(inputType = origin)
        return inputAndEdit to dynamicParam
    }
}
