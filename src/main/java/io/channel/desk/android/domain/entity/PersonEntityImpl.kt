/*
 * Holds a PersonType and an id as a value with data-class equality.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.PersonType

data class PersonEntityImpl(
  override val personType: PersonType,
  override val personId: String,
) : PersonEntity2
