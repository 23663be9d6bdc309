/*
 * Successful LoadState carrying its value; out variance allows widening to supertypes.
 */
package com.dordavel.channel.desk.android.model.loading

data class IdleState<out T>(val value: T) : LoadState<T>
