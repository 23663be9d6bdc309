/*
 * Looks up the entity's name and description in nameDescI18nMap under the language of
 * LocaleListCompat.getDefault().get(0), falling back to defaultName or defaultDescription when the
 * lookup yields null.
 */
package com.dordavel.channel.desk.android.model.entity.nameDesc

import io.channel.desk.android.domain.entity.NameDescI18nEntity

import androidx.core.os.LocaleListCompat

val NameDescI18nEntity.name: String
  get() {
    val displayLanguage =
      LocaleListCompat.getDefault().get(0)?.language
    return nameDescI18nMap?.get(displayLanguage)?.name ?: defaultName
  }

val NameDescI18nEntity.description: String?
  get() {
    val displayLanguage =
      LocaleListCompat.getDefault().get(0)?.language
    return nameDescI18nMap?.get(displayLanguage)?.description ?: defaultDescription
  }

// The same lookups in call form, as many callers write them; the JVM names keep them apart from
// the property getters above.
@JvmName("nameOf")
fun NameDescI18nEntity.getName(): String = name

@JvmName("descriptionOf")
fun NameDescI18nEntity.getDescription(): String? = description
