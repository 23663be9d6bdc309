/*
 * Failure state; LoadState<Nothing> makes it assignable to any LoadState<T>.
 */
package com.dordavel.channel.desk.android.model.loading

data class ErrorState(val throwable: Throwable) : LoadState<Nothing> {

    val message: String? get() = throwable.message
}
