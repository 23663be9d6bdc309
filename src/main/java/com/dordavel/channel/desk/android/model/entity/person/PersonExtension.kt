/*
 * Gives every Person one name property: a User returns its own name, while Bot, LivePerson and
 * Manager are cast to NameDescI18nEntity so the localized lookup is used.
 */
package com.dordavel.channel.desk.android.model.entity.person

import com.dordavel.channel.desk.android.model.entity.nameDesc.name

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.User

val Person.name: String?
  get() {
    // This when has no else branch, so it compiles only while Person is sealed and every subtype
    // is listed; a new subtype must be added here.
    return when (this) {
      is User -> name
      is Bot -> (this as NameDescI18nEntity).name
      is LivePerson -> (this as NameDescI18nEntity).name
      is Manager -> (this as NameDescI18nEntity).name
    }
  }

// The same lookup in call form, as several callers write it; the JVM name keeps it apart from the
// property getter above.
@JvmName("nameOf")
fun Person.getName(): String? = name
