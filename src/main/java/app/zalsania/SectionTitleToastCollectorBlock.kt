/*
 * Collects sectionToastEvent with a SectionTitleToastCollector, which needs only the context. The
 * call suspends until the flow ends.
 */
package app.zalsania

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class SectionTitleToastCollectorBlock(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getTeamChatSectionEvents().collect(SectionTitleToastCollector(context))
    }
}
