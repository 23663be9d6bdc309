/*
 * Renders the log line for a call handled as missed by turning the missed reason into translated
 * text and placing it in a one-subject sentence pattern. It holds no references to resolve, so
 * withRef and getRefs just defer to the LogContent defaults. isPinned always reports false because
 * collapsed is never reassigned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.MissedReason
import app.keys.CacheKey

class ProcessByMissCallLogContent (
    val missedReason: MissedReason?
): LogContent {
    private var collapsed = false

    override fun withRef(ref: Ref): LogContent {
        return super.withRef(ref)
    }

    override fun getRefs(): List<CacheKey> {
        return super.getRefs()
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // The when is used as a value with no else branch, so it has to cover every MissedReason.
        // Adding a reason means adding a branch here, or the code will not compile.
        val baseString = when(missedReason) {
            // A missing reason and RateLimit both fall back to the generic default text rather
            // than a specific explanation.
            null, MissedReason.RateLimit -> Defaults.defaultF2p.translate()
            MissedReason.NotInOperation -> Defaults.callStrings.missedReasons.notInOperation.translate()
            MissedReason.UserLeft -> Defaults.callStrings.missedReasons.userLeft.translate()
            MissedReason.RingTimeOver -> Defaults.callStrings.missedReasons.ringTimeOver.translate()
            MissedReason.NoOperator -> Defaults.callStrings.missedReasons.noOperator.translate()
            MissedReason.ExceededQueue -> Defaults.callStrings.missedReasons.exceededQueue.translate()
            MissedReason.AbandonedInQueue -> Defaults.callStrings.missedReasons.abandonedInQueue.translate()
            MissedReason.Workflow -> Defaults.callStrings.missedReasons.workflow.translate()
            MissedReason.InboundRateLimit -> Defaults.callStrings.missedReasons.inboundRateLimit.translate()
            MissedReason.NoFallbackClient -> Defaults.callStrings.missedReasons.noFallbackClient.translate()
            MissedReason.RejectedByOperator -> Defaults.callStrings.missedReasons.rejectedByOperator.translate()
            MissedReason.UserLeftInGreeting -> Defaults.callStrings.missedReasons.userLeftInGreeting.translate()
            MissedReason.UserLeftInIvrWithoutInput -> Defaults.callStrings.missedReasons.userLeftInIvrWithoutInput.translate()
            MissedReason.UserLeftInIvr -> Defaults.callStrings.missedReasons.userLeftInIvr.translate()
            MissedReason.UserLeftInQueued -> Defaults.callStrings.missedReasons.userLeftInQueued.translate()
            MissedReason.UserLeftInWaitingManager -> Defaults.callStrings.missedReasons.userLeftInWaitingManager.translate()
            MissedReason.WfInputTimeout -> Defaults.callStrings.missedReasons.wfInputTimeout.translate()
            MissedReason.WfVoiceMail -> Defaults.callStrings.missedReasons.wfVoiceMail.translate()
            MissedReason.WfEndCall -> Defaults.callStrings.missedReasons.wfEndCall.translate()
        }

        // The template is built with a single subject tag, and String.format fills it with the
        // chosen reason text. For example, RingTimeOver puts the translated ring-timeout text in
        // that slot.
        return String.format(
            ResUtils2.composeStringWithTags(Defaults.callStrings.formats.subjectFormats.subject, *arrayOf("subject")),
            baseString
        )
    }

    override val isPinned get() = collapsed
}
