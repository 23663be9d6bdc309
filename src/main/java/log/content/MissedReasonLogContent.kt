/*
 * Turns a missed reason into a translated log sentence, with one fixed message per reason. This is
 * not a data class, so equality is by identity. Pinning follows a private isExpanded flag that
 * starts false.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.desk.android.domain.enumerate.MissedReason

class MissedReasonLogContent(
    val missedReason: MissedReason?,
) : LogContent {

    override val isPinned: Boolean
        get() = isExpanded

    private var isExpanded: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // The when has no else branch, so every MissedReason value must be listed here. A newly
        // added reason stops compilation until it is given a message.
        return when (this.missedReason) {
            // A null reason shows the same rate-limit text as RateLimit, not a message of its own.
            null, MissedReason.RateLimit -> translate(Defaults.log.rateLimit)
            MissedReason.NoOperator -> translate(Defaults.log.noOperator)
            MissedReason.NotInOperation -> translate(Defaults.log.notInOperation)
            MissedReason.UserLeft -> translate(Defaults.log.userLeft)
            MissedReason.RingTimeOver -> translate(Defaults.log.ringTimeOver)
            MissedReason.Workflow -> translate(Defaults.log.workflow)
            MissedReason.InboundRateLimit -> translate(Defaults.log.inboundRateLimit)
            MissedReason.NoFallbackClient -> translate(Defaults.log.noFallbackClient)
            MissedReason.ExceededQueue -> translate(Defaults.log.exceededQueue)
            MissedReason.AbandonedInQueue -> translate(Defaults.log.abandonedInQueue)
            MissedReason.RejectedByOperator -> translate(Defaults.log.rejectedByOperator)
            MissedReason.UserLeftInGreeting -> translate(Defaults.log.userLeftInGreeting)
            MissedReason.UserLeftInIvrWithoutInput -> translate(Defaults.log.userLeftInIvrWithoutInput)
            MissedReason.UserLeftInIvr -> translate(Defaults.log.userLeftInIvr)
            MissedReason.UserLeftInQueued -> translate(Defaults.log.userLeftInQueued)
            MissedReason.UserLeftInWaitingManager -> translate(Defaults.log.userLeftInWaitingManager)
            MissedReason.WfInputTimeout -> translate(Defaults.log.wfInputTimeout)
            MissedReason.WfVoiceMail -> translate(Defaults.log.wfVoiceMail)
            MissedReason.WfEndCall -> translate(Defaults.log.wfEndCall)
        }
    }
}
