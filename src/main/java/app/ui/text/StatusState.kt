/*
 * Holds one label text per status value, from calls and meetings to rest and vacation, each a
 * TextRes with its own default ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * A plain class rather than a data class, so two instances compare by identity even when they wrap
 * the same ids.
 */
class StatusState(
    private val call: TextRes = TextRes(ResourceIds.statusCall),
    private val chat: TextRes = TextRes(ResourceIds.statusChat),
    private val eat: TextRes = TextRes(ResourceIds.statusEat),
    private val education: TextRes = TextRes(ResourceIds.statusEducation),
    private val inMeeting: TextRes = TextRes(ResourceIds.statusInMeeting),
    private val meet: TextRes = TextRes(ResourceIds.statusMeet),
    private val off: TextRes = TextRes(ResourceIds.statusOff),
    private val otherWork: TextRes = TextRes(ResourceIds.statusOtherWork),
    private val postCall: TextRes = TextRes(ResourceIds.statusPostCall),
    private val rest: TextRes = TextRes(ResourceIds.statusRest),
    private val vacation: TextRes = TextRes(ResourceIds.statusVacation),
    private val waiting: TextRes = TextRes(ResourceIds.statusWaiting)
)
