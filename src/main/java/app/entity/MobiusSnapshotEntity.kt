/*
 * Holds a stored snapshot: status, texts, commands, and optional custom and email parts.
 */
package app.entity

data class MobiusSnapshotEntity(
    val status: MobiusStatusSnapshotEntity,
    val texts: List<TextEntity>,
    val commands: List<Command>,
    val custom: Custom?,
    val email: EmailEntity?,
)
