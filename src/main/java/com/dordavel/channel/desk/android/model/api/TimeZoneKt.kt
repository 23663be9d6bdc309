/*
 * Formats a TimeZone's signed offset in seconds as a UTC label.
 */
@file:JvmName("TimeZoneKt")

package com.dordavel.channel.desk.android.model.api

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/** The offset in seconds as a signed "HH:mm" string, e.g. "+09:00". */
val TimeZone.utcOffset: String
    get() {
        val sign: String = if (this.offset >= 0) "+" else "-"
        // The absolute offset must fit within one day, or ofSecondOfDay throws; e.g. -19800 gives
        // "-05:30", and 0 gives "+00:00".
        return "$sign${LocalTime.ofSecondOfDay(abs(this.offset)).format(DateTimeFormatter.ofPattern("HH:mm"))}"
    }
