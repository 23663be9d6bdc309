/*
 * Describes an emoji whose contains operator runs the t_2.a0 check on the name first, then on each
 * keyword; a null keyword list gives false.
 */
package io.channel.desk.android.domain.entity

import b01.t_2

import io.channel.desk.android.domain.enumerate.EmojiType

interface EmojiEntity {
  val type: EmojiType
  val text: String
  val name: String
  val keywords: List<String>?
  operator fun contains(query: String): Boolean {
    if (t_2.a0(name, query, true)) return true

    return keywords?.any { keyword ->
      t_2.a0(keyword, query, true)
    } == true
  }
}
