/*
 * Reads and advances tutorial state for a channel through DeskApi, sending the tutorial type and
 * step by their serial names.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.response.TutorialResponse

import app.network5.DeskApi
import quadedex.serialNameOrNull

class TutorialRemoteSourceImpl(private val channelApi: DeskApi) : TutorialDataSource {
    override suspend fun getTutorial(channelId: String, type: TutorialType): TutorialResponse {
        // When serialNameOrNull yields null, the literal "_Unknown" is sent in its place, so the
        // request is still made.
        return channelApi.getTutorial(channelId, type.serialNameOrNull() ?: "_Unknown")
    }

    override suspend fun getTutorialStep(
        channelId: String,
        type: TutorialType,
        step: TutorialStepType,
    ): TutorialResponse {

        return channelApi.updateTutorial(
            channelId,
            type.serialNameOrNull() ?: "_Unknown",
            step.serialNameOrNull() ?: "_Unknown"
        )
    }
}
