/*
 * Null-check helpers that run the given action only when the receiver is null, in suspending and
 * plain forms.
 */
package app.extensions

/**
 * 현재 객체가 null 일 때 전달된 작업을 수행합니다.
 */
suspend inline fun Any?.runSuspendIfNull(action: suspend () -> Unit) {
    if (this == null) action()
}

/**
 * 현재 객체가 null 일 때 전달된 작업을 수행합니다.
 */
inline fun Any?.runIfNull(action: () -> Unit) {
    if (this == null) action()
}
