/*
 * Status record with flags for whether the latest input was private and whether it was a command.
 */
package io.channel.desk.android.domain.model.mobius

data class MobiusStatusSnapshot(
  val id: String,
  val isLatestPrivate: Boolean,
  val isLatestCommand: Boolean,
)
