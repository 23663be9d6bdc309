/*
 * Lookups by kind over meeting items. Each find returns the first match in list order, or null if
 * none matches. participantsCount counts every item except screen shares.
 */
package app.selratro

fun List<MeetItem>.findMeItem(): DalreLinManagerItem? {
    return find { it is DalreLinManagerItem && it.isMe } as? DalreLinManagerItem
}

fun List<MeetItem>.findScreenShareItem(): ScreenShareItem? {
    return find { it is ScreenShareItem } as? ScreenShareItem
}

fun List<MeetItem>.findLocalItem(): UserItem? {
    return find { it is UserItem } as? UserItem
}

fun List<MeetItem>.hasScreenShareItem(): Boolean {
    return any { it is ScreenShareItem }
}

fun List<MeetItem>.participantsCount(): Int {
    return count { it !is ScreenShareItem }
}
