/*
 * Closed set of actions for turning biometric unlock off or on, or suggesting it.
 */
package com.dordavel.channel.desk.android.feature.app_lock

sealed interface AppLockAction {

    data object UnsetBioAuthenticate : AppLockAction

    data object SetBioAuthenticate : AppLockAction

    data object SuggestBioAuthenticate : AppLockAction
}
