/*
 * Fixed set of five categories a meet log entry can carry.
 */
package app.cynetix

enum class CyneTixCategory {
    LiveKit,
    UserEvent,
    Rtc,
    Network,
    Hardware,
}
