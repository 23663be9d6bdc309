/*
 * What the user chat header offers besides search: the meet action, the call action and the
 * number that the call action dials.
 */
package app.userchat2

data class UserChatHeaderState(
    val isMeetEnabled: Boolean = false,
    val isCallEnabled: Boolean = false,
    val phoneNumber: String? = null,
)
