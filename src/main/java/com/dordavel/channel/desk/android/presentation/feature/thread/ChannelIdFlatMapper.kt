/*
 * Supplies a flat-map step that forwards every value of a placeholder flow built for each incoming
 * profile item.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import app.chat4.ChatProfileItem
import app.composer.MobiusDynamicParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.chat.mobius.GenerateMobiusDynamicParamUseCase

class ChannelIdFlatMapper(
    private val generateMobiusDynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
) {
    operator fun invoke(): suspend (FlowCollector<MobiusDynamicParam>, ChatProfileItem) -> Unit {
        // Only the item's name is read, and a null name becomes an empty string before the use
        // case gets it.
        return { collect, item ->
            collect.emitAll(
                generateMobiusDynamicParamUseCase.createPlaceholder(item.name.orEmpty())
            )
        }
    }
}
