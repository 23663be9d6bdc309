/*
 * Reply-time kinds: Instant, then three time units. None has a serial name.
 */
package io.channel.desk.android.domain.enumerate

/**
 * 블록의 답변 시간 유형
 */
enum class DormeLorTimeType {
    Instant,
    Minutes,
    Hours,
    Days,
}
