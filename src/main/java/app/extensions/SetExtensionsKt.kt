/*
 * Toggles membership: remove reports whether the value was present, and the value is added only
 * when it was absent.
 */
package app.extensions

/**
 * 전달된 값이 Set에 포함되어 있는지 여부에 따라 추가 또는 삭제합니다.
 */
inline fun <T> MutableSet<T>.toggle(value: T) {
    if (!remove(value)) {
        add(value)
    }
}
