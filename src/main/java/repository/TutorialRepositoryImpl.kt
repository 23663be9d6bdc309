/*
 * Forwards tutorial lookups for a channel to the remote tutorial source unchanged and keeps no
 * state between calls.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.response.TutorialResponse
import app.channel.remote.TutorialDataSource

class TutorialRepositoryImpl constructor(
    private val remoteTutorialDataSource: TutorialDataSource
) : TutorialRepository {
    /**
     * Returns the remote source's response for the whole tutorial type. Errors from the remote
     * call reach the caller unchanged.
     */
    override suspend fun getTutorial(
        channelId: String,
        type: TutorialType
    ): TutorialResponse {
        return remoteTutorialDataSource.getTutorial(
            channelId = channelId,
            type = type
        )
    }

    /**
     * Narrows the lookup to one step. It returns the same TutorialResponse type as getTutorial.
     */
    override suspend fun getTutorialStep(
        channelId: String,
        type: TutorialType,
        step: TutorialStepType
    ): TutorialResponse {
        return remoteTutorialDataSource.getTutorialStep(
            channelId = channelId,
            type = type,
            step = step
        )
    }
}
