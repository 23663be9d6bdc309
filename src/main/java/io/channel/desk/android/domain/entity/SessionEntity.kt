/*
 * Carries a session's watch setting plus optional alert, unread and readAt values.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.WatchType

interface SessionEntity {
  val watch: WatchType
  val alert: Int?
  val unread: Int?
  val readAt: Long?
}
