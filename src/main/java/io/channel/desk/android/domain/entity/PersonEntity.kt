/*
 * Names a person by a type string and an id; "manager" or "bot" counts as host, "user" counts as
 * user, and any other string is neither.
 */
package io.channel.desk.android.domain.entity

interface PersonEntity {
  val personType: String?
  val personId: String?

  val isHostEntity: Boolean
    get() = personType == "manager" || personType == "bot"

  val isUserEntity: Boolean
    get() = personType == "user"
}
