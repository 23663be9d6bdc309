/*
 * Identifies a person by a PersonType value and an id string.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.PersonType

interface PersonEntity2 {
  val personType: PersonType
  val personId: String
}
