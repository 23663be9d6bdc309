/*
 * Returns true only for a list holding exactly one range that is the default.
 */
@file:JvmName("WeekTimeRangeKt")

package io.channel.desk.android.domain.model

fun List<WeekTimeRange>.isDefault(): Boolean =
    takeIf { it.size == 1 }?.firstOrNull()?.isDefault() ?: false
