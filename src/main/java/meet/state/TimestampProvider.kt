/*
 * Gives, for a meet participant's sid, the time its tile's sort condition last changed, or null
 * when it never did.
 */
package meet.state

interface TimestampProvider {
    fun get(sid: String): Long?
}
