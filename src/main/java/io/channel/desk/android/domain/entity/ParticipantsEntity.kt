/*
 * Lists participating manager ids; the list itself may be null.
 */
package io.channel.desk.android.domain.entity

interface ParticipantsEntity {
  val managerIds: List<String>?
}
