/*
 * Carries a user, the blocking flag and the masking state that its holder binds.
 */
package app.contact.list

import io.channel.desk.android.domain.model.User
import masking.MaskingState

class UserItem(
  val isBlockUserInfo: Boolean,
  val user: User,
  val maskingState: MaskingState,
) : ActionType
