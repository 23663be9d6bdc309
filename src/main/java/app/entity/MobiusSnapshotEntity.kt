/*
 * Holds a stored snapshot: status, texts, commands, and optional custom and email parts.
 */
package app.entity

internal data class MobiusSnapshotEntity(
    val status: MobiusStatusSnapshotEntity,
    val texts: List<TextEntity>,
    val commands: List<CommandEntity>,
    val custom: CustomMessage?,
    val email: EmailEntity?,
)
