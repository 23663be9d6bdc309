/*
 * Defines the closed set of message-related actions as one sealed interface: each variant is an
 * immutable value carrying only the data for one kind of update. Because the interface is sealed,
 * a `when` over MessageAction2 can cover every variant without an else branch, so adding a variant
 * forces every such `when` to handle it.
 */
package app.message

import app.chat.messages.Translation2
import app.keys.MessageNeighbor
import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow
import io.channel.desk.android.domain.model.ir.node.IrNode
import kotlin.Unit
import kotlinx.coroutines.CompletableDeferred
import log.content.MessageTranslationState

sealed interface MessageAction2 {
    data class AddMessage(val bundle: MessageBundle, val deferred: CompletableDeferred<Unit>, val isAutoTranslateEnabled: Boolean) : MessageAction2
    /**
     * Unlike AddMessage, the deferred here is nullable, and MessageNeighbor gives the sort order
     * for inserting the whole batch.
     */
    data class AddMessages(
        val bundle: MessagesBundle,
        val addMessagesSortOrder: MessageNeighbor,
        val deferred: CompletableDeferred<Unit>?,
        val isAutoTranslateEnabled: Boolean
    ) : MessageAction2

    data class UpdateMessage(val message: Message) : MessageAction2
    /**
     * Targets a single message by id; the new header state replaces whatever state that message
     * held.
     */
    data class HandleTranslatable(val messageId: String, val translatableHeaderState: MessageTranslationState) : MessageAction2
    data class HandleToggleAlfReferenceExpanded(val messageId: String) : MessageAction2

    data class HandleAutoTranslation(val translations: Map<String, Translation2>) : MessageAction2
    /**
     * Only the Translated variant of Translation2 is accepted here, so this action cannot carry
     * other translation states, unlike HandleAutoTranslation and HandleUpdateTranslation.
     */
    data class UpdateTranslatedMessagesFromHeader(
        val headerMessageId: String,
        val translatedMessages: Map<String, Translation2.Translated>
    ) : MessageAction2

    data class HandleUpdateTranslation(val translations: Map<String, Translation2?>) : MessageAction2

    data class HandleUpdateSaved(val messageId: String, val isSaved: Boolean) : MessageAction2
    /**
     * Each edited field is nullable, so a single action can carry any subset of edited content
     * together with the send-failed flag.
     */
    data class HandleEditSendFailed(
        val messageId: String,
        val sendFailed: Boolean,
        val editedIrNode: IrNode?,
        val editedFiles: List<RemoteAttachment>?,
        val editedButtons: List<Button>?,
        val removed: Boolean?,
    ) : MessageAction2

    data class HandleChannel(val channel: Channel) : MessageAction2

    class HandleBot() : MessageAction2 { val bot: Bot get() = throw NullPointerException() }

    data class HandleManager(val manager: Manager) : MessageAction2

    data class HandleUser(val user: User) : MessageAction2

    data class HandleTeam(val team: Team) : MessageAction2

    data class HandleOperatorStatus(val operatorStatus: OperatorStatus) : MessageAction2

    /**
     * The workflow is paired with a channel id rather than a message id.
     */
    data class HandleWorkflow(val channelId: String, val workflow: Workflow) : MessageAction2

    /**
     * The bill setting is nullable, so a channel can be given no setting at all.
     */
    data class HandleBillSetting(val channelId: String, val billSetting: BillSetting?) : MessageAction2

    data class HandleTask(val task: FrontAlfTask) : MessageAction2

    data class HandleRules(val rules: List<FrontAlfRule>) : MessageAction2

}
