/*
 * Saves a chat's unsent input as a draft snapshot, in four kinds: email, text, custom payload and
 * command. Every public method follows one path: derive a snapshot id from channel, chat, chat
 * type and root message, build the kind-specific input, build a status snapshot under that same
 * id, and then call the repository in a fixed order. The only state is the injected repository,
 * which every method writes through. Each kind runs its own subset and order of the repository's
 * per-ID calls, so the methods are not interchangeable.
 */
package app.chat.mobius

import android.text.Spannable
import app.util2.TextFormatter
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.serialization.json.JsonElement
import repository.MobiusSnapshotRepository

/**
 * Use case for managing Mobius input snapshots and status snapshots.
 *
 * Each upsert:
 * 1. Generates the snapshot ID from the context (channel, chat, chat type, root message)
 * 2. Saves a status snapshot for that ID to the repository
 * 3. Runs the repository's per-ID steps for that ID
 * 4. Saves the provided input snapshot to the repository
 */
class UpsertMobiusSnapshotUseCase(private val mobiusInputSnapshotRepository: MobiusSnapshotRepository) {
    /**
     * Upserts an email input snapshot.
     *
     * @param channelId Channel identifier
     * @param chatId Chat identifier
     * @param chatType Type of chat
     * @param rootMessageId Root message identifier
     * @param text Email body content
     * @param attachments Email attachments
     * @param to Recipient email addresses (To field)
     * @param cc CC recipients
     * @param bcc BCC recipients
     * @param subject Email subject
     * @param replyToMessageId ID of message being replied to
     * @param hasHistory Whether previous email history exists
     */
    suspend fun upsertEmailSnapshot(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        rootMessageId: String?,
        text: Spannable,
        attachments: List<Attachment>,
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        subject: String,
        replyToMessageId: String?,
        hasHistory: Boolean,
    ) {
        // This one id is used as the key for the status record, the three per-ID calls and the
        // email record, so all of them refer to the same draft.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = rootMessageId,
        )

        // The Spannable body goes through TextFormatter.encodeBlocks, so the snapshot stores that result
        // and not the Spannable object; the recipient lists and subject are stored as given.
        val email = MobiusInputSnapshot.Email(
            id = snapshotId,
            blocks = TextFormatter.encodeBlocks(text),
            attachments = attachments,
            to = to,
            cc = cc,
            bcc = bcc,
            subject = subject,
            replyToMessageId = replyToMessageId,
            hasHistory = hasHistory,
        )

        // Email drafts always save isPrivate false and isActiveCommand false, whatever the
        // caller's context.
        val statusSnapshot = MobiusStatusSnapshot(
            id = snapshotId,
            isLatestPrivate = false,
            isLatestCommand = false,
        )

