/*
 * Treats two PersonEntity values as the same person when both type and id are equal.
 */
@file:JvmName("PersonEntityKt")

package io.channel.desk.android.domain.entity

fun PersonEntity.sameAs(other: PersonEntity): Boolean =
  this.personType == other.personType && this.personId == other.personId
