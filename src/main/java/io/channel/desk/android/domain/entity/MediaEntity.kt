/*
 * Locates stored media by bucket and key, with an optional width and height.
 */
package io.channel.desk.android.domain.entity

interface MediaEntity {
  val bucket: String?
  val key: String?
  val width: Int?
  val height: Int?
}
