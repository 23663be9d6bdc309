/*
 * Converts a loosely typed timings map into ResourceTimings. parseTimings asks parseTiming for
 * each of the five phase keys and keeps only the complete entries. buildTimings then fills every
 * phase, using zero for any that is absent.
 */
package rum

import resource.ResourceTimings

// Utility для парсинга timings

private val timingKeys = listOf("firstByte", "download", "ssl", "connect", "dns")

/**
 * Парсит timings из Map
 */
fun parseTimings(timingsPayload: Map<String, Any?>?): ResourceTimings? {
    if (timingsPayload == null) return null

    @Suppress("UNCHECKED_CAST")
    val timings = timingKeys.associateWith { key ->
        parseTiming(key, timingsPayload)
    }.filterValues { it != null } as Map<String, RumTiming>

    // Returns null when no phase had both numbers, so a ResourceTimings with every field zero is
    // never produced from empty or useless input.
    return if (timings.isNotEmpty()) buildTimings(timings) else null
}

private fun buildTimings(timings: Map<String, RumTiming>): ResourceTimings {
    return ResourceTimings(
        firstByteStart = timings["firstByte"]?.startTime ?: 0L,
        firstByteDuration = timings["firstByte"]?.duration ?: 0L,
        downloadStart = timings["download"]?.startTime ?: 0L,
        downloadDuration = timings["download"]?.duration ?: 0L,
        dnsStart = timings["dns"]?.startTime ?: 0L,
        dnsDuration = timings["dns"]?.duration ?: 0L,
        connectStart = timings["connect"]?.startTime ?: 0L,
        connectDuration = timings["connect"]?.duration ?: 0L,
        sslStart = timings["ssl"]?.startTime ?: 0L,
        sslDuration = timings["ssl"]?.duration ?: 0L
    )
}

/**
 * A phase counts only when its entry is a map with numeric startTime and duration. Fractions are
 * truncated by toLong, so a duration of 2.7 becomes 2.
 */
private fun parseTiming(name: String, source: Map<String, Any?>): RumTiming? {
    @Suppress("UNCHECKED_CAST")
    val data = source[name] as? Map<String, Any?> ?: return null
    val startTime = (data["startTime"] as? Number)?.toLong()
    val duration = (data["duration"] as? Number)?.toLong()

    return if (startTime != null && duration != null) {
        RumTiming(startTime, duration)
    } else {
        null
    }
}
