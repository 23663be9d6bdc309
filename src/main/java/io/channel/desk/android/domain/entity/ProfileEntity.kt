/*
 * Exposes a profile's avatar URL as a non-null string.
 */
package io.channel.desk.android.domain.entity

interface ProfileEntity {
  val avatarUrl: String
}
