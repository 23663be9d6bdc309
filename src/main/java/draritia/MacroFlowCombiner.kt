/*
 * Merges three nullable macro load states into a triple, and builds a combined macro list only
 * when the second state has loaded as IdleState.
 */
package draritia

import app.composer.MacroItem
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState

// Appends the reversed first and third results to the loaded second result.
suspend fun combineMacroFlowStates(
    firstState: LoadState<List<MacroItem>>?,
    secondState: LoadState<List<MacroItem>>?,
    thirdState: LoadState<List<MacroItem>>?
): Triple<LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?, LoadState<List<MacroItem>>?> {
    // Without an idle second state nothing is merged; on both paths the triple order is first,
    // third, then second.
    if (secondState !is IdleState<*>) return Triple(firstState, thirdState, secondState)
    val idleSecondValue = secondState.value as Iterable<MacroItem>
    var mergedList: Iterable<MacroItem> = idleSecondValue

    // A first or third state that is not idle adds nothing, so a loading first state still lets
    // the third state append.
    mergedList = if (firstState is IdleState<*>) {
        val reversedFirst = (firstState.value as Iterable<MacroItem>).reversed()
        mergedList + reversedFirst
    } else {
        mergedList
    }
    val mergedSecond = if (thirdState is IdleState<*>) {
        val reversedThird = (thirdState.value as Iterable<MacroItem>).reversed()
        mergedList + reversedThird
    } else {
        mergedList
    }

    val finalMerged: List<MacroItem> = mergedSecond.toList()

    // For example, second [a, b], first [c, d] and third [e] give [a, b, d, c, e] in the last
    // slot, while first and third pass through unchanged.
    return Triple(firstState, thirdState, IdleState(finalMerged))
}
