/*
 * Groups a status with text, command, custom and email inputs; the getters pick the first private
 * or public entry from each list.
 */
package io.channel.desk.android.domain.model.mobius

data class MobiusSnapshot(
  val status: MobiusStatusSnapshot,
  val texts: List<MobiusInputSnapshot.Text>,
  val commands: List<MobiusInputSnapshot.Command>,
  val custom: MobiusInputSnapshot.Custom?,
  val email: MobiusInputSnapshot.Email?,
) {
  /**
   * Returns null when no command is public, which includes an empty list.
   */
  val publicCommand: MobiusInputSnapshot.Command?
    get() = commands.find { !it.isPrivate }

  val publicText: MobiusInputSnapshot.Text?
    get() = texts.find { !it.isPrivate }

  val privateCommand: MobiusInputSnapshot.Command?
    get() = commands.find { it.isPrivate }

  val privateText: MobiusInputSnapshot.Text?
    get() = texts.find { it.isPrivate }
}
