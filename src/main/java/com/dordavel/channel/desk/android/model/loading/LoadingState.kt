/*
 * Loading state; it holds no value, and LoadState<Nothing> makes it assignable to any LoadState<T>.
 */
package com.dordavel.channel.desk.android.model.loading

data object LoadingState : LoadState<Nothing>
