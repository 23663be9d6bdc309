/*
 * Flow stage that emits LoadingState once into a collector of nullable macro list load states.
 */
package draritia

import app.composer.MacroItem
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<LoadState<List<MacroItem>>?>.macroFlowStage6() {
    emit(LoadingState)
}
