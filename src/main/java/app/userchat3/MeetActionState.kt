/*
 * Decides which meet action to show from an optional live meet id, while empty() hides both
 * actions.
 */
package app.userchat3

data class MeetActionState(
    val showMeet: Boolean,
    val showActiveMeet: Boolean,
    val meetId: String?,
) {
    /**
     * Here the two flags are always opposite; for example, liveMeetId "m1" gives showMeet false,
     * showActiveMeet true, meetId "m1".
     */
    constructor(liveMeetId: String?) : this(
        showMeet = liveMeetId == null,
        showActiveMeet = liveMeetId != null,
        meetId = liveMeetId,
    )

    companion object {
        private val EMPTY = MeetActionState(
            showMeet = false,
            showActiveMeet = false,
            meetId = null,
        )

        @JvmStatic
        fun empty(): MeetActionState = EMPTY
    }
}
