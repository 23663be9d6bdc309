/*
 * Reports joining or leaving a thread as singleton success results.
 */
package channel.thread

sealed class ThreadActionResult {
    // 쓰레드 가입
    data object JoinThreadSuccess : ThreadActionResult()

    // 쓰레드 탈퇴
    data object LeaveThreadSuccess : ThreadActionResult()
}
