/*
 * Enumerates three meet entry cases: join or create, already on a meeting, do not disturb.
 */
package app.operatorstatus

enum class MeetEntryType {
    JoinOrCreateMeet, AlreadyOnMeeting, DoNotDisturb
}
