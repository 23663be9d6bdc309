/*
 * Tells where a call number choice comes from: a user chat carrying a number to continue with, or
 * the default case carrying the last used number; either may be null.
 */
package app.callnumber.model

import com.dordavel.channel.desk.android.model.api.CallNumber

sealed interface CallNumberSource {
    data class InUserChat(
        val callNumberForContinueInUserChat: CallNumber?
    ) : CallNumberSource {
        override fun toString(): String {
            return "InUserChat(callNumberForContinueInUserChat=${callNumberForContinueInUserChat})"
        }
    }

    data class Default(
        val latestUsedCallNumber: CallNumber?
    ) : CallNumberSource {
        override fun toString(): String {
            return "Default(latestUsedCallNumber=${latestUsedCallNumber})"
        }
    }
}
