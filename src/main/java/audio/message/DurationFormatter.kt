/*
 * Turns a millisecond length into the text shown beside the slider.
 */
package audio.message

interface DurationFormatter {
    fun format(milliSeconds: Long): String
}
