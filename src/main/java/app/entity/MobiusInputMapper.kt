/*
 * Converts each MobiusInputSnapshot variant (Command, Email, Text, Custom) to its entity type and
 * back. Each pair copies fields one to one, so a snapshot survives a round trip. Text and Email
 * entities keep their properties private, so their entity-to-snapshot direction goes through
 * getters.
 */
package app.entity

import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot

/**
 * The return type is inferred from the constructor called, so this yields a Command entity, and
 * toCommand below yields a snapshot Command.
 */
fun MobiusInputSnapshot.Command.toCommandEntity() = Command(
    id = id,
    isPrivate = isPrivate,
    appId = appId,
    commandId = commandId,
    commandParams = commandParams
)

fun Command.toCommand() = MobiusInputSnapshot.Command(
    id = id,
    isPrivate = isPrivate,
    appId = appId,
    commandId = commandId,
    commandParams = commandParams
)

fun MobiusInputSnapshot.Email.toEmailEntity() = EmailEntity(
    id = id,
    blocks = blocks,
    attachments = attachments,
    to = to,
    cc = cc,
    bcc = bcc,
    subject = subject,
    replyToMessageId = replyToMessageId,
    hasHistory = hasHistory
)

fun EmailEntity.toEmail() = MobiusInputSnapshot.Email(
    id = getId(),
    blocks = getBlocks(),
    attachments = getAttachments(),
    to = getTo(),
    cc = getCc(),
    bcc = getBcc(),
    subject = getSubject(),
    replyToMessageId = getReplyToMessageId(),
    hasHistory = getHasHistory()
)

/**
 * webPagePreviewState is passed straight into TextEntity, whose parameter accepts only the Idle
 * state or null.
 */
fun MobiusInputSnapshot.Text.toTextEntity() = TextEntity(
    id = id,
    isPrivate = isPrivate,
    blocks = blocks,
    attachments = attachments,
    recommendMacroIds = recommendMacroIds,
    usedMacroIds = usedMacroIds,
    buttons = buttons,
    webPagePreviewState = webPagePreviewState,
    formInputs = formInputs,
    aiPrompt = aiPrompt,
    isDrariTiaUsed = isDrariTiaUsed,
    isDrariTiaMode = isDrariTiaMode
)

fun TextEntity.toText() = MobiusInputSnapshot.Text(
    id = getId(),
    isPrivate = isPrivate(),
    blocks = getBlocks(),
    attachments = getAttachments(),
    recommendMacroIds = getRecommendMacroIds(),
    usedMacroIds = getUsedMacroIds(),
    buttons = getButtons(),
    webPagePreviewState = getWebPagePreviewState(),
    formInputs = getFormInputs(),
    aiPrompt = getAiPrompt(),
    isDrariTiaUsed = isDrariTiaUsed(),
    isDrariTiaMode = isDrariTiaMode()
)

/**
 * Custom maps to the Custom entity, copying content, files and customPayload unchanged along with the
 * id.
 */
fun MobiusInputSnapshot.Custom.toCustomEntity() = Custom(
    id = id,
    content = content,
    files = files,
    customPayload = customPayload
)

fun Custom.toCustom() = MobiusInputSnapshot.Custom(
    id = id,
    content = content,
    files = files,
    customPayload = customPayload
)
