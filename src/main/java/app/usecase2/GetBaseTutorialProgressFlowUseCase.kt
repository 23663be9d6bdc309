/*
 * Reports base tutorial progress as a Float. It emits -1 when the stored channel already marks the
 * tutorial complete. Otherwise it emits the completed share of steps, followed by a single 1 taken
 * from later channel updates.
 */
package app.usecase2

import com.dordavel.channel.desk.android.enumerate.TutorialType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import repository.ChannelRepository
import repository.TutorialRepository

class GetBaseTutorialProgressFlowUseCase(
    private val channelRepository: ChannelRepository,
    private val tutorialRepository: TutorialRepository
) {
    operator fun invoke(channelId: String): Flow<Float> = flow {
        val channel = channelRepository.getChannel(channelId)
        // A null channel falls through to the tutorial lookup, because only an explicit true skips
        // it.
        if (channel?.baseTutorialCompleted == true) {
            emit(-1f)
            return@flow
        }
        val lastTutorialRequest = tutorialRepository.getTutorial(
            channelId,
            TutorialType.Base
        )
        // Example: 2 completed and 3 uncompleted steps give 2/5 = 0.4. With no steps at all, the
        // float division yields NaN.
        val initialProgress = lastTutorialRequest.tutorial.completedSteps.size.toFloat() /
            (lastTutorialRequest.tutorial.completedSteps.size + lastTutorialRequest.uncompletedSteps.size)
        emit(initialProgress)

        // after the initial emit, emit the final state once from the channel updates
        channelRepository.observeChannel(channelId)
            .filter { it.baseTutorialCompleted == true }
            .take(1)
            .collect {
                // This is emitted once. take(1) cancels the observation after the first update
                // that passes the filter, which completes this flow.
                emit(1f)
            }
    }
}
