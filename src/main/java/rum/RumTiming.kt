package rum

/**
 * Timing данные для ресурссов
 */
internal data class RumTiming(
    val startTime: Long,
    val duration: Long
)
