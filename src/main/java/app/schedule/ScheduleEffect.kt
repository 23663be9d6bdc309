package app.schedule

/**
 * Represents one-time effects that should be consumed by the UI.
 */
sealed class ScheduleEffect {
    /**
     * Effect to show a toast error message
     */
    data class ShowErrorToast(val errorMessage: String) : ScheduleEffect()

    /**
     * Effect to show the schedule form
     */
    data class ShowScheduleForm(val scheduledMessageId: String, val timestamp: Long?) : ScheduleEffect()
}
