/*
 * Declares an empty listener interface with no members to implement.
 */
package app.meet.model

interface MeetEventListener {
}
