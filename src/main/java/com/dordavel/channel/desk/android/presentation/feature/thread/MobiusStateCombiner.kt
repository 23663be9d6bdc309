/*
 * Builds a combine function that copies the held config with the latest message origin as its
 * input type and pairs it with the dynamic param, ignoring edit-mode data.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam

class MobiusStateCombiner(
    private val config: MobiusConfig,
) {
    operator fun invoke(): suspend (
        MobiusDynamicParam,
        MessageOrigin,
        ThreadViewModel.EditModeData,
    ) -> Pair<MobiusConfig, MobiusDynamicParam> =
        { param, type, _ -> config.copy(inputType = type) to param }
}
