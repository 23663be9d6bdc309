/*
 * Declares suspending fetches of tutorial data for a channel, for a whole tutorial type or for one
 * step within it.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.response.TutorialResponse

interface TutorialRepository {
    suspend fun getTutorial(
        channelId: String,
        type: TutorialType,
    ): TutorialResponse

    suspend fun getTutorialStep(
        channelId: String,
        type: TutorialType,
        step: TutorialStepType,
    ): TutorialResponse
}
