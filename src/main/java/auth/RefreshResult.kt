/*
 * Models the outcome of a token refresh as a closed hierarchy: a success carrying a new token, a
 * skip that may still carry a token, and three failure kinds that differ in whether retrying makes
 * sense.
 */
package auth

/**
 * 토큰 새로고침 결과를 나타내는 sealed class.
 *
 * 사용 예시:
 * ```
 * when (tokenRefresher.refresh()) {
 *     is RefreshResult.Refreshed -> {}
 *     is RefreshResult.Skipped -> {}
 *     is RefreshResult.Failure.NonRetryable -> {}
 *     is RefreshResult.Failure.Transient -> {}
 *     is RefreshResult.Failure.Unauthorized -> {}
 * }
 * ```
 */
sealed class RefreshResult {
    /**
     * Callers can read the token without matching on the subtype; every Failure case yields null
     * here.
     */
    abstract val jwt: String?

    /**
     * 토큰 새로고침이 성공한 경우.
     */
    data class Refreshed(override val jwt: String) : RefreshResult()

    /**
     * 새로고침을 건너뛴 경우.
     */
    data class Skipped(override val jwt: String?) : RefreshResult()

    /**
     * 새로고침이 실패한 경우.
     */
    sealed class Failure : RefreshResult() {
        override val jwt: String? = null

        /**
         * 재시도할 수 없는 실패.
         */
        data object NonRetryable : Failure()

        /**
         * 인증 실패.
         */
        data object Unauthorized : Failure()

        /**
         * 일시적인 실패
         */
        data object Transient : Failure()
    }
}
