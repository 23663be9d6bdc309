/*
 * Starts the history screen through an activity result launcher. A fresh HistoryExtras is filled
 * by the caller, then the channel id and those extras are written into the intent built by
 * HistoryIntentFactory.
 */
package norrinia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext

/**
 * Activity Result API를 이용해 History 화면을 실행하는 런처.
 */
class HistoryLauncher internal constructor(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    private fun putChannelExtras(channelId: String, historyExtraConsumer: HistoryExtras?) {
        // The channel id is always written, before any optional extras.
        intent.putExtra("channelId", channelId)
        historyExtraConsumer?.writeTo(intent)
    }

    /**
     * History 화면을 실행한다.
     *
     * @param activityResultLauncher Activity Result 계약을 수행하는 ActivityResultLauncher
     * @param channelId History 화면에서 표시할 채널 ID
     * @param optionalExtraConsumer 추가 extra를 구성하는 Consumer
     */
    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        channelId: String,
        optionalExtraConsumer: Consumer<HistoryExtras>
    ) {
        val historyExtras = HistoryExtras()
        // The consumer runs before anything is written, so its setter calls decide which optional
        // keys writeTo adds.
        optionalExtraConsumer.accept(historyExtras)
        putChannelExtras(channelId, historyExtras)
        activityResultLauncher.launch(intent)
    }
}
