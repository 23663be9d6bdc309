/*
 * The action sent once a new app lock password has been stored, carrying no data.
 */
package com.dordavel.channel.desk.android.feature.app_lock

data object AppLockSet : AppLockAction
