/*
 * Holds a default name and description, plus NameDesc values in a map keyed by string.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.model.NameDesc

interface NameDescI18nEntity {
  val defaultName: String
  val defaultDescription: String?
  val nameDescI18nMap: Map<String, NameDesc?>?
}
