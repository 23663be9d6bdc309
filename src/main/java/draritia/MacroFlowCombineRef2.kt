/*
 * Callable object whose invoke passes three macro load states to
 * MobiusApiHandler.combineLoadStatesStaticAlt, so it can be called like a plain function.
 */
package draritia

import app.composer.MacroItem
import com.dordavel.channel.desk.android.model.loading.LoadState

object MacroFlowCombineRef2 {
    suspend operator fun invoke(
        first: LoadState<List<MacroItem>>?,
        second: LoadState<List<MacroItem>>?,
        third: LoadState<List<MacroItem>>?
    ) = MobiusApiHandler.combineLoadStatesStaticAlt(
        first,
        second,
        third
    )
}
