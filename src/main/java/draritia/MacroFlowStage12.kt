/*
 * Flow stage that emits null once, leaving the macro load state unset.
 */
package draritia

import app.composer.MacroItem
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<LoadState<List<MacroItem>>?>.macroFlowStage12() {
    emit(null)
}
