/*
 * Maps each day of the week to translation keys for its full and short names, and resolves those
 * keys to text through ResUtils2. The key properties are pure lookups. The translation properties
 * call translate again on every read and cache nothing.
 */
package com.dordavel.channel.desk.android.enumerate

import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.DayOfWeek

val DayOfWeek.dayOfWeekTranslationKey: String
    get() {
        return when(this) {
            DayOfWeek.Mon -> "common.monday"
            DayOfWeek.Tue -> "common.tuesday"
            DayOfWeek.Wed -> "common.wednesday"
            DayOfWeek.Thu -> "common.thursday"
            DayOfWeek.Fri -> "common.friday"
            DayOfWeek.Sat -> "common.saturday"
            DayOfWeek.Sun -> "common.sunday"
        }
    }

/**
 * Short keys append .minify to the full key, so Mon gives common.monday.minify.
 */
val DayOfWeek.dayOfWeekMinifyTranslationKey: String
    get() {
        return when(this) {
            DayOfWeek.Mon -> "common.monday.minify"
            DayOfWeek.Tue -> "common.tuesday.minify"
            DayOfWeek.Wed -> "common.wednesday.minify"
            DayOfWeek.Thu -> "common.thursday.minify"
            DayOfWeek.Fri -> "common.friday.minify"
            DayOfWeek.Sat -> "common.saturday.minify"
            DayOfWeek.Sun -> "common.sunday.minify"
        }
    }

val DayOfWeek.dayOfWeekTranslation: String
    get() = ResUtils2.translate(this.dayOfWeekTranslationKey)

val DayOfWeek.dayOfWeekMinifyTranslation: String
    get() = ResUtils2.translate(this.dayOfWeekMinifyTranslationKey)