        // The status is saved before any per-ID call, so it is written even if a later call throws
        // and the email input is never saved.
        mobiusInputSnapshotRepository.saveStatusSnapshot(statusSnapshot)
        // For email the per-ID calls are remove, reset and clear, with no submit; the text, custom
        // and command paths each use a different set.
        mobiusInputSnapshotRepository.removeSnapshot(snapshotId)
        mobiusInputSnapshotRepository.resetSnapshot(snapshotId)
        mobiusInputSnapshotRepository.clearSnapshot(snapshotId)
        // The input record is written last, after all the per-ID calls for this id have returned.
        mobiusInputSnapshotRepository.saveEmailInput(email)
    }

    /**
     * Upserts a text input snapshot.
     *
     * @param channelId Channel identifier
     * @param chatId Chat identifier
     * @param chatType Type of chat
     * @param rootMessageId Root message identifier
     * @param text Message text
     * @param isPrivate Whether the snapshot is private
     * @param attachments File attachments
     * @param buttons Interactive buttons
     * @param webPagePreviewState Web page preview state; only an idle state is stored
     * @param recommendedMacroIds IDs of recommended macros
     * @param usedMacroIds IDs of macros used
     * @param formInputs Custom form input values
     * @param aiPrompt AI writer prompt
     * @param isDrariTiaUsed Whether AI writer was used
     * @param isDrariTiaMode Whether in AI writer mode
     */
    suspend fun upsertTextSnapshot(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        rootMessageId: String?,
        text: Spannable,
        isPrivate: Boolean,
        attachments: List<Attachment>,
        buttons: List<Button>,
        webPagePreviewState: MobiusWebPagePreviewState?,
        recommendedMacroIds: List<String>,
        usedMacroIds: List<String>,
        formInputs: List<CustomFormInput>,
        aiPrompt: String?,
        isDrariTiaUsed: Boolean,
        isDrariTiaMode: Boolean,
    ) {
        // Computed exactly as in the email path, so a text draft and an email draft built from the
        // same four values share an id.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = rootMessageId,
        )

        // A safe cast keeps the preview state only when it is Idle; any other state, such as a
        // loading one, becomes null before storing.
        val textInput = MobiusInputSnapshot.Text(
            id = snapshotId,
            isPrivate = isPrivate,
            blocks = TextFormatter.encodeBlocks(text),
            attachments = attachments,
            recommendMacroIds = recommendedMacroIds,
            usedMacroIds = usedMacroIds,
            buttons = buttons,
            webPagePreviewState = webPagePreviewState as? MobiusWebPagePreviewState.Idle,
            formInputs = formInputs,
            aiPrompt = aiPrompt,
            isDrariTiaUsed = isDrariTiaUsed,
            isDrariTiaMode = isDrariTiaMode,
        )

        // Unlike email and custom, the status here copies the caller's isPrivate, so the status
        // and input agree on privacy.
        val statusSnapshot = MobiusStatusSnapshot(
            id = snapshotId,
            isLatestPrivate = isPrivate,
            isLatestCommand = false,
        )

        // Text is the only path that skips removeSnapshot; its per-ID order is reset, clear,
        // submit.
        mobiusInputSnapshotRepository.saveStatusSnapshot(statusSnapshot)
        mobiusInputSnapshotRepository.resetSnapshot(snapshotId)
        mobiusInputSnapshotRepository.clearSnapshot(snapshotId)
        mobiusInputSnapshotRepository.submitSnapshot(snapshotId)
        // Each step finishes before the next starts, so saveTextInput runs only after
        // submitSnapshot has returned normally.
        mobiusInputSnapshotRepository.saveTextInput(textInput)
    }

    /**
     * Upserts a custom input snapshot.
     *
     * @param channelId Channel identifier
     * @param chatId Chat identifier
     * @param chatType Type of chat
     * @param rootMessageId Root message identifier
     * @param content Message content
     * @param files File attachments
     * @param customPayload Custom payload
     */
    suspend fun upsertCustomSnapshot(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        rootMessageId: String?,
        content: String,
        files: List<Attachment>,
        customPayload: JsonElement,
    ) {
        // The id comes from the same four context values as in the other paths.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = rootMessageId,
        )

        // The content string is stored as is, without TextFormatter, and the payload is kept as a
        // raw JSON element.
        val customInput = MobiusInputSnapshot.Custom(
            id = snapshotId,
            content = content,
            files = files,
            customPayload = customPayload,
        )

        // Custom drafts have no privacy input, so the status is always saved with isPrivate false
        // and isActiveCommand false.
        val statusSnapshot = MobiusStatusSnapshot(
            id = snapshotId,
            isLatestPrivate = false,
            isLatestCommand = false,
        )

        // Saved first, as in every other path, before any per-ID call for this id.
        mobiusInputSnapshotRepository.saveStatusSnapshot(statusSnapshot)
        // Custom runs remove, reset and submit but never clearSnapshot, unlike the email and text
        // paths.
        mobiusInputSnapshotRepository.removeSnapshot(snapshotId)
        mobiusInputSnapshotRepository.resetSnapshot(snapshotId)
        mobiusInputSnapshotRepository.submitSnapshot(snapshotId)
        // Last step; it is reached only if all the earlier repository calls have returned without
        // throwing.
        mobiusInputSnapshotRepository.saveCustomInput(customInput)
    }

    /**
     * Upserts a command snapshot.
     *
     * @param channelId Channel identifier
     * @param chatId Chat identifier
     * @param chatType Type of chat
     * @param rootMessageId Root message identifier
     * @param isPrivate Whether the snapshot is private
     * @param appId Command app ID
     * @param commandId Command ID
     * @param chipValues Command argument values
     */
    suspend fun upsertCommandSnapshot(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        rootMessageId: String?,
        isPrivate: Boolean,
        appId: String,
        commandId: String,
        chipValues: Map<String, String>,
    ) {
        // Derived in the same way as the other ids, so a command draft takes the same key as any
        // other draft in that context.
        val snapshotId = MobiusInputSnapshot.generateId(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            rootMessageId = rootMessageId,
        )

        // The string-to-string chip map is wrapped in AnyMap as is; for example two chips "a"→"1"
        // and "b"→"2" are stored as those two entries.
        val command = MobiusInputSnapshot.Command(
            id = snapshotId,
            isPrivate = isPrivate,
            appId = appId,
            commandId = commandId,
            commandParams = AnyMap(map = chipValues),
        )

        // This is the only path that sets isActiveCommand true, so the status record is what marks
        // this draft as a command.
        val statusSnapshot = MobiusStatusSnapshot(
            id = snapshotId,
            isLatestPrivate = isPrivate,
            isLatestCommand = true,
        )

        mobiusInputSnapshotRepository.saveStatusSnapshot(statusSnapshot)
        // Command runs remove, clear and submit, and is the only path that never calls
        // resetSnapshot.
        mobiusInputSnapshotRepository.removeSnapshot(snapshotId)
        mobiusInputSnapshotRepository.clearSnapshot(snapshotId)
        mobiusInputSnapshotRepository.submitSnapshot(snapshotId)
        // The command input is saved after the status and the per-ID calls, which is the same
        // order every path uses.
        mobiusInputSnapshotRepository.saveCommandInput(command)
    }
}
