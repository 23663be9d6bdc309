/*
 * Builds the composer's starting MobiusConfig for one chat, restoring a saved input snapshot when
 * one exists. Feature flags, the ids of attachments still uploading for the chat and a manager
 * id-to-name map are gathered first. The snapshot is then looked up by an id built from channel,
 * chat, chat type and root message. With no snapshot both inputs start empty. Otherwise each saved
 * part is rebuilt: text and email blocks are decoded from JSON, local attachments are checked
 * against current uploads, saved commands are matched against the desk apps, and one public and
 * one private input are chosen.
 */
package app.chat.mobius

import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import chat.command.AppCommand
import app.composer.MobiusConfig
import app.composer.MobiusMediumInfo
import app.composer.MessageOrigin
import app.composer.MobiusWritingType
import app.chat.input.MessageContent2.CommandContent
import app.chat.input.MessageContent2.CustomContent
import app.chat.input.MessageContent2.EmailContent
import app.chat.input.MessageContent2.TextContent
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.ir.toIr
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.builtins.ListSerializer
import repository.AppPreferences
import repository.AppRepository
import repository.AttachmentRepository
import repository.ManagerRepository
import repository.MobiusSnapshotRepository

class MobiusConfigGenerator(
    private val preferenceRepository: AppPreferences,
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository,
    private val managerRepository: ManagerRepository,
    private val appStoreRepository: AppRepository,
    private val attachmentRepository2: AttachmentRepository,
) {

    /**
     * Callers invoke an instance like a function. Defaults give a native medium, no medium info
     * and the default writing type.
     */
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String? = null,
        mediumType: MediumType = MediumType.Native,
        mediumInfo: MobiusMediumInfo? = null,
        writingType: MobiusWritingType = MobiusWritingType.standardDefault,
    ): MobiusConfig {
        // Resolved before the snapshot lookup, so the same flags apply whether or not a snapshot
        // is found.
        val features =
            MobiusConfig.MobiusFeature.create(
                chatType, preferenceRepository.isAutoDownload(), rootMessageId, mediumType
            )
        // Read once and shared by the text and email rebuilds; a LocalAttachment whose id is
        // missing here is treated as no longer uploading.
        val currentUploadingItems = attachmentRepository2.getAttachmentIds(chatId)
        // Blocked managers are left out, deleted ones are kept. If ids repeat, associate keeps the
        // last name. The map is copied into every rebuilt text and email input.
        val managerIdAndNames =
            managerRepository.getManagersWithDeleted(channelId, includeDeleted = true)
                .associate { it.id to it.getName() }

        val mobiusInput = mobiusInputSnapshotRepository.getSnapshot(
            MobiusInputSnapshot.generateId(channelId, chatId, chatType, rootMessageId)
        )

        // No saved snapshot means a fresh composer: the phone medium starts in Private state and
        // every other medium starts in Public.
        return if (mobiusInput == null) {
            MobiusConfig(
                publicParam = TextContent.EMPTY,
                privateParam = TextContent.EMPTY,
                inputType = if (mediumType == MediumType.Phone) MessageOrigin.Private else MessageOrigin.Public,
                features = features,
                mediumInfo = mediumInfo,
                writingType = writingType,
            )
        } else {
            // With a snapshot, the saved status decides the state instead of the medium type.
            val lastStatusIsPrivate = mobiusInput.status.isLatestPrivate

            // Apps are fetched only when the snapshot holds at least one saved command; otherwise
            // the list stays empty and no command can be restored.
            val commands: List<AppCommand> = if (mobiusInput.commands.isEmpty()) {
                emptyList()
            } else {
                appStoreRepository.getApps(channelId, AppScope.Desk).let { (apps, appCommands) ->
                    buildList {
                        // A command whose appId matches none of the returned apps is dropped; if
                        // several apps share an id, find pairs the command with the first.
                        appCommands.forEach { cmd ->
                            apps.find { ap -> ap.id == cmd.appId }?.let {
                                add(AppCommand(it, cmd))
                            }
                        }
                    }
                }
            }

            // Returns null when the saved command is null, when no commands were resolved, or when
            // nothing matches both app id and the command's defaultName. For example, a saved
            // command with app "a" and id "x" restores only if an AppCommand has selectedApp.id
            // "a" and defaultName "x". A null result makes the choice below fall through to the
            // next candidate.
            fun MobiusSnapshot.findAppCommand(
                command: MobiusInputSnapshot.Command?,
            ) = command?.takeIf { commands.isNotEmpty() }?.let { cmd ->
                commands.find { it.app.id == cmd.appId && it.command.defaultName == cmd.commandId }
                    ?.command?.let { CommandContent.createFromCommand(it, cmd.commandParams) }
            }

            // A null saved text gives TextContent.EMPTY, so both public and private inputs are
            // always non-null.
            fun MobiusSnapshot.buildTextInput(item: MobiusInputSnapshot.Text?): TextContent {
                return item?.let {
                    TextContent(
                        // Blocks that can't be decoded are kept as a single text block
                        irNode = item.blocks.runCatching {
                            // Any decode failure is caught by runCatching and handled by getOrElse
                            // below.
                            channelJson.decodeFromString(ListSerializer(Block.serializer()), item.blocks)
                        }.getOrElse {
                            listOf(Block("text", item.blocks))
                        }.toIr(),
                        managerIdAndNames = managerIdAndNames.toImmutableMap(),
                        recommendedMacroIds = item.recommendMacroIds,
                        usedMacroIds = item.usedMacroIds,
                        // Local attachments that are no longer uploading are marked as failed
                        attachments = item.attachments.map {
                            if (it is LocalAttachment) {
                                if (currentUploadingItems.contains(it.id)) {
                                    it
                                } else {
                                    it.copy(state = AttachmentState.FileUploadError)
                                }
                            } else {
                                it
                            }
                        }.toImmutableList(),
                        buttons = item.buttons,
                        webPagePreview = item.webPagePreviewState,
                        formInputs = item.formInputs,
                        aiPrompt = item.aiPrompt,
                        isDrariTiaMode = item.isDrariTiaMode,
                        isDrariTiaUsed = item.isDrariTiaUsed,
                    )
                } ?: TextContent.EMPTY
            }

            // A saved email is restored only for the Email medium; under any other medium it is
            // dropped and the public input falls back to custom, command or text.
            val email = mobiusInput.email?.takeIf { mediumType == MediumType.Email }?.let {
                EmailContent(
                    irNode = it.blocks.runCatching {
                        // Decoded the same way as text blocks: malformed JSON becomes one plain
                        // text block.
                        channelJson.decodeFromString(
                            ListSerializer(Block.serializer()), it.blocks
                        )
                    }.getOrElse { _ ->
                        listOf(Block("text", it.blocks))
                    }.toIr(),
                    managerIdAndNames = managerIdAndNames.toImmutableMap(),
                    attachments = it.attachments.map { attach ->
                        if (attach is LocalAttachment) {
                            if (currentUploadingItems.contains(attach.id)) {
                                attach
                            } else {
                                attach.copy(state = AttachmentState.FileUploadError)
                            }
                        } else {
                            attach
                        }
                    }.toImmutableList(),
                    to = it.to,
                    cc = it.cc,
                    bcc = it.bcc,
                    subject = it.subject,
                    replyToMessageId = it.replyToMessageId,
                    hasHistory = it.hasHistory,
                )
            }

            // Restored only when the current writing type enables custom content; otherwise saved
            // custom input is ignored.
            val custom = mobiusInput.custom?.takeIf { writingType.isCustomTypeEnable }?.let {
                CustomContent(
                    content = it.content,
                    files = it.files,
                    customPayload = it.customPayload
                )
            }

            val publicText = mobiusInput.buildTextInput(mobiusInput.publicText)
            val privateText = mobiusInput.buildTextInput(mobiusInput.privateText)
            val publicCommand = mobiusInput.findAppCommand(
                mobiusInput.publicCommand
            )
            val privateCommand = mobiusInput.findAppCommand(
                mobiusInput.privateCommand
            )

            // Order of preference is email, then custom, then command, then text. For example, on
            // the Email medium with a saved email and a saved public command, the email wins. On
            // the Native medium with custom disabled and no matching command, the rebuilt public
            // text is used, which may be empty.
            val payload = email ?: custom ?: publicCommand ?: publicText
            // The private side only ever holds a command or text, since email and custom apply to
            // the public input alone.
            val privatePayload = privateCommand ?: privateText

            MobiusConfig(
                publicParam = payload,
                privateParam = privatePayload,
                inputType = if (lastStatusIsPrivate) MessageOrigin.Private else MessageOrigin.Public,
                features = features,
                mediumInfo = mediumInfo,
                writingType = writingType,
            )
        }
    }
}
