/*
 * Describes an emoji whose contains operator looks for the query, ignoring case, in the name first,
 * then in each keyword; a null keyword list gives false.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.EmojiType

interface EmojiEntity {
  val type: EmojiType
  val text: String
  val name: String
  val keywords: List<String>?
  operator fun contains(query: String): Boolean {
    if (name.contains(query, true)) return true

    return keywords?.any { keyword ->
      keyword.contains(query, true)
    } == true
  }
}
