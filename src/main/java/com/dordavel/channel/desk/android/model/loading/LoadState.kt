/*
 * Sealed, covariant state type whose variants are matched by runOnState and idleValueOrNull.
 */
package com.dordavel.channel.desk.android.model.loading

sealed interface LoadState<out T>
