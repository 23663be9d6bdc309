/*
 * Common type for meeting tiles, each identified by id.
 */
package app.selratro

interface MeetItem {
    val id: String
}
