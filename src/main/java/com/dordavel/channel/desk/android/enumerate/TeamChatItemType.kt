/*
 * Kinds of team chat list item, each with a fixed, non-contiguous integer that only toInt exposes.
 */
package com.dordavel.channel.desk.android.enumerate

enum class TeamChatItemType(private val value: Int) {
    Banner(0),
    Me(1),
    UnreadGroup(6),
    UnreadDirectChat(7),
    Group(12),
    PrivateGroup(15),
    DirectChat(18),
    Unknown(100),
    ;

    fun toInt(): Int = value
}
