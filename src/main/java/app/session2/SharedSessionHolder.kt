/*
 * Fetches the shared TextEntity once, then refreshes it whenever shouldRefresh says so, and
 * ignores any exception.
 */
package app.session2

import app.entity.TextEntity

object SharedSessionHolder {
    lateinit var sharedSessionRepository: TextEntity

    @JvmStatic
    fun ensureSession() {
        try {
            if (!this::sharedSessionRepository.isInitialized) {
                // If getInstance throws, the property stays unset, so the next call tries again.
                sharedSessionRepository = TextEntity.getInstance()
            }
            if (sharedSessionRepository.shouldRefresh()) {
                sharedSessionRepository.refresh()
            }
        } catch (e: Exception) {
            // 실패는 무시한다
        }
    }
}
