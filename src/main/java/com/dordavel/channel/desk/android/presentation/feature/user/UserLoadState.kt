/*
 * Whether a user is loaded: Absent carries nothing, and Exists holds the loaded User.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import io.channel.desk.android.domain.model.User

sealed interface UserLoadState {
  object Absent : UserLoadState
  data class Exists(val user: User) : UserLoadState
}
