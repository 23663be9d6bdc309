/*
 * Declares reads of a channel's tutorial by TutorialType, either the whole tutorial or one
 * TutorialStepType within it; both calls return the same TutorialResponse type.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.response.TutorialResponse

interface TutorialDataSource {

    suspend fun getTutorial(
        channelId: String,
        type: TutorialType
    ): TutorialResponse

    suspend fun getTutorialStep(
        channelId: String,
        type: TutorialType,
        step: TutorialStepType
    ): TutorialResponse
}
