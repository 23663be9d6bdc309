/*
 * Keeps one process-wide offset between a server timestamp and the device clock, so later reads
 * follow server time.
 */
package clock

import java.util.concurrent.atomic.AtomicLong

object ServerClock {
    private var offset: Long = AtomicLong(0).toLong()

    // 현재 시간 가져오기
    val currentTime: Long
        get() = System.currentTimeMillis() + offset

    // 서버 시간 설정
    fun setOffset(value: Long) {
        // Example: if the server sends 1000 while the device reads 900, the offset becomes 100,
        // and later reads add 100.
        val delta = value - System.currentTimeMillis()
        offset = delta
    }
}
