/*
 * One more action in the app lock set, carrying no data.
 */
package com.dordavel.channel.desk.android.feature.app_lock

data object Change : AppLockAction
