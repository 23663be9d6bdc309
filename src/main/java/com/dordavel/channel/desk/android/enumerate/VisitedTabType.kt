/*
 * Tabs whose last visit is stored as a preference string; fromPrefValue maps null or unrecognized
 * values to Chat.
 */
package com.dordavel.channel.desk.android.enumerate

enum class VisitedTabType(val value: String) {
    Chat("chat"),
    Call("call"),
    Contact("contact"),
    Me("me"),
    ;

    companion object {
        fun fromPrefValue(prefValue: String?): VisitedTabType {
            return entries.find { it.value == prefValue } ?: Chat
        }
    }
}
