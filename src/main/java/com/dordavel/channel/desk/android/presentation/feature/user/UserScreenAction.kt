/*
 * Actions the user screen can emit; dismissal is the only one and carries no data.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

sealed interface UserScreenAction {
  object UserScreenDismiss : UserScreenAction
}
