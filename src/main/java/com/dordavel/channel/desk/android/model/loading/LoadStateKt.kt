/*
 * Helpers for reading a LoadState: idleValueOrNull yields the value only for IdleState, and
 * runOnState calls the one callback matching the state.
 */
@file:JvmName("LoadStateKt")

package com.dordavel.channel.desk.android.model.loading

val <T> LoadState<T>.idleValueOrNull: T? get() = (this as? IdleState<T>)?.value

inline fun <T> LoadState<T>.runOnState(
    onLoading: () -> Unit = {},
    onError: (Throwable) -> Unit = { },
    onIdle: (T) -> Unit = {},
) {
    when (this) {
        is IdleState -> onIdle(value)
        LoadingState -> onLoading()
        is ErrorState -> onError(throwable)
    }
}

/**
 * The same state with its idle value transformed; loading and error states pass through.
 */
inline fun <T, R> LoadState<T>.map(transform: (T) -> R): LoadState<R> = when (this) {
    is IdleState -> IdleState(transform(value))
    LoadingState -> LoadingState
    is ErrorState -> this
}
