/*
 * Collects createSectionEvent with a SuccessToastCollector, suspending the caller until that flow
 * finishes.
 */
package app.zalsania

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class SuccessToastCollectorBlock(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getOnboardingClickFlow().collect(SuccessToastCollector(viewModel, context))
    }
}
