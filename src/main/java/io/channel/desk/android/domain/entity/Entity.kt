/*
 * Gives each domain record a non-null string id.
 */
package io.channel.desk.android.domain.entity

interface Entity {
  val id: String
}
