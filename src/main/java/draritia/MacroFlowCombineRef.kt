/*
 * Callable object whose invoke passes three macro load states to
 * MobiusApiHandler.combineLoadStatesStatic, so it can be called like a function.
 */
package draritia

import app.composer.MacroItem
import com.dordavel.channel.desk.android.model.loading.LoadState

object MacroFlowCombineRef {
    suspend operator fun invoke(
        first: LoadState<List<MacroItem>>?,
        second: LoadState<List<MacroItem>>?,
        third: LoadState<List<MacroItem>>?
    ) = MobiusApiHandler.combineLoadStatesStatic(first, second, third)
}
