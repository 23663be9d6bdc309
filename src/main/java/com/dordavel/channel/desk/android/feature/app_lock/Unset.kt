/*
 * Another data-free action in the app lock action set.
 */
package com.dordavel.channel.desk.android.feature.app_lock

data object Unset : AppLockAction
