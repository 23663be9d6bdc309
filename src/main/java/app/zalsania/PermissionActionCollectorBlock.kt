/*
 * Collects the view model's permission-denied events with a PermissionActionCollector and suspends
 * for as long as that flow keeps emitting.
 */
package app.zalsania

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class PermissionActionCollectorBlock(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getPermissionActionFlow().collect(PermissionActionCollector(viewModel, context))
    }
}
