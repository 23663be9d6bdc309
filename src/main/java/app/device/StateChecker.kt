/*
 * Declares one yes/no check on some device state.
 */
package app.device

interface StateChecker {
    /**
     * 상태가 활성화되어 있는지를 반환합니다.
     */
    fun isAvailable(): Boolean
}
