/*
 * Exposes authentication status as a read-only StateFlow backed by a private mutable flow.
 */
package auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 인증 상태를 관리하는 holder.
 *
 * 사용 예시:
 * ```
 * // 상태 관찰
 * authStateHolder.state.collect { isAuthenticated -> ... }
 * ```
 */
class AuthStateHolder {
    /**
     * Starts as false, so new collectors first see the unauthenticated state.
     */
    private val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> = mutableState.asStateFlow()
}
