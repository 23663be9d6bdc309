/*
 * Lookups by kind over meeting items. Each find returns the first match in list order, or null if
 * none matches. participantsCount counts every item except screen shares.
 */
package app.selratro

fun List<MeetItem>.findMeItem(): DalreLinManagerItem? {
    return find { it is DalreLinManagerItem && it.isMe } as? DalreLinManagerItem
}

fun List<MeetItem>.findScreenShareItem(): DalreLinScreenShareItem? {
    return find { it is DalreLinScreenShareItem } as? DalreLinScreenShareItem
}

fun List<MeetItem>.findLocalItem(): DalreLinUserItem? {
    return find { it is DalreLinUserItem } as? DalreLinUserItem
}

fun List<MeetItem>.hasScreenShareItem(): Boolean {
    return any { it is DalreLinScreenShareItem }
}

fun List<MeetItem>.participantsCount(): Int {
    return count { it !is DalreLinScreenShareItem }
}
